/*
 * Wraps a single list of TeamBuyCommodity entries; the list stays null until setList is called,
 * and getList returns that same reference.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 获取已经购买的课程列表的响应
 */
public class BuyCommodityResponse {

    private List<TeamBuyCommodity> list;//列表

    public List<TeamBuyCommodity> getList() {
        return list;
    }

    public void setList(List<TeamBuyCommodity> list) {
        this.list = list;
    }
}
