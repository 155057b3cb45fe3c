/*
 * Adapts the image picker's ImageLoader interface to Glide, loading each path into the given view.
 */
package com.telvinix.warmtimedido.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 描    述：处理图片显示
 */
class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height arguments are ignored, so Glide sizes the image to the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(activity)
                .load(path)
                .into(imageView);
    }
    @Override
    public void clearMemoryCache() {
    }
}
