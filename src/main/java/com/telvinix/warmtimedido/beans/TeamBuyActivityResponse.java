/*
 * Read-only detail of a group-buy activity: its title, time range and description, the points and
 * money gathered so far, and the commodity they are gathered for, whose integral and price hold
 * the target amounts.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 团购活动详情的响应
 */
public class TeamBuyActivityResponse {

    private String title;//活动名称
    private String startTime;
    private String endTime;
    private String remarks;//活动描述
    private int integralSum;//已筹积分
    private double priceSum;//已筹金额
    private TeamBuyCommodity commotidy;//团购的商品

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getIntegralSum() {
        return integralSum;
    }

    public double getPriceSum() {
        return priceSum;
    }

    public TeamBuyCommodity getCommotidy() {
        return commotidy;
    }
}
