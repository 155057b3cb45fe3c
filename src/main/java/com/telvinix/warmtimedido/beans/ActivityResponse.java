/*
 * Holds the activity list from a response. The nested ActivityJson has only getters, so its values
 * can only be filled by reflection, as a Json library does, and its dates stay as yyyy-MM-dd text.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 活动列表的响应
 */
public class ActivityResponse {

    private List<ActivityJson> list;//活动列表

    public List<ActivityJson> getList() {
        return list;
    }

    /**
     * Distinct from the top-level beans.ActivityJson; inside this class the simple name
     * ActivityJson refers to this nested type.
     */
    public static class ActivityJson {

        private int activityEnd;//1-已结束
        private String activityTitle;//活动名称
        private String activityCoverImg;//封面图
        private String name;
        private String activityStarttime;//yyyy-MM-dd
        private String activityEndtime;//yyyy-MM-dd

        public int getActivityEnd() {
            return activityEnd;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityCoverImg() {
            return activityCoverImg;
        }

        public String getName() {
            return name;
        }

        public String getActivityStarttime() {
            return activityStarttime;
        }

        public String getActivityEndtime() {
            return activityEndtime;
        }
    }
}
