/*
 * Holds one sports activity, used as the body sent to create it and as the detail read back. Times
 * are kept as plain strings, so no format is checked or parsed here.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 运动活动(创建的请求, 详情的响应)
 */
public class SportsActivity {

    private String activityAddress;//活动地点
    private int activityNumber;//活动人数
    private String activityTitle;//活动名称
    private String startTime;
    private String endTime;
    private String signUpTime;//报名截止时间
    /**
     * Has a setter but no getter, so the points needed can be put on a request but not read back
     * from this object.
     */
    private int integral;//参加所需积分
    /**
     * Has a getter but no setter, so the description can only be read, never set, through this
     * class.
     */
    private String remarks;//活动描述

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(int activityNumber) {
        this.activityNumber = activityNumber;
    }
}
