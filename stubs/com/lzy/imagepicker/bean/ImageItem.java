// Small replacement for com.lzy.imagepicker.bean.ImageItem: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The image file's path. */
    public String path;
    public String name;
    public String mimeType;
}
