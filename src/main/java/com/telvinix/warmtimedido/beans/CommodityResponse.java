/*
 * One page of commodities with the total page count, both read-only through getters.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 商品列表的响应
 */
public class CommodityResponse {

    private List<Commodity> list;//商品列表
    private int totalPage;//总页数

    public List<Commodity> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
