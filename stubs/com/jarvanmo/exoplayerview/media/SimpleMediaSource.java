// Replacement for ExoPlayerView (not served here): the video to play, its address and display name.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

public class SimpleMediaSource {
    private final Uri uri;
    private String displayName;

    public SimpleMediaSource(Uri uri) {
        this.uri = uri;
    }

    public SimpleMediaSource(String url) {
        this(Uri.parse(url));
    }

    public Uri getUri() {
        return uri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
