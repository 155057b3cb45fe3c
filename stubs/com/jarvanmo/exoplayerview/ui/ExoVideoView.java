// Replacement for ExoPlayerView (not served here): a player stand-in with no decoding. It keeps the source,
// the play/pause state and position, and the portrait flag; its bar has a back view (BackListener) and a
// fullscreen view that rotates the activity and reports the new orientation.
package com.jarvanmo.exoplayerview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.telvinix.warmtimedido.R;

public class ExoVideoView extends FrameLayout {

    /** Return true when handled; otherwise a tap in landscape turns the view back to portrait. */
    public interface BackListener {
        boolean onClick(View view, boolean isPortrait);
    }

    /** The playback state: source, playWhenReady and position (advancing with the clock while playing). */
    public static class Player {
        private SimpleMediaSource source;
        private boolean playWhenReady;
        private long positionMs;
        private long startedAt;

        public long getCurrentPosition() {
            if (!playWhenReady) return positionMs;
            // The position grows with the elapsed clock for as long as playWhenReady holds, with
            // no media length to stop at, unlike a real ExoPlayer, which ends playback at the end
            // of the media.
            return positionMs + SystemClock.elapsedRealtime() - startedAt;
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        private void setPlayWhenReady(boolean play) {
            positionMs = getCurrentPosition();
            startedAt = SystemClock.elapsedRealtime();
            playWhenReady = play && source != null;
        }
    }

    private static final int CONTROLLER_SHOW_TIMEOUT_MS = 5000;

    private final Player player = new Player();
    private final TextView title;
    private boolean portrait = true;
    private BackListener backListener;
    private ExoVideoPlaybackControlView.OrientationListener orientationListener;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.exo_video_view, this, true);
        title = findViewById(R.id.exo_player_controller_title);
        findViewById(R.id.exo_player_controller_back).setOnClickListener(v -> {
            if (backListener != null && backListener.onClick(v, portrait)) return;
            if (!portrait) changeOrientation(true);
        });
        findViewById(R.id.exo_player_controller_fullscreen).setOnClickListener(v -> changeOrientation(!portrait));
    }

    private void changeOrientation(boolean toPortrait) {
        portrait = toPortrait;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(toPortrait
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (orientationListener != null) orientationListener.onOrientationChanged(toPortrait ? 0 : 1);
    }

    /**
     * Nothing is loaded, decoded or shown; only the source, position, play state and title are
     * kept, whereas the ExoPlayerView library plays the source through ExoPlayer here.
     */
    public void play(SimpleMediaSource source, boolean playWhenReady, long positionMs) {
        player.source = source;
        player.playWhenReady = false;
        player.positionMs = positionMs;
        player.setPlayWhenReady(playWhenReady);
        String name = source.getDisplayName();
        title.setText(name != null ? name : source.getUri().toString());
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void resume() {
        player.setPlayWhenReady(true);
    }

    public void stop() {
        player.setPlayWhenReady(false);
    }

    public void releasePlayer() {
        player.setPlayWhenReady(false);
        player.source = null;
    }

    public Player getPlayer() {
        return player;
    }

    public int getControllerShowTimeoutMs() {
        return CONTROLLER_SHOW_TIMEOUT_MS;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setOrientationListener(ExoVideoPlaybackControlView.OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void changeWidgetVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) view.setVisibility(visibility);
    }
}
