package com.telvinix.warmtimedido.utils.imagepicker;

import com.lzy.imagepicker.ImagePicker;

/**
 * Sets up the shared image picker once at start-up; screens set their own selection limit before
 * opening it.
 */
public class ImgPickerUtil {

    public static void initImagePicker() {
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
    }
}
