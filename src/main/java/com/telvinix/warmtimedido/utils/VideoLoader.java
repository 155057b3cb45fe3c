/*
 * Adapts the image loader interface of the daguerre picker to GlideUtil. All three calls ignore
 * the context, file-type and cache flags and load the URL on the application context.
 */
package com.telvinix.warmtimedido.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jay.daguerre.provider.ImageLoader;

public class VideoLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, String imageUrl, boolean

            albumFileType, boolean needCache) {
        // Each call builds a new GlideUtil instance.
        GlideUtil.getIntance().setImageWithCache(imageUrl, imageView);
    }

    @Override
    public void loadPreviewImage(Context context, ImageView imageView, String imageUrl,
                                 boolean albumFileType, boolean needCache) {
        GlideUtil.getIntance().setImageWithCache(imageUrl, imageView);
    }

    @Override
    public void loadAlbumImage(Context context, ImageView imageView, String imageUrl) {
        GlideUtil.getIntance().setImageWithCache(imageUrl, imageView);
    }
}
