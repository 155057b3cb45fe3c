/*
 * Wraps a list of PerfectVideo groups, each with its own video list; the outer list stays null
 * until set.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 完美舞动分类的响应
 */
public class PerfectVideoResponse {

    private List<PerfectVideo> listVideo;

    public List<PerfectVideo> getListVideo() {
        return listVideo;
    }

    public void setListVideo(List<PerfectVideo> listVideo) {
        this.listVideo = listVideo;
    }
}
