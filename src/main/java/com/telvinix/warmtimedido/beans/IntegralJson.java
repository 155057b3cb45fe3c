/*
 * Read-only total points together with the month strings that have point records.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 总积分的响应
 */
public class IntegralJson {

    private int totalIntegral;//总积分
    private List<String> list;//有积分记录的月份

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public List<String> getList() {
        return list;
    }
}
