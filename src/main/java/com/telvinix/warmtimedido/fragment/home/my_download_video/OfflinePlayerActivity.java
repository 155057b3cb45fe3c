/*
 * Plays a downloaded video passed in through the launching intent and keeps its playback position
 * when the activity is recreated. The saved position is read in initView. initData then builds the
 * media source and starts it from that position in setVideo. The ExoVideoView reports orientation
 * toggles from its controls, and it is paused and resumed along with the activity's stop and
 * restart. Portrait and landscape changes, whether they come from the player's control, a
 * configuration change or the back key, go through changeToPortrait and changeToLandscape, which
 * toggle FLAG_LAYOUT_NO_LIMITS on the window.
 */
package com.telvinix.warmtimedido.fragment.home.my_download_video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoPlaybackControlView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseActivity;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.utils.LogUtil;

public class OfflinePlayerActivity extends BaseActivity {

    Context mContext;

    @BindView(R.id.exo_player_view)
    ExoVideoView exoPlayerView;

    private OffLineVideo offlineVideo;

    /**
     * Playback start position in milliseconds, taken from the saved state. On a fresh launch it
     * stays 0, so the video starts from the beginning.
     */
    private long time=0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bundle is null on a first launch. After recreation it carries the position written
        // by onSaveInstanceState.
        if (null != savedInstanceState) {
            time= savedInstanceState.getLong("time");
            LogUtil.d("onRestoreInstanceState:"+time);
        }
        setContentView(R.layout.activity_offline_player);
        ButterKnife.bind(this);
        mContext = this;
        // The views must be bound first, because prepareVideoPlayer reads exoPlayerView.
        prepareVideoPlayer();
    }

    @Override
    protected void initData() {
        // Expects a Serializable OffLineVideo under the "offlineVideo" extra. With no extras or a
        // missing entry this throws before playback starts.
        offlineVideo = (OffLineVideo) getIntent().getExtras().getSerializable("offlineVideo");
        setVideo(Uri.parse(offlineVideo.getVideoPath()), offlineVideo.getVideoName());
    }

    @Override
    protected void initListener() {
        exoPlayerView.setBackListener((v, isEnd) -> {
            // Only an isEnd callback closes the activity; otherwise the listener does nothing and
            // returns false.
            if (isEnd) this.finish();
            return false;
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public void prepareVideoPlayer() {
        // Seeds the player's portrait state from the current configuration so that its first
        // orientation toggle goes the right way.
        exoPlayerView.setPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        exoPlayerView.setOrientationListener(new ExoVideoPlaybackControlView.OrientationListener() {

            @Override
            public void onOrientationChanged(int orientation) {
                // The control view reports 0 for portrait and 1 for landscape; any other value is
                // ignored.
                if (orientation == 0) {
                    LogUtil.d("竖向");
                    changeToPortrait();
                } else if (orientation == 1) {
                    LogUtil.d("横向");
                    changeToLandscape();
                }
            }
        });
    }

    private void changeToPortrait() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Window window = getWindow();
        window.setAttributes(params);
        // Clearing FLAG_LAYOUT_NO_LIMITS keeps the window's layout within the screen again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void changeToLandscape() {
        // Playback is paused before the window switches to the unlimited layout used in landscape.
        exoPlayerView.pause();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Window window = getWindow();
        window.setAttributes(params);
        LogUtil.d(exoPlayerView.isPortrait() + "");
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setUpTransparentDownOrange();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any orientation other than landscape, including an undefined one, is handled as
        // portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            changeToLandscape();
            LogUtil.e("onConfigurationChanged横屏");
        }else {
            changeToPortrait();
            LogUtil.e("onConfigurationChanged书评");
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != exoPlayerView) exoPlayerView.releasePlayer();
    }

    @Override
    protected void onStop() {
        // Pairs with resume in onRestart, so playback holds while the activity is not visible.
        exoPlayerView.pause();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        exoPlayerView.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("onSaveInstanceState:"+exoPlayerView.getPlayer().getCurrentPosition());
        // Stores the player's current position in milliseconds so that initView can restore it and
        // setVideo can resume from it.
        outState.putLong("time",exoPlayerView.getPlayer().getCurrentPosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressedSupport() {
        // In landscape the first back press forces portrait instead of leaving. A back press in
        // portrait finishes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeToPortrait();
        } else {
            finish();
        }
    }

    public void setVideo(Uri videoUri, String desc) {
        LogUtil.d(videoUri.getPath());

        SimpleMediaSource mediaSource = new SimpleMediaSource(videoUri);
        mediaSource.setDisplayName(desc);
        // Starts from time, so a recreated activity continues where it stopped.
        exoPlayerView.play(mediaSource, true,time);
    }
}
