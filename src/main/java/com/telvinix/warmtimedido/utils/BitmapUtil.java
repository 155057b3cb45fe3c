package com.telvinix.warmtimedido.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.telvinix.warmtimedido.DidoApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files for upload: shrunken photo copies, video frames and saved bitmaps, all written to
 * the app's cache folder.
 */
public class BitmapUtil {

    /**
     * Longest side, in pixels, of a compressed photo.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a copy of the photo at path, scaled down to at most 1280 pixels on its longest side
     * and saved as JPEG at quality 80, and returns the copy's path. If the photo cannot be read or
     * the copy cannot be written, the original path is returned.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File file = new File(DidoApp.getApplication().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * A frame of the video file at path, or null if it cannot be read.
     */
    public static Bitmap getVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * Saves the bitmap as a PNG named fileName. Each call writes into a new folder, so files with
     * the same name do not overwrite each other.
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap to save as " + fileName);
        }
        File dir = new File(DidoApp.getApplication().getCacheDir(), "bitmap_" + System.nanoTime());
        if (!dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
