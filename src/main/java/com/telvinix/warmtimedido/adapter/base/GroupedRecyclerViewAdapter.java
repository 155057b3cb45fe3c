package com.telvinix.warmtimedido.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter over groups. Each group takes, in order, an optional header, its children
 * and an optional footer; the groups follow one another. The structure is read from the subclass
 * on every call, so after the subclass changes its data a plain notifyDataSetChanged (or
 * changeDataSet) is enough.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;
    private OnFooterClickListener mOnFooterClickListener;
    /**
     * Children per group as last counted by getItemCount, i.e. as the list currently shows them.
     * removeChildren needs it, because the subclass already reports the new count.
     */
    private int[] mShownChildren = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * The layout methods receive the view type; a layout is the same for every group.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int groups = getGroupCount();
        if (mShownChildren.length != groups) {
            mShownChildren = new int[groups];
        }
        int count = 0;
        for (int g = 0; g < groups; g++) {
            mShownChildren[g] = getChildrenCount(g);
            count += (hasHeader(g) ? 1 : 0) + mShownChildren[g] + (hasFooter(g) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return typeOf(at[0], at[1]);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        int group = at[0];
        int type = typeOf(group, at[1]);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
            return;
        }
        // The position is looked up again on click, since rows may have moved since this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder);
            }
        });
        if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            onBindChildViewHolder(holder, group, at[1] - (hasHeader(group) ? 1 : 0));
        }
    }

    private void onItemClick(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int[] at = locate(position);
        int group = at[0];
        int type = typeOf(group, at[1]);
        if (type == TYPE_FOOTER) {
            if (mOnFooterClickListener != null) {
                mOnFooterClickListener.onFooterClick(this, holder, group);
            }
        } else if (type == TYPE_CHILD && mOnChildClickListener != null) {
            mOnChildClickListener.onChildClick(this, holder, group, at[1] - (hasHeader(group) ? 1 : 0));
        }
    }

    /**
     * Group of an adapter position and the offset of the position inside that group.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0, groups = getGroupCount(); g < groups; g++) {
            int size = (hasHeader(g) ? 1 : 0) + getChildrenCount(g) + (hasFooter(g) ? 1 : 0);
            if (position < start + size) {
                return new int[]{g, position - start};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    private int typeOf(int group, int offset) {
        if (offset == 0 && hasHeader(group)) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == (hasHeader(group) ? 1 : 0) + getChildrenCount(group)) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    /**
     * Adapter position of the first child of a group.
     */
    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += (hasHeader(g) ? 1 : 0) + getChildrenCount(g) + (hasFooter(g) ? 1 : 0);
        }
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    /**
     * Redraws the whole list from the current data.
     */
    public void changeDataSet() {
        notifyDataSetChanged();
    }

    /**
     * Announces that all children of a group were added (the subclass already counts them).
     */
    public void insertChildren(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(firstChildPosition(groupPosition), count);
        }
    }

    /**
     * Announces that all children the list shows for a group were removed (the subclass already
     * counts none).
     */
    public void removeChildren(int groupPosition) {
        int count = groupPosition < mShownChildren.length ? mShownChildren[groupPosition] : 0;
        if (count > 0) {
            mShownChildren[groupPosition] = 0;
            notifyItemRangeRemoved(firstChildPosition(groupPosition), count);
        }
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }
}
