/*
 * Lists a team's videos as one group of rows with no header or footer, each row showing a cached
 * thumbnail, the name, a delete icon and an optional check box. The item list is the one the
 * owning fragment passed in and refills; removeItems deletes from it and animates the removal.
 * Tapping the delete icon reports the video's id and current index through DeleteListener, leaving
 * the server call and the later removal to the listener's owner.
 */
package com.telvinix.warmtimedido.fragment.danceteam.video_mange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class TeamVideoAdapter extends GroupedRecyclerViewAdapter {
    List<CircleVideoResponse.CircleVideo> items;
    Context context;
    /**
     * When true every row shows its check box; changed through setCheckMode, which rebinds all
     * rows.
     */
    private boolean ifChecked = false;

    public interface DeleteListener{
        /**
         * id is the video's server id and position its current index in items.
         */
        void delete(int id, int position);
    }

    private DeleteListener deleteListener;

    public TeamVideoAdapter(Context mContext, List<CircleVideoResponse.CircleVideo> items) {
        super(mContext);
        this.context = mContext;
        this.items = items;
    }

    /**
     * Removes from the shared list and notifies only that row, so callers must pass the index the
     * item has at this moment.
     */
    public void removeItems(int index){
        items.remove(index);
        notifyItemRemoved(index);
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

    public CircleVideoResponse.CircleVideo getitem(int postion){
        return items.get(postion);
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

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever a row above it is removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        final CheckBox mCheckBox = holder.get(R.id.cb_isChecked);
        ImageView mImage = holder.get(R.id.iv_video_img);
        ImageView mPlayImage = holder.get(R.id.iv_play);
        ImageView mDeleteImage = holder.get(R.id.delete);
        TextView tv_video_name = holder.get(R.id.tv_video_name);
        // Every row hides the play icon and shows the delete icon dimmed to half opacity.
        mPlayImage.setVisibility(View.GONE);
        mDeleteImage.setVisibility(View.VISIBLE);
        mDeleteImage.setAlpha(0.5f);
        if (ifChecked){
            mCheckBox.setVisibility(View.VISIBLE);
        }else {
            mCheckBox.setVisibility(View.GONE);
        }
        final CircleVideoResponse.CircleVideo video = items.get(childPosition);
        // The check state is restored from the model on each bind, so a recycled row does not keep
        // another video's state.
        mCheckBox.setChecked(video.isChosen());
        GlideUtil.getIntance().setImageWithCache(video.getVideoImg(),mImage);
        tv_video_name.setText(video.getVideoName());

        mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time rather than taken from childPosition,
                // because after removeItems the rows below shift while this row may not have been
                // rebound; indexOf yields -1 if the video is no longer in the list.
                deleteListener.delete(video.getId(), items.indexOf(video));
            }
        });
    }


    public void setCheckMode(boolean mode) {
        this.ifChecked = mode;
        notifyDataSetChanged();
    }

    public void setListener(DeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }
}
