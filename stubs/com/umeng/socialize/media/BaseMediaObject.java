// Stand-in for the Umeng share SDK's media base (not served here): what a share carries. Nothing
// is sent, since sharing is not rebuilt.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
