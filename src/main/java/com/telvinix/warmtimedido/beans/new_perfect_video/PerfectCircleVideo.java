/*
 * One video with its name, playback address, cover, description and two counters. Only the like
 * and play counters have setters, so they are the only fields that can change through this class
 * once the object is filled.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

import java.io.Serializable;

/**
 * @Description: 完美舞动视频
 */
public class PerfectCircleVideo implements Serializable {

    private int videoId;//视频id
    private String videoName;//视频名称
    private String videoUrl;//播放路径
    private String videoImage;//封面图
    private String videoDescription;//视频描述
    private int thumbUpCount;//点赞数量
    /**
     * A long rather than an int, so play counts above about 2.1 billion still fit, while
     * thumbUpCount stays an int.
     */
    private long videoPlayCount;//播放次数

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public void setThumbUpCount(int thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public long getVideoPlayCount() {
        return videoPlayCount;
    }

    public void setVideoPlayCount(long videoPlayCount) {
        this.videoPlayCount = videoPlayCount;
    }
}
