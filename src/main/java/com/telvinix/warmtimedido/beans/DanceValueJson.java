/*
 * Read-only total dance value together with the month strings that have records.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 总舞力值的响应
 */
public class DanceValueJson {

    private int totalDanceValue;//总舞力值
    private List<String> list;//有记录的月份

    public int getTotalDanceValue() {
        return totalDanceValue;
    }

    public List<String> getList() {
        return list;
    }
}
