package com.telvinix.warmtimedido.adapter.perfect_video;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;

import java.util.List;

/**
 * Single-group ranked text list.
 */
public class RecommendVideoAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    List<PerfectCircleVideo> datas;

    public RecommendVideoAdapter(Context context, List<PerfectCircleVideo> datas) {
        super(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getChildrenCount(int i) {
        return datas.size();
    }

    @Override
    public boolean hasHeader(int i) {
        return false;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

    @Override
    public int getHeaderLayout(int i) {
        return 0;
    }

    @Override
    public int getFooterLayout(int i) {
        return 0;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.rv_text;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    /**
     * Every branch sets both size and colour, so a recycled view never keeps an earlier row's
     * style.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int i, int i1) {
        TextView textView = baseViewHolder.get(R.id.tv);
        // The top three ranks get shrinking sizes (20, 19, 18sp) and their own colours; the rest
        // are 17sp black.
        if (i1 == 0) {
            textView.setTextSize(20f);
            textView.setTextColor(Color.RED);
        } else if (i1 == 1) {
            textView.setTextSize(19f);
            textView.setTextColor(Color.YELLOW);
        } else if (i1 == 2) {
            textView.setTextSize(18f);
            textView.setTextColor(Color.BLUE);
        } else {
            textView.setTextSize(17f);
            textView.setTextColor(Color.BLACK);

        }
        // Rank shown is 1-based: position 0 shows "1." followed by the name.
        textView.setText((i1 + 1) + "." + datas.get(i1).getVideoName());
    }

    @Override
    public int getGroupCount() {
        return 1;
    }
}
