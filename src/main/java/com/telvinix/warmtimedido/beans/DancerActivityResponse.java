package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 舞队活动列表的响应
 */
public class DancerActivityResponse {

    private List<Activity> sportsList;//舞队活动列表
    private int totalPage;//总页数

    public List<Activity> getSportsList() {
        return sportsList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class Activity {

        private String img;
        private String title;
        private String startTime;//yyyy-MM-dd
        private String endTime;//yyyy-MM-dd

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
