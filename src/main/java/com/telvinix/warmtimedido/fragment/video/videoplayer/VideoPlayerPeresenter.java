/*
 * Presenter for a video fragment: it sends comment-list, comment, like and play-count requests
 * through BasePresenter.requestByPost and handles the results in callbacks keyed by the same URL
 * strings. A successful comment submission fetches the list again. A successful like raises the
 * count locally and redraws the introduction view. Downloads go through OkgoUtil, and a finished
 * file is recorded as an OffLineVideo through GreenDaoManager. WeChat sharing loads the thumbnail
 * on a new thread.
 */
package com.telvinix.warmtimedido.fragment.video.videoplayer;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.beans.new_perfect_video.CommentRequestBean;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;
import com.telvinix.warmtimedido.beans.new_perfect_video.VideoCommentBean;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;
import com.telvinix.warmtimedido.wxapi.WxUtil;

import java.io.File;

public class VideoPlayerPeresenter extends BasePresenter {

    /**
     * The callbacks read and write the fragment's fields directly (perfectCircleVideo, thumb,
     * videointroductionView, exoPlayerView), so those must be set before any response arrives.
     */
    private VideoFragment videoFragment;
    /**
     * Written from the share thread and holds the most recently fetched thumbnail.
     */
    private Bitmap bitmap;

    /**
     * attachView registers the fragment with BasePresenter, and the typed reference is kept for
     * direct field access.
     */
    VideoPlayerPeresenter(VideoFragment videoFragment) {
        attachView(videoFragment);
        this.videoFragment = videoFragment;
    }

    @Override
    public void doBefore(String action) {
        switch (action) {

        }
    }

    @Override
    public <T> void onSuccess(String action, T results) {
        switch (action) {
            case "http://203.0.113.10:8080/wareTime/api/perfect_video/get_comment_list":
                // The cast holds because getComments passes VideoCommentBean.class as the result
                // type for this URL.
                VideoCommentBean bean = (VideoCommentBean) results;
                videoFragment.setComment(bean.getCommentData());
                break;
        }
    }

    @Override
    public void onSuccess(String action) {
        switch (action) {
            case "http://203.0.113.10:8080/wareTime/api/perfect_video/submit_comment":
                Toast.showText("评论成功");
                // Reloads the list using the fragment's current video id, not the id that was
                // submitted, so the two must match for the new comment to show.
                getComments(videoFragment.perfectCircleVideo.getVideoId());
                break;
            case "http://203.0.113.10:8080/wareTime/api/perfect_video/press_good":
                Toast.showText("已点赞");
                // The count is raised locally instead of being fetched again, so a video with 7
                // likes shows 8. The fragment's thumb counter also rises, and the view is redrawn
                // from the updated bean.
                videoFragment.perfectCircleVideo.setThumbUpCount(videoFragment.perfectCircleVideo.getThumbUpCount() + 1);
                videoFragment.thumb++;
                videoFragment.videointroductionView.setViewContent(videoFragment.perfectCircleVideo);
                break;
            // A counted play has no visible effect.
            case "http://203.0.113.10:8080/wareTime/api/perfect_video/add_play_count":

                break;
        }
    }

    @Override
    public void onFailed(String action, int code) {
        switch (action) {

        }
    }

    @Override
    public void onNetError(String action) {
        switch (action) {

        }
    }

    @Override
    public void onFinished(String action) {
        switch (action) {

        }
    }

    /**
     * 获取评论
     */
    void getComments(int videoId) {
        CommentRequestBean bean = new CommentRequestBean();
        bean.setVideoId(videoId);
        // A null-free result class makes the response parse into VideoCommentBean, and false
        // suppresses the loading dialog.
        requestByPost("http://203.0.113.10:8080/wareTime/api/perfect_video/get_comment_list", new Gson().toJson(bean), VideoCommentBean.class, false);
    }

    /**
     * 提交评论
     */
    void submitComments(int videoId, String cnt) {
        CommentRequestBean bean = new CommentRequestBean();
        bean.setVideoId(videoId);
        // The stored user id is narrowed to int for the bean, and the comment text is sent as
        // given.
        bean.setUserId((int) ShareUtil.getInstance().getUserID());
        bean.setVideoComment(cnt);
        requestByPost("http://203.0.113.10:8080/wareTime/api/perfect_video/submit_comment", new Gson().toJson(bean), null, true);
    }

    /**
     * 点赞
     */
    void pressGood(int videoId) {
        CommentRequestBean bean = new CommentRequestBean();
        bean.setVideoId(videoId);
        // Only the video id is sent, with no user id. The null result class means only success or
        // failure matters here.
        requestByPost("http://203.0.113.10:8080/wareTime/api/perfect_video/press_good", new Gson().toJson(bean), null, true);
    }

    /**
     * 添加播放量
     */
    void addPlayCount(int videoId) {
        CommentRequestBean bean = new CommentRequestBean();
        bean.setVideoId(videoId);
        requestByPost("http://203.0.113.10:8080/wareTime/api/perfect_video/add_play_count", new Gson().toJson(bean), null, true);
    }

    void downLoadVideo(final PerfectCircleVideo perfectCircleVideo) {
        // Built before the download starts and captured by the callback, but its path is filled in
        // only on success.
        final OffLineVideo myVideo = new OffLineVideo();
        myVideo.setVideoName(perfectCircleVideo.getVideoName());
        myVideo.setVideoId(perfectCircleVideo.getVideoId());
        OkgoUtil.getInstance().download(perfectCircleVideo.getVideoUrl(), DidoApp.getvideoPath(), perfectCircleVideo.getVideoName(),
                new OkgoUtil.DownloadCallBack() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        Toast.showText("开始下载");
                        videoFragment.videointroductionView.setProgress(0);
                    }

                    @Override
                    public void onLoad(Progress progress) {
                        // Gives a fraction rather than a percent, because the ×100 and ÷100
                        // cancel: 50 of 200 bytes yields 0.25.
                        videoFragment.videointroductionView.setProgress(((float) progress.currentSize / progress.totalSize) * 100 / 100);
                    }

                    @Override
                    public void onFinish() {
                        // Also runs after onError, so "下载完成" is shown in onSucceed.
                    }

                    @Override
                    public void onSucceed(Response<File> sResponse) {
                        // The response body is the downloaded File, and its absolute path is what
                        // gets stored.
                        String path = sResponse.body().getAbsolutePath();
                        LogUtil.d("视频路劲:" + path);
                        videoFragment.videointroductionView.setHasDownload();
                        videoFragment.videointroductionView.resetProgress();
                        myVideo.setVideoPath(path);
                        // Persists name, id and path so the video counts as downloaded.
                        GreenDaoManager.getmInstance().saveMyVideo(myVideo);
                        Toast.showText("下载完成");
                    }

                    @Override
                    public void onError(Response<File> sResponse) {
                        videoFragment.videointroductionView.resetProgress();
                        // Turns the download control back on so another attempt can be made.
                        videoFragment.videointroductionView.setEnable(true);
                        Toast.showText("下载失败");
                    }
                });
    }

    void ShareToWx(int type, PerfectCircleVideo perfectCircleVideo) {
        // The share goes out on the loading thread once the thumbnail is there.
        new Thread(() -> {
            // The image fetch and the ShareVideo call both run on the new thread, not the calling
            // thread.
            bitmap = AppUtil.netPicToBmp(perfectCircleVideo.getVideoImage());
            WxUtil.getInstance().ShareVideo(perfectCircleVideo.getVideoUrl(), perfectCircleVideo.getVideoName(),
                    perfectCircleVideo.getVideoDescription(), bitmap, type);
        }).start();
        // Playback is paused when the share is started.
        videoFragment.exoPlayerView.pause();
    }

}
