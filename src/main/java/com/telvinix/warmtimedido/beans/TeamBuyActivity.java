/*
 * Request body for creating or querying a group-buy activity: every field has only a setter, so
 * the object is filled in and passed on but never read through this class.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 团购活动的请求(创建及查询)
 */
public class TeamBuyActivity {

    /**
     * Stays 0 unless set, as do type and commodityId; the strings stay null.
     */
    private int id;//活动id
    private int type;//活动类型
    private int commodityId;//商品id
    private String startTime;
    private String endTime;
    private String remarks;//活动描述
    private String title;//活动名称

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
