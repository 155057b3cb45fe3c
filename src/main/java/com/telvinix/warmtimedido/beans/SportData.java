/*
 * Bundles chart-ready bar data with the X-axis labels. The two are stored separately, so nothing
 * here keeps their counts or order in step.
 */
package com.telvinix.warmtimedido.beans;

import com.github.mikephil.charting.data.BarData;

import java.util.ArrayList;

/**
 * @Description: 运动数据
 */
public class SportData {

    private ArrayList<String> xValue;//X轴显示的值
    private BarData barData; //数据及样式
    public ArrayList<String> getxValue() {
        return xValue;
    }

    public void setxValue(ArrayList<String> xValue) {
        this.xValue = xValue;
    }

    public BarData getBarData() {
        return barData;
    }

    public void setBarData(BarData barData) {
        this.barData = barData;
    }

}
