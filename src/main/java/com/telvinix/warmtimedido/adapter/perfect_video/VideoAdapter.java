/*
 * Binds one group of video cards, each with a thumbnail, name, formatted play count and like
 * count; PerfectVideoAdapter creates one per category row to fill its nested grid. No group has
 * headers or footers, so every position is a video.
 */
package com.telvinix.warmtimedido.adapter.perfect_video;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.new_perfect_video.PerfectCircleVideo;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.List;

public class VideoAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    /**
     * Kept by reference; its size is the group's child count.
     */
    List<PerfectCircleVideo> items;


    public VideoAdapter(Context context, List<PerfectCircleVideo> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getGroupCount() {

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
        return R.layout.rv_items_teach_video;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView iv_video_img = holder.get(R.id.iv_video_img);
        ImageView iv_play = holder.get(R.id.iv_play);

        TextView tv_video_name = holder.get(R.id.tv_video_name);
        TextView tv_good_num = holder.get(R.id.tv_good_num);
        TextView tv_play_count = holder.get(R.id.tv_play_count);

        // Dims the play icon to 30% opacity.
        iv_play.setAlpha(0.3f);

        PerfectCircleVideo item = items.get(childPosition);
        LogUtil.d(item.getVideoName());
        // The item view's tag caches the last image URL requested for this holder, so a rebind
        // with the same URL does not reload; the tag must stay reserved for this.
        if (holder.itemView.getTag()==null||!holder.itemView.getTag().equals(item.getVideoImage())){
            GlideUtil.getIntance().setImageWithCache(item.getVideoImage(),iv_video_img);
            holder.itemView.setTag(item.getVideoImage());
        }

        tv_video_name.setText(item.getVideoName());

        // The play count is cast to int and formatted by AppUtil.convertInteger before the prefix
        // is added.
        tv_play_count.setText("播放:"+ AppUtil.convertInteger((int) item.getVideoPlayCount()));

        // Concatenating with an empty string selects setText(CharSequence); an int alone would be
        // taken as a string resource id.
        tv_good_num.setText(""+item.getThumbUpCount());
    }
}
