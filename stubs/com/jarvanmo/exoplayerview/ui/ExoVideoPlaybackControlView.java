// Replacement for ExoPlayerView (not served here): holds the orientation callback type of the controller.
package com.jarvanmo.exoplayerview.ui;

public final class ExoVideoPlaybackControlView {

    /** orientation: 0 portrait, 1 landscape. */
    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    private ExoVideoPlaybackControlView() {
    }
}
