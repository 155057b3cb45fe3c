/*
 * Feeds a grid of video thumbnails to the grouped list adapter: a single group whose children are
 * the bitmaps in the supplied list, followed by one footer tile that is always present. The list
 * is held by reference, so the owner fills or clears it and then calls a notify method to redraw.
 */
package com.telvinix.warmtimedido.fragment.danceteam.upload_video;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;

import java.util.ArrayList;

public class UploadVideoAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Same list instance the caller passed in; the bitmap at index i is the thumbnail shown for
     * child i.
     */
    ArrayList<Bitmap> data;

    public UploadVideoAdapter(Context mContext, ArrayList<Bitmap> data) {
        super(mContext);
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer is returned for the only group even when the list is empty, so the add tile
        // stays reachable with zero thumbnails.
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.rv_footer_add_video;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_item_add_video;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ((ImageView)holder.get(R.id.iv_video_img)).setImageBitmap(data.get(childPosition));
    }
}
