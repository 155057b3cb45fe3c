// Replacement for MPAndroidChart (not served here): an axis' settings; only the label formatter is kept,
// for BarChart to draw the labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    private IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
    }

    public void setGranularity(float granularity) {
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
