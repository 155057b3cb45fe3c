/*
 * Shows a video's comments as one flat list on top of the grouped adapter base. There is a single
 * group with no header or footer, and each child is one comment from a list the adapter keeps by
 * reference. The caller changes that same list and then notifies the adapter. Each row shows the
 * commenter's avatar, nickname and text, with the reply control hidden.
 */
package com.telvinix.warmtimedido.fragment.video.videoplayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.new_perfect_video.VideoComment;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class CommentListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Shared with the caller. VideoFragment.setComment clears and refills this same object.
     */
    List<VideoComment> data;
    public CommentListAdapter(Context context,List<VideoComment> data) {
        super(context);
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // Always one group, so childPosition indexes data directly.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty list gives an empty group.
        return data.size();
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
        // Returns 0 because hasHeader and hasFooter are always false.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_comment;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView iv_head_img = holder.get(R.id.iv_head_img);
        TextView tv_comment_user = holder.get(R.id.tv_comment_user);
        TextView tv_commented_user = holder.get(R.id.tv_commented_user);
        TextView content = holder.get(R.id.content);
        TextView tv_reply = holder.get(R.id.tv_reply);
        VideoComment temp = data.get(childPosition);
        // The avatar is loaded through GlideUtil's cached loader.
        GlideUtil.getIntance().setImageWithCache(temp.getUserPhoto(),iv_head_img);
        tv_comment_user.setText(temp.getUserNickName());
        // Each row hides the reply control and blanks the replied-to name, because these views are
        // set on every bind.
        tv_reply.setVisibility(View.GONE);
        tv_commented_user.setText("");
        content.setText(temp.getCommentContent());
    }
}
