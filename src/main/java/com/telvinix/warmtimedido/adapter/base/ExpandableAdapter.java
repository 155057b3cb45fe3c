/*
 * Shows groups whose header is always present and whose children appear only while the group is
 * expanded. The expanded state lives on each group entity. getChildrenCount reads it, and the
 * header arrow is rotated from it. expandGroup and collapseGroup set the flag first and then
 * either animate inserting or removing the children or refresh the whole list. Either way, the
 * child count reported afterward matches the new state.
 */
package com.telvinix.warmtimedido.adapter.base;

import android.content.Context;
import android.widget.ImageView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.entity.ChildEntity;
import com.telvinix.warmtimedido.adapter.entity.ExpandableGroupEntity;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;

import java.util.List;

/**
 * 可展开适配器
 */
public class ExpandableAdapter extends GroupedRecyclerViewAdapter {

    private List<ExpandableGroupEntity> mGroups;

    public ExpandableAdapter(Context context, List<ExpandableGroupEntity> mGroups) {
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
        // A collapsed group reports zero children while its entity still keeps them. For example,
        // a group holding 3 children gives 0 when collapsed and 3 when expanded.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        // An expanded group with a null child list also reports zero.
        return children != null ? children.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.adapter_expandable_header;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExpandableGroupEntity group = mGroups.get(groupPosition);
        holder.setText(R.id.tv_expandable_header, group.getHeader());
        ImageView ivState = holder.get(R.id.iv_state);
        // The state icon is turned 90 degrees when expanded and 0 when collapsed. Because headers
        // are rebound on refresh, the arrow follows each toggle.
        if (group.isExpand()) {
            ivState.setRotation(90);
        } else {
            ivState.setRotation(0);
        }

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition stays below the size of this same list, since getChildrenCount counted it
        // and returns 0 while the group is collapsed.
        ChildEntity child = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_child, child.getChild());
    }

    /**
     * 判断分组是否展开
     * @param groupPosition 分组位置
     * @return 是否展开
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    /**
     * 展开分组
     * @param groupPosition 分组位置
     */
    public void expandGroup(int groupPosition) {
        // Expands without animation, which makes the whole list refresh.
        expandGroup(groupPosition, false);
    }

    /**
     * 展开分组
     * @param groupPosition 分组位置
     * @param animate 是否需要动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        // With animate set, only this group's children are inserted. Otherwise the whole list is
        // refreshed.
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * 收缩分组
     * @param groupPosition 分组位置
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收缩分组
     * @param groupPosition 分组位置
     * @param animate 是否需要动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is cleared before notifying, so getChildrenCount already reports zero when the
        // rows are removed or the list is redrawn.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

}
