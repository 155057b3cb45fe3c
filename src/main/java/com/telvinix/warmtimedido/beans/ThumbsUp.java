/*
 * Write-only request body for a like: the caller sets type and the user, coach and video ids, and
 * any id not set stays at its default of 0.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 点赞的请求
 */
public class ThumbsUp {

    private int type;//类型
    private int userId;//用户id
    private int coachId;//教练id
    private int videoId;//视频id

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
