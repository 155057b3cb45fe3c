/*
 * Shows downloaded videos as a single group with no header or footer, one child row per
 * OffLineVideo in the list passed in. The list is stored as given, so removals the caller makes
 * appear after a notify. One check-mode flag, set through setCheckMode, decides whether every row
 * shows its CheckBox; each box mirrors that video's isChosen field.
 */
package com.telvinix.warmtimedido.fragment.home.my_download_video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.utils.AppUtil;

import java.util.List;

public class MyVideoAdapter extends GroupedRecyclerViewAdapter {
    List<OffLineVideo> items;
    Context context;

    public MyVideoAdapter(Context context, List<OffLineVideo> items) {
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
        // Row count follows the shared list, so any removal from it must be followed by a notify.
        return items.size();
    }

    public OffLineVideo getitem(int position) {

        return items.get(position);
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
        return R.layout.rv_items_offline_video;

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CheckBox cbIsChecked = holder.get(R.id.cb_isChecked);
        ImageView ivVideoImg = holder.get(R.id.iv_video_img);
        ImageView ivPlay = holder.get(R.id.iv_play);
        TextView tvVideoName = holder.get(R.id.tv_video_name);
        // The play icon is drawn at 30% opacity on every bind.
        ivPlay.setAlpha(0.3f);

        if (ifChecked)
            cbIsChecked.setVisibility(View.VISIBLE);
        else
            cbIsChecked.setVisibility(View.GONE);//是否显示CheckBox按钮
        OffLineVideo offLineVideo = items.get(childPosition);//准备当前条目的视频实体类
        cbIsChecked.setChecked(offLineVideo.isChosen);// 设置CheckBox按钮状态
        // The thumbnail is rebuilt from videoPath each time a row is bound.
        ivVideoImg.setImageBitmap(AppUtil.getVideoThumbnail(offLineVideo.videoPath));
        tvVideoName.setText(offLineVideo.getVideoName());

    }

    /**
     * False by default, so the boxes stay hidden until setCheckMode(true).
     */
    private boolean ifChecked = false;

    public void setCheckMode(boolean checkMode) {
        ifChecked = checkMode;
        // A full refresh is needed because the flag changes every row's CheckBox visibility.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so ids shift when rows above are removed.
        return position;
    }
}
