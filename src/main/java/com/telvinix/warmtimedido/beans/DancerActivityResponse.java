/*
 * One page of dance team activities with the total page count. The list field is named sportsList
 * rather than list, so its Json key differs from the other list responses. Each Activity is
 * read-only, with type separating sport from group buy and dates kept as yyyy-MM-dd text.
 */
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

        private int id;//活动id
        private int type;//0 运动, 1 团购
        private String img;
        private String title;
        private String startTime;//yyyy-MM-dd
        private String endTime;//yyyy-MM-dd

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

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
