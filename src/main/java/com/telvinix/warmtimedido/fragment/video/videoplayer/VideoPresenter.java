/*
 * Presenter for the video player activity. getEvent must run first, because it loads the
 * CircleVideo from the intent and every other method reads circleVideo. It fills the introduction
 * view, marks the video as downloaded if GreenDao has a record, and starts playback when the URL
 * is non-empty. Comments are loaded page by page, tracked through the activity's indexComment and
 * the adapter's hasData flag. The submit button is disabled before a comment request and enabled
 * again in every outcome callback. Likes, downloads and WeChat sharing work as they do in the
 * fragment presenter.
 */
package com.telvinix.warmtimedido.fragment.video.videoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CommentResponse;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.beans.TeamVideoComment;
import com.telvinix.warmtimedido.beans.ThumbsUp;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;
import com.telvinix.warmtimedido.wxapi.WxUtil;

import java.io.File;

public class VideoPresenter extends BasePresenter {
    /**
     * Holds the last submitted comment request. getCommitList declares a local with the same name,
     * which hides this field.
     */
    private TeamVideoComment teamVideoComment;
    /**
     * The callbacks read and change the activity's fields directly: indexComment, thumb,
     * commentAdapter, rfComment, etComment and btnSubmitComment.
     */
    VideoPlayerActivity videoPlayerActivity;
    private Bitmap bitmap;
    /**
     * Null until getEvent runs.
     */
    public CircleVideoResponse.CircleVideo circleVideo;
  
    public VideoPresenter(VideoPlayerActivity videoPlayerActivity) {
        attachView(videoPlayerActivity);
        this.videoPlayerActivity = videoPlayerActivity;
    }

    /**
     * 获取传入的数据
     */
    void getEvent() {
        // Requires extras carrying a Serializable under "video"; getExtras() on an intent without
        // extras would make this line fail.
        circleVideo = (CircleVideoResponse.CircleVideo) videoPlayerActivity.getIntent().getExtras().getSerializable("video");
        videoPlayerActivity.videointroductionView.setViewContent(circleVideo);
        // Looks up a saved download by the video's id, so a video saved earlier shows as
        // downloaded at once.
        if (GreenDaoManager.getmInstance().isDownloadVideo(circleVideo.getId())) {
            videoPlayerActivity.videointroductionView.setHasDownload();
        }
        // With a null or empty URL the player is never given a source, but the introduction view
        // is still filled.
        if (circleVideo.getVideoUrl() != null && !circleVideo.getVideoUrl().equals("")) {
            videoPlayerActivity.setVideo(circleVideo.getVideoUrl());
        }
    }


    /**
     * 分享到微信
     */
    void ShareToWx(int type) {
        // The share goes out on the loading thread once the thumbnail is there.
        new Thread(() -> {
            bitmap = AppUtil.netPicToBmp(circleVideo.getVideoImg());
            WxUtil.getInstance().ShareVideo(circleVideo.getVideoUrl(), circleVideo.getVideoName()
                    , circleVideo.getVideoContent(), bitmap, type);
        }).start();
        // Runs on the calling thread right after the share thread starts, so playback pauses
        // without waiting for the thumbnail.
        videoPlayerActivity.exoPlayerView.pause();
    }


    /**
     * 下载视频
     */
    void downLoadVideo() {
        final OffLineVideo myVideo = new OffLineVideo();
        myVideo.setVideoName(circleVideo.getVideoName());
        myVideo.setVideoId(circleVideo.getId());
        // The file name is the video name, and the success callback stores the resulting path in
        // myVideo.
        OkgoUtil.getInstance().download(circleVideo.getVideoUrl(), DidoApp.getvideoPath(), circleVideo.getVideoName(), new OkgoUtil.DownloadCallBack() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                Toast.showText("开始下载");
                videoPlayerActivity.videointroductionView.setProgress(0);
            }

            @Override
            public void onLoad(Progress progress) {
                // Gives a fraction from 0 to 1: 30 of 120 bytes gives 0.25.
                videoPlayerActivity.videointroductionView.setProgress(((float) progress.currentSize/progress.totalSize)*100 / 100);
            }

            @Override
            public void onFinish() {
                // Also runs after onError, so "下载完成" is shown in onSucceed.
            }

            @Override
            public void onSucceed(Response<File> sResponse) {
                String path = sResponse.body().getAbsolutePath();
                LogUtil.d("视频路劲:" + path);
                videoPlayerActivity.videointroductionView.setHasDownload();
                videoPlayerActivity.videointroductionView.resetProgress();
                myVideo.setVideoPath(path);
                // Saving this record is what lets isDownloadVideo in getEvent report the video as
                // downloaded next time.
                GreenDaoManager.getmInstance().saveMyVideo(myVideo);
                Toast.showText("下载完成");
            }

            @Override
            public void onError(Response<File> sResponse) {
                videoPlayerActivity.videointroductionView.resetProgress();
                // Turns the download control back on so the user can retry.
                videoPlayerActivity.videointroductionView.setEnable(true);
                Toast.showText("下载失败");
            }
        });
    }
    /**
     * 获取评论列表
     */
    void getCommitList(int pageIndex, boolean isShowDialog) {
        LogUtil.d("视频类型:" + circleVideo.getVideoType());
        TeamVideoComment teamVideoComment = new TeamVideoComment();
        teamVideoComment.setPageIndex(pageIndex);
        // Type and id select the list, and pageIndex selects the page; the callers supply the
        // activity's indexComment.
        teamVideoComment.setType(circleVideo.getVideoType());
        teamVideoComment.setVideoId(circleVideo.getId());
        // isShowDialog is passed straight through, so each caller decides whether a loading dialog
        // appears.
        requestByPost("http://203.0.113.10:8080/wareTime/api/comment/getVideoComment", new Gson().toJson(teamVideoComment), CommentResponse.class, isShowDialog);
    }

    /**
     * 点赞活动
     */
    void pressGood() {
        ThumbsUp thumbsUp = new ThumbsUp();
        thumbsUp.setType(circleVideo.getVideoType());
        thumbsUp.setVideoId(circleVideo.getId());
        thumbsUp.setUserId((int) ShareUtil.getInstance().getUserID());
        // Sends the video type, video id and user id; the like count changes only in onSuccess.
        requestByPost("http://203.0.113.10:8080/wareTime/api/video/addThumbsUp", new Gson().toJson(thumbsUp), null, true);
    }

    @Override
    public void doBefore(String action) {
        switch (action) {
            case "http://203.0.113.10:8080/wareTime/api/comment/addVideoComment":
                // Disabling the button before the request blocks repeat taps that would send
                // duplicate comments.
                videoPlayerActivity.btnSubmitComment.setEnabled(false);
                break;
        }
    }

    @Override
    public <T> void onSuccess(String action, T results) {
        switch (action) {
            case "http://203.0.113.10:8080/wareTime/api/comment/getVideoComment":
                CommentResponse commentResponse = (CommentResponse) results;
                // Hands this page's list to the activity and clears the adapter's loading state
                // before the page check.
                videoPlayerActivity.setComment(commentResponse.getList());
                videoPlayerActivity.commentAdapter.setLoadState(false);
                // Paging: with totalPage 3 and indexComment 1, the index becomes 2 and more data
                // is reported. Once indexComment reaches 3 (or at once when there are no pages),
                // hasData is set to false and the index stops advancing.
                if (commentResponse.getTotalPage() <= videoPlayerActivity.indexComment) {
                    videoPlayerActivity.commentAdapter.sethasData(false);
                } else {
                    videoPlayerActivity.indexComment++;
                    videoPlayerActivity.commentAdapter.sethasData(true);
                }
                // Stops the pull-to-refresh spinner once the list arrives; onFinished clears it as
                // well.
                if (videoPlayerActivity.rfComment.isRefreshing()) {
                    videoPlayerActivity.rfComment.setRefreshing(false);
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    void submitComment() {
        teamVideoComment = new TeamVideoComment();
        teamVideoComment.setVideoId(circleVideo.getId());
        teamVideoComment.setCommentContent(videoPlayerActivity.etComment.getText().toString());
        // The user's id goes into the commentId field, and the text is taken from the input box as
        // it is at the moment of sending.
        teamVideoComment.setCommentId((int) ShareUtil.getInstance().getUserID());
        teamVideoComment.setCoverCommentId(0);
        teamVideoComment.setType(circleVideo.getVideoType());
        requestByPost("http://203.0.113.10:8080/wareTime/api/comment/addVideoComment", new Gson().toJson(teamVideoComment), null, true);
    }

    @Override
    public void onSuccess(String action) {
        switch (action) {
            case "http://203.0.113.10:8080/wareTime/api/comment/addVideoComment":
                // Reloads the comments, clears the input box and hides the soft keyboard using the
                // box's window token.
                videoPlayerActivity.refreshComment();
                videoPlayerActivity.etComment.setText("");
                InputMethodManager imm = (InputMethodManager) videoPlayerActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(videoPlayerActivity.etComment.getWindowToken(), 0);
                videoPlayerActivity.btnSubmitComment.setEnabled(true);
                Toast.showText("评论成功");
                break;
            case "http://203.0.113.10:8080/wareTime/api/video/addThumbsUp":
                Toast.showText("已点赞");
                // The like count is raised locally and the view redrawn, so 7 likes shows 8
                // without a new fetch.
                circleVideo.setThumbsUp(circleVideo.getThumbsUp() + 1);
                videoPlayerActivity.thumb++;
                videoPlayerActivity.videointroductionView.setViewContent(circleVideo);
        }
    }

    @Override
    public void onFailed(String action, int code) {
        switch (action) {
            // A rejected submission enables the button again so the comment can be resent.
            case "http://203.0.113.10:8080/wareTime/api/comment/addVideoComment":
                videoPlayerActivity.btnSubmitComment.setEnabled(true);
                break;
        }
    }

    @Override
    public void onNetError(String action) {
        switch (action) {
            // A network error also enables the button again.
            case "http://203.0.113.10:8080/wareTime/api/comment/addVideoComment":
                videoPlayerActivity.btnSubmitComment.setEnabled(true);
                break;
        }
    }

    @Override
    public void onFinished(String action) {
        // Runs for every action, not only the comment list, so any finished request stops the
        // refresh spinner.
        if (videoPlayerActivity.rfComment.isRefreshing()) {
            videoPlayerActivity.rfComment.setRefreshing(false);
        }
        switch (action) {
            case "http://203.0.113.10:8080/wareTime/api/comment/addVideoComment":
                // Enables the button again once the request completes, whatever its outcome.
                videoPlayerActivity.btnSubmitComment.setEnabled(true);
                break;
        }
    }
}
