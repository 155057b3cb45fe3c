// Replacement for the lzy image picker (not served here): one picked image, passed back in the result Intent.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
