/*
 * Request holder carrying only a category code; left unset it sends 0, which is neither listed
 * code.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 完美舞动分类的请求
 */
public class PerfectVideoRequest {

    private int videoCategory;//1-轻舞视频  2-擂台PK

    public int getVideoCategory() {
        return videoCategory;
    }

    public void setVideoCategory(int videoCategory) {
        this.videoCategory = videoCategory;
    }
}
