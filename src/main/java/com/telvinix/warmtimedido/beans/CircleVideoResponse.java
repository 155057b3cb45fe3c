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
     * The fields are those of the top-level CircleVideo.
     */
    public class CircleVideo extends com.telvinix.warmtimedido.beans.CircleVideo {
        private transient boolean chosen;//是否被选中

        /**
         * Only the video management list reads this; it is not part of the Json.
         */
        public boolean isChosen() {
            return chosen;
        }
    }
}
