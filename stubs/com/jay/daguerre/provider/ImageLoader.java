// Replacement for Daguerre (not served here): how the picker screen shows a thumbnail.
package com.jay.daguerre.provider;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, String imageUrl, boolean albumFileType, boolean needCache);

    void loadPreviewImage(Context context, ImageView imageView, String imageUrl, boolean albumFileType,
                          boolean needCache);

    void loadAlbumImage(Context context, ImageView imageView, String imageUrl);
}
