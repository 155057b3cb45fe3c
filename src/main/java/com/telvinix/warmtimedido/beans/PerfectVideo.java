/*
 * Groups one video category's name, description, category code, label id and on/off value with its
 * list of CircleVideo items. The list is stored and returned by reference, so changes made through
 * getVideoList affect this object.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 完美舞动分类的实体类
 */
public class PerfectVideo {

    private String videoTypeName;//视频类型名称：基础视频、擂台视频、教学视频、专栏视频
    private String videoTypeDescription;//视频类型介绍
    /**
     * Takes the same two codes as the videoCategory field of PerfectVideoRequest; an unset object
     * reads 0.
     */
    private int videoCategory;//1-轻舞视频(完美舞动)  2-擂台PK
    private int videoClassificationId;//分类标签的id
    private List<CircleVideo> videoList;//该分类下的视频列表
    /**
     * Plain int with no values defined in this class; unset it reads 0, and nothing here
     * interprets it.
     */
    private int videoTypeOnoff;

    public List<CircleVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<CircleVideo> videoList) {
        this.videoList = videoList;
    }

    public int getVideoClassificationId() {
        return videoClassificationId;
    }

    public void setVideoClassificationId(int videoClassificationId) {
        this.videoClassificationId = videoClassificationId;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    public String getVideoTypeDescription() {
        return videoTypeDescription;
    }

    public void setVideoTypeDescription(String videoTypeDescription) {
        this.videoTypeDescription = videoTypeDescription;
    }

    public int getVideoTypeOnoff() {
        return videoTypeOnoff;
    }

    public void setVideoTypeOnoff(int videoTypeOnoff) {
        this.videoTypeOnoff = videoTypeOnoff;
    }

    public int getVideoCategory() {
        return videoCategory;
    }

    public void setVideoCategory(int videoCategory) {
        this.videoCategory = videoCategory;
    }
}
