/*
 * Read-only list of videos for one category or search; it and its element class are both
 * Serializable, and the list is null until filled.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 某一分类(或搜索结果)的视频列表
 */
public class AllVideoBean implements Serializable {

    private List<PerfectCircleVideo> raceVideos;//视频列表

    public List<PerfectCircleVideo> getRaceVideos() {
        return raceVideos;
    }
}
