package com.telvinix.warmtimedido.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Radio buttons laid out left to right, wrapping onto a new line when the next one does not fit.
 * At most one child button is checked: checking one unchecks the others. Every check change of a
 * child button, on or off, is reported to the listener.
 */
public class AutoRadioGroup extends ViewGroup {

    private int horizontalSpacing;
    private OnclickListener listener;

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gap in pixels between buttons; the same gap separates the lines.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    /**
     * Replaces the listener; it also receives changes of buttons added before it was set.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(this::onChildChecked);
        }
    }

    private void onChildChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != button && other instanceof CompoundButton && ((CompoundButton) other).isChecked()) {
                    ((CompoundButton) other).setChecked(false);
                }
            }
        }
        if (listener != null) {
            listener.OnChanged(button, isChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(
                resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Places the visible children line by line within maxWidth (laying them out when layout is
     * true) and returns the width and height they take.
     */
    private int[] flow(int maxWidth, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + horizontalSpacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            width = Math.max(width, x + w);
            lineHeight = Math.max(lineHeight, h);
            x += w + horizontalSpacing;
        }
        return new int[]{width, y + lineHeight};
    }

    public interface OnclickListener {
        void OnChanged(CompoundButton v, boolean isChecked);
    }
}
