/*
 * Activity detail holder whose id is only set by callers and whose name is only read.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 活动详情
 */
public class ActivityJson {

    private int activityId;//活动id
    private String name;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }
}
