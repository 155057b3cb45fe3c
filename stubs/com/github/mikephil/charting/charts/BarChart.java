// Replacement for MPAndroidChart (not served here): keeps the data, no-data text and axes, and draws plain
// bars scaled to the largest value, with the x formatter's labels under them (or the no-data text).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    /**
     * Starts as an empty string, so a chart with no data draws no text, unlike MPAndroidChart,
     * which shows "No chart data available." by default.
     */
    private String noDataText = "";
    /**
     * Starts false, and while false no values are drawn at all, unlike MPAndroidChart, where this
     * defaults to true and false only moves each value inside its bar.
     */
    private boolean drawValueAboveBar;

    public BarChart(Context context) {
        super(context);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * The y axes handed out here are never drawn by this stub, while MPAndroidChart draws both of
     * them with labels by default.
     */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = 0;
        int slots = 0;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    max = Math.max(max, e.getY());
                    slots = Math.max(slots, (int) e.getX() + 1);
                }
            }
        }
        if (slots == 0) {
            paint.setColor(0xFF333333);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float line = paint.getTextSize() * 1.5f;
        float base = getHeight() - line;
        float top = drawValueAboveBar ? line : 0;
        float slot = getWidth() / (float) slots;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float height = max > 0 ? e.getY() / max * (base - top) : 0;
                float center = e.getX() * slot + slot / 2;
                paint.setColor(set.getColor());
                canvas.drawRect(center - slot * 0.3f, base - height, center + slot * 0.3f, base, paint);
                if (drawValueAboveBar) {
                    paint.setColor(0xFF333333);
                    canvas.drawText(String.valueOf(Math.round(e.getY())), center, base - height - 4, paint);
                }
            }
        }
        paint.setColor(0xFF333333);
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        for (int i = 0; i < slots; i++) {
            String label = formatter != null ? formatter.getFormattedValue(i, xAxis) : String.valueOf(i);
            canvas.drawText(label, i * slot + slot / 2, getHeight() - paint.getTextSize() * 0.4f, paint);
        }
    }
}
