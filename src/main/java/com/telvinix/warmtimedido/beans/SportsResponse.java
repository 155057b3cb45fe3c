/*
 * Wraps a list of daily step records; each SportsJson pairs a date string with a step count, and
 * neither class has setters.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 运动数据的响应
 */
public class SportsResponse {

    private List<SportsJson> list;

    public List<SportsJson> getList() {
        return list;
    }

    public static class SportsJson {

        private String time;//日期
        private int stepNumber;//步数

        public String getTime() {
            return time;
        }

        public int getStepNumber() {
            return stepNumber;
        }
    }
}
