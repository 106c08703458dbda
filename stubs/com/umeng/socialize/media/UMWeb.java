// Stand-in for the Umeng share SDK's web-page media (not served here): keeps the link, title and
// description; nothing is sent, since sharing is not rebuilt.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
