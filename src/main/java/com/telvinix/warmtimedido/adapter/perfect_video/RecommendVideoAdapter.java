/*
 * Renders a single group of videos as a ranked text list, one TextView per item, with the first
 * three ranks emphasised by size and colour.
 */
package com.telvinix.warmtimedido.adapter.perfect_video;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;

import java.util.List;

public class RecommendVideoAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    /**
     * Videos in rank order; list index 0 is shown as rank 1.
     */
    List<PerfectCircleVideo> datas;

    public RecommendVideoAdapter(Context context, List<PerfectCircleVideo> datas) {
        super(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_text;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {

    }

    /**
     * Every branch sets both size and colour because a recycled holder keeps the previous row's
     * styling. Position 0 gets 20sp red, 1 gets 19sp yellow, 2 gets 18sp blue, and every later
     * position gets 17sp black.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
        TextView textView = baseViewHolder.get(R.id.tv);
        if (childPosition == 0) {
            textView.setTextSize(20f);
            textView.setTextColor(Color.RED);
        } else if (childPosition == 1) {
            textView.setTextSize(19f);
            textView.setTextColor(Color.YELLOW);
        } else if (childPosition == 2) {
            textView.setTextSize(18f);
            textView.setTextColor(Color.BLUE);
        } else {
            textView.setTextSize(17f);
            textView.setTextColor(Color.BLACK);

        }
        // Rank is the position plus one, so position 0 with name X displays as "1.X".
        textView.setText((childPosition + 1) + "." + datas.get(childPosition).getVideoName());
    }

    /**
     * One group holds the whole list, so childPosition indexes datas directly.
     */
    @Override
    public int getGroupCount() {
        return 1;
    }
}
