/*
 * Write-only request body for posting a comment on a video: the caller sets the video id, user id
 * and text, and unset ids stay 0.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

/**
 * @Description: 完美舞动视频评论的请求
 */
public class CommentRequestBean {

    private int videoId;//视频id
    private int userId;//用户id
    private String videoComment;//评论内容

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoComment(String videoComment) {
        this.videoComment = videoComment;
    }
}
