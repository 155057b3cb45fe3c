package com.telvinix.warmtimedido.beans;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 圈子视频列表的响应, 分页请求时也用它
 */
public class CircleVideoResponse implements Serializable {

    private List<CircleVideo> list;//视频列表
    private List<String> coachImgList;//教练图片
    private int pageIndex;//请求时的分页

    public List<CircleVideo> getList() {
        return list;
    }

    public List<String> getCoachImgList() {
        return coachImgList;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * A non-static inner class: callers create it through a response (response.new CircleVideo()).
     * Both are Serializable because a CircleVideo travels in an Intent with its enclosing instance.
     */
    public class CircleVideo implements Serializable {

        private int id;//视频id
        private String videoName;//视频名称
        private String videoContent;//视频文字描述
        private String videoImg;//封面图路径
        private String videoUrl;//视频播放路径
        private int videoType;//视频类型
        private int thumbsUp;//点赞数量
        private int teamId;//上传到的舞队
        private transient boolean chosen;//是否被选中

        public int getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoContent() {
            return videoContent;
        }

        public void setVideoContent(String videoContent) {
            this.videoContent = videoContent;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getVideoType() {
            return videoType;
        }

        public int getThumbsUp() {
            return thumbsUp;
        }

        public void setThumbsUp(int thumbsUp) {
            this.thumbsUp = thumbsUp;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        /**
         * Only the video management list reads this; it is not part of the Json.
         */
        public boolean isChosen() {
            return chosen;
        }
    }
}
