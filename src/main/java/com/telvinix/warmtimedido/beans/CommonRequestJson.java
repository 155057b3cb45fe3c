/*
 * Shared request body in which each field is a boxed Integer that stays null until its setter is
 * called.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 通用请求. 字段为Integer, 未设置的字段不写进Json
 */
public class CommonRequestJson {

    private Integer userId;//用户id
    private Integer teamId;//舞队id
    private Integer id;
    private Integer commodityId;//商品id
    private Integer commodityType;//商品类型
    private Integer pageIndex;//分页
    private Integer danceTeamLeader;//新队长的用户id


    /**
     * Each setter takes an int and autoboxes it, so once set a field is never null again, and 0 is
     * sent as 0, not left out.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setDanceTeamLeader(int danceTeamLeader) {
        this.danceTeamLeader = danceTeamLeader;
    }
}
