/*
 * Shows coach entries as one group of child rows in a grouped RecyclerView, reusing the
 * teach-video item layout, with an optional load-more footer. The presenter drives the footer
 * through two flags: loadState decides whether the footer exists, and hasData decides whether it
 * reads as loading or as the end of the list. The adapter keeps the list reference it was given,
 * so rows reflect whatever the owner puts in that list once a notify happens.
 */
package com.telvinix.warmtimedido.fragment.video.dancecircle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.CoachInformationResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class StarCoachAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    List<CoachInformationResponse.CoachInformation> items;
    /**
     * Public and read directly elsewhere. While true, the group has a footer row.
     */
    public boolean loadState;
    /**
     * Starts false, so a footer shown before sethasData(true) says there is no more data.
     */
    boolean hasData;

    public StarCoachAdapter(Context context, List<CoachInformationResponse.CoachInformation> information) {
        super(context);
        this.context = context;
        this.items = information;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, so childPosition indexes items directly.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return loadState;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Never used for layout, since hasHeader always returns false.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.rv_pull_to_load_more;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_items_teach_video;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar pb = holder.get(R.id.pb);
        TextView tv = holder.get(R.id.tv_pull_to_fresh);
        // With no more pages the progress bar is removed and only the end-of-list text remains.
        if (!hasData) {
            pb.setVisibility(View.GONE);
            tv.setText("没有更多数据");
        } else {
            pb.setVisibility(View.VISIBLE);
            tv.setText("加载更多");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView ivPic = holder.get(R.id.iv_video_img);
        ImageView ivPlay = holder.get(R.id.iv_play);
        TextView tvTitle = holder.get(R.id.tv_video_name);
        TextView tvNum = holder.get(R.id.tv_good_num);
        CoachInformationResponse.CoachInformation item = items.get(childPosition);
        // The play icon from the shared item layout is hidden, because coach rows are not videos.
        ivPlay.setVisibility(View.GONE);
        GlideUtil.getIntance().setImageWithCache(item.getImage(), ivPic);
        tvTitle.setText(item.getCoachName());
        // The thumbs-up count is wrapped in parentheses; for example 12 shows as "(12)".
        tvNum.setText("(" + item.getThumbsUp() + ")");

    }

    /**
     * Each setter rebinds the whole adapter. The presenter calls setLoadState and then sethasData,
     * so each reply rebinds twice.
     */
    public void setLoadState(boolean loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void sethasData(boolean hasData) {
        this.hasData = hasData;
        notifyDataSetChanged();
    }

    public boolean getHasData() {
        return hasData;
    }

    /**
     * Reads straight from the backing list. A position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public CoachInformationResponse.CoachInformation getitem(int position) {
        return items.get(position);
    }
}
