// Small replacement for com.youth.banner.loader.ImageLoader: what a banner page loads its image
// with.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
