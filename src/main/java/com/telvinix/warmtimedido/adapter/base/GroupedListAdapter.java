/*
 * Shows a flat list of groups in which every group has a header text, a footer text and its child
 * rows. Each of these is read from its GroupEntity at bind time. Layouts are fixed, one each for
 * headers, footers and children.
 */
package com.telvinix.warmtimedido.adapter.base;

import android.content.Context;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.entity.ChildEntity;
import com.telvinix.warmtimedido.adapter.entity.GroupEntity;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;

import java.util.List;

/**
 * 列表分组适配器，含有header以及footer简单适配器
 */
public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    private List<GroupEntity> mGroups;

    public GroupedListAdapter(Context context, List<GroupEntity> mGroups) {
        super(context);
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        // A group whose child list is null still shows its header and footer, with no rows between
        // them.
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header, and hasFooter below likewise gives every group a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        String header = mGroups.get(groupPosition).getHeader();
        holder.setText(R.id.tv_header, header);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        String footer = mGroups.get(groupPosition).getFooter();
        holder.setText(R.id.tv_footer, footer);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition stays below the size of the same list getChildrenCount counted, so the
        // lookup stays in range.
        ChildEntity child = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_child, child.getChild());
    }

}
