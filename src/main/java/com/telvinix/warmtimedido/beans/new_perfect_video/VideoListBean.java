/*
 * Groups videos by category: two lists of categories, each VideoList holding a category id and
 * name plus its own PerfectCircleVideo list. The teaching list uses the same VideoList type as the
 * race list, raceVideos field name included.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

import java.util.List;

/**
 * @Description: 完美舞动首页的视频分类
 */
public class VideoListBean {

    private List<VideoList> raceVideo;//比赛视频分类
    private List<VideoList> teachVideo;//教学视频分类

    public List<VideoList> getRaceVideo() {
        return raceVideo;
    }

    public List<VideoList> getTeachVideo() {
        return teachVideo;
    }

    public static class VideoList {

        private int classId;//分类id
        private String className;//分类名称
        private List<PerfectCircleVideo> raceVideos;//该分类的视频

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<PerfectCircleVideo> getRaceVideos() {
            return raceVideos;
        }
    }
}
