/*
 * Carries one video's text, image and play paths, counters and owner ids, plus pageIndex and
 * teamId, which only matter when the object is used as a list request. It is a plain holder: every
 * getter returns the field as stored and every setter overwrites it with no checks. Being
 * Serializable, it can be passed whole to code that accepts serialized objects.
 */
package com.telvinix.warmtimedido.beans;

import java.io.Serializable;

/**
 * @Description: 圈子视频Bean类
 */
public class CircleVideo implements Serializable{
    private int id;//视频id
    private String videoContent;//视频文字描述
    private String videoName;//视频名称
    private String videoImg;//封面图路径
    private String videoUrl;//视频播放路径
    private int coachId;//教练id
    private int thumbsUp;//点赞数量
    /**
     * Plain int, so nothing here rejects codes outside the listed range; an unset object reports
     * 0, which matches none of them.
     */
    private int videoType;//视频类型：1-基础舞训练 2-技巧进阶训练 3-平时训练视频 4-线下活动视频
    private int ownerUserId;//视频所属用户id
    private int videoClassifitionId;//视频分类标签

    /**
     * Request-side paging value kept in the same object as the video fields; it defaults to 0 and
     * is not tied to id or any other field here.
     */
    private int pageIndex;//用于做视频列表分页请求

    private int teamId;//用于视频列表请求

    /**
     * No unit or bounds are applied; like thumbsUp it is a plain counter that starts at 0.
     */
    private int playCount;

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getVideoClassifitionId() {
        return videoClassifitionId;
    }

    public void setVideoClassifitionId(int videoClassifitionId) {
        this.videoClassifitionId = videoClassifitionId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public int getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
