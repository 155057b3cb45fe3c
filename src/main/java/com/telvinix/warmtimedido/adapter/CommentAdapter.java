/*
 * Lists video comments as the children of one group, with an optional footer row for paging. The
 * caller owns the items list and two flags: loadState decides whether the footer exists, and
 * hasData decides whether it shows a spinner or a "no more" message.
 */
package com.telvinix.warmtimedido.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.CommentResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.ArrayList;

public class CommentAdapter extends GroupedRecyclerViewAdapter {


    /**
     * Public, so it can be set directly, but only setLoadState also refreshes the list.
     */
    public boolean loadState;
    Context context;
    ArrayList<CommentResponse.VideoComment> items;
    /**
     * Starts true, so the footer shows the loading state until the caller reports that nothing
     * more is left.
     */
    boolean hasData = true;

    public CommentAdapter(Context context, ArrayList<CommentResponse.VideoComment> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.rv_pull_to_load_more;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar mPb = holder.get(R.id.pb);
        TextView tvPullToFresh = holder.get(R.id.tv_pull_to_fresh);
        // With no more data the spinner is hidden and the "no more data" text shown; otherwise the
        // spinner shows with "load more".
        if (!hasData) {
            mPb.setVisibility(View.GONE);
            tvPullToFresh.setText("没有更多数据");
        }else {
            mPb.setVisibility(View.VISIBLE);
            tvPullToFresh.setText("加载更多");
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The size is read on each call, so comments the caller appends show up after the next
        // refresh.
        return items.size();
    }

    @Override
    public int getGroupCount() {
        // There is only one group, so childPosition indexes items directly.
        return 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer row exists only while loadState is true.
        if (loadState) {
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.rv_comment;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView mHeadImg = holder.get(R.id.iv_head_img);
        TextView mUser = holder.get(R.id.tv_comment_user);
        TextView mCommentUser = holder.get(R.id.tv_commented_user);
        TextView content = holder.get(R.id.content);
        TextView reply = holder.get(R.id.tv_reply);

        CommentResponse.VideoComment bean = items.get(childPosition);
        GlideUtil.getIntance().setImageWithCache(bean.getImg(),mHeadImg);
        mUser.setText(bean.getUserName1());

        // A non-zero coverCommentId marks a reply, which shows the replied-to user and the reply
        // label. The else branch must clear the name, because recycled holders would otherwise
        // keep the name from an earlier reply.
        if (bean.getCoverCommentId() != 0) {
            mCommentUser.setText(bean.getUserName2());
            reply.setVisibility(View.VISIBLE);
        }else {
            reply.setVisibility(View.GONE);
            mCommentUser.setText("");
        }
        content.setText(bean.getCommentContent());

    }

    public void setLoadState(boolean load){
        loadState = load;
        // notifyDataSetChanged rebinds every row, so adding or removing the footer takes effect at
        // once.
        notifyDataSetChanged();
    }
    public void sethasData(boolean hasData){
        this.hasData = hasData;
        notifyDataSetChanged();
    }

    public boolean getHasData(){
        return hasData;
    }
}
