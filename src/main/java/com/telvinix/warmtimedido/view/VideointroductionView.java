/*
 * Shows a video's name, thumbs-up count and description above a download button whose bar grows
 * with the download, and reports like and download taps to one listener. Every constructor goes
 * through initView, which inflates the layout, binds the child views and keeps the progress bar's
 * layout params for later resizing. Callers fill the text with setViewContent and must set a
 * listener with setListener before any tap. They then drive the bar and button with setProgress,
 * resetProgress, setEnable and setHasDownload.
 */
package com.telvinix.warmtimedido.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;
import com.telvinix.warmtimedido.utils.LogUtil;

public class VideointroductionView extends FrameLayout {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.btn_zan)
    LinearLayout btnZan;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.btn_download)
    RelativeLayout btnDownload;

    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.tv_download_progress)
    TextView tvDownloadProgress;

    /**
     * Shared params object of the progress bar; setProgress and resetProgress change its width and
     * reapply it so the bar lays out again.
     */
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Receives both like and download taps; the click handlers call it without a null check, so it
     * must be set before the user can tap.
     */
    onButtonZanClick onButtonZanClick;


    public VideointroductionView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideointroductionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideointroductionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideointroductionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_introduction, null);
        // Fills the annotated fields from the inflated view, so every field used below and in the
        // other methods depends on this call.
        ButterKnife.bind(this,view);
        addView(view);
        // The cast needs progress's parent in the layout to supply FrameLayout.LayoutParams; any
        // other params type throws ClassCastException here.
        layoutParams = (LayoutParams) progress.getLayoutParams();
    }


    /**
     * Takes p as a fraction of the download button's width: with a 300 px button and p 0.25 the
     * bar becomes 75 px and the label shows 25%. The int casts truncate, and the width is 0 if the
     * button has not been laid out yet.
     */
    @SuppressLint("SetTextI18n")
    public void setProgress(float p) {
        LogUtil.d("当前进度:" + p + "|||||当前宽度:" + (int )(btnDownload.getWidth()*p));
       layoutParams.width = (int )(btnDownload.getWidth()*p);
       progress.setLayoutParams(layoutParams);
        tvDownloadProgress.setText("正在下载:" + (int )(p*100)+"%");
    }

    /**
     * Shrinks the bar to zero width but leaves the progress label text as it was.
     */
    public void resetProgress() {
        layoutParams.width = 0;
        progress.setLayoutParams(layoutParams);
    }


    /**
     * Both overloads fill the same three views from different bean types; the count is wrapped in
     * parentheses, so 12 shows as (12).
     */
    public void setViewContent(CircleVideoResponse.CircleVideo circleVideo) {
        LogUtil.d("" + circleVideo);
        tvGoodNum.setText("(" + String.valueOf(circleVideo.getThumbsUp())+")");
        tvIntroduction.setText(circleVideo.getVideoContent());
        tvName.setText(circleVideo.getVideoName());
    }
    public void setViewContent(PerfectCircleVideo circleVideo) {
        LogUtil.d("" + circleVideo);
        tvGoodNum.setText("(" + String.valueOf(circleVideo.getThumbUpCount())+")");
        tvIntroduction.setText(circleVideo.getVideoDescription());
        tvName.setText(circleVideo.getVideoName());
    }

    public void setListener(onButtonZanClick onButtonZanClick){
        this.onButtonZanClick = onButtonZanClick;
    }


    @OnClick(R.id.btn_zan)
    public void onViewClicked() {
        onButtonZanClick.zanClick();
    }

    @OnClick(R.id.btn_download)
    public void onViewClicked1() {
        // Disabling first stops a second tap from starting another download; the caller re-enables
        // it with setEnable(true) or keeps it off with setHasDownload.
        setEnable(false);
        onButtonZanClick.downloadVideo();
    }

    public void setEnable(boolean enable) {
        btnDownload.setEnabled(enable);
    }

    public void setHasDownload() {
        btnDownload.setEnabled(false);
        tvDownloadProgress.setText("已下载");
    }

    public interface onButtonZanClick{
        void zanClick();
        void downloadVideo();
    }
}
