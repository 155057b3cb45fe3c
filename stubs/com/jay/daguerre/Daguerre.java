// Replacement for Daguerre (not served here): the picker chain; launch opens the plain picker screen
// (ImageGridActivity) for the files of the chosen mime type, which returns RESULT_OK with the chosen paths.
package com.jay.daguerre;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jay.daguerre.provider.ImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class Daguerre {
    private static ImageLoader launchedLoader;

    private final Fragment fragment;
    private int theme;
    private int maxSelectable = 1;
    private String[] extensions = {"jpg", "jpeg", "png"};
    private ImageLoader imageLoader;

    private Daguerre(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Daguerre with(Fragment fragment) {
        return new Daguerre(fragment);
    }

    public Daguerre theme(int theme) {
        this.theme = theme;
        return this;
    }

    public Daguerre spanCount(int spanCount) {
        return this;
    }

    public Daguerre maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The files listed are those whose extension is the subtype of one of the mime types ("video/mp4": .mp4). */
    public Daguerre mimeType(int kind, String... mimeTypes) {
        extensions = new String[mimeTypes.length];
        for (int i = 0; i < mimeTypes.length; i++) {
            extensions[i] = mimeTypes[i].substring(mimeTypes[i].indexOf('/') + 1);
        }
        return this;
    }

    public Daguerre setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void launch(int requestCode) {
        launchedLoader = imageLoader;
        Intent intent = new Intent(fragment.getActivity(), ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRA_EXTENSIONS, extensions);
        intent.putExtra(ImageGridActivity.EXTRA_LIMIT, maxSelectable);
        intent.putExtra(ImageGridActivity.EXTRA_THEME, theme);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The loader of the chain launched last, used by the picker screen for thumbnails. */
    public static ImageLoader launchedImageLoader() {
        return launchedLoader;
    }

    public static ArrayList<String> obtainResultSet(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(ImageGridActivity.EXTRA_PATHS);
        return paths != null ? paths : new ArrayList<>();
    }
}
