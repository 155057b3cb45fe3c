/*
 * Downloaded-video record with a row id, video id, name and file path, all with getters and
 * setters; the transient isChosen flag is skipped by Java serialisation and comes back false.
 */
package com.telvinix.warmtimedido.beans;

import java.io.Serializable;

/**
 * @Description: 已下载到本地的视频, 本地数据库(OFF_LINE_VIDEO)的实体
 */
public class OffLineVideo implements Serializable {

    /**
     * Boxed, so it is null after the no-argument constructor.
     */
    private Long id;
    private int videoId;//视频id
    private String videoName;//视频名称
    /**
     * Public as well as reachable through its getter and setter; all three act on the same field.
     */
    public String videoPath;//本地文件路径
    /**
     * 列表里是否被选中, 只在界面上使用, 不存进数据库.
     */
    public transient boolean isChosen;

    public OffLineVideo() {
    }

    public OffLineVideo(Long id, int videoId, String videoName, String videoPath) {
        this.id = id;
        this.videoId = videoId;
        this.videoName = videoName;
        this.videoPath = videoPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
