/*
 * Feeds a single-group product list to GroupedRecyclerViewAdapter, with each Commodity in items as
 * one child row. A load-more footer appears only when the adapter was built with isLoadMore. The
 * orientation given at construction picks the row layout. hasData, set through sethasData,
 * switches the footer between a spinner with a load-more prompt and a no-more-data message.
 */
package com.telvinix.warmtimedido.fragment.mall.mallhome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.Commodity;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class ProductAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    /**
     * The caller's list object itself is kept, so the caller's later edits show up after a notify.
     */
    List<Commodity> items;
    public final static int VERTICAL = 1;
    public final static int HORIZONTAL = 2;
    /**
     * VERTICAL picks the vertical row layout; any other value, HORIZONTAL included, picks
     * rv_item_product.
     */
    int oriniorientation;
    boolean isLoadMore;
    public boolean loadState;//true loading|false loaded
    boolean hasData = true;//是否有数据


    public ProductAdapter(Context context, List<Commodity> items, int oriniorientation, boolean isLoadMore) {
        super(context);
        this.context = context;
        this.items = items;
        this.oriniorientation = oriniorientation;
        this.isLoadMore = isLoadMore;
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
        return isLoadMore;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 exactly when hasFooter reports no footer, so a layout is only requested when
        // one is shown.
        if (isLoadMore) {
            return R.layout.rv_pull_to_load_more;
        } else {
            return 0;
        }
    }

    @Override
    public int getChildLayout(int viewType) {
        if (oriniorientation == VERTICAL) {
            return R.layout.rv_item_product_vertical;
        } else {
            return R.layout.rv_item_product;
        }

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar pb = holder.get(R.id.pb);
        TextView tv = holder.get(R.id.tv_pull_to_fresh);
        // With no more data the spinner is hidden and the text says nothing more is available;
        // otherwise the spinner shows beside the load-more prompt.
        if (!hasData) {
            pb.setVisibility(View.GONE);
            tv.setText("没有更多数据");
        } else {
            pb.setVisibility(View.VISIBLE);
            tv.setText("加载更多");
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView iv = holder.get(R.id.iv_product);
        TextView tv_title = holder.get(R.id.tv_product_name);
        TextView tv_integral = holder.get(R.id.tv_product_prise);
        GlideUtil.getIntance().setImageWithCache(items.get(childPosition).getCommodityImg(), iv);
        tv_title.setText(items.get(childPosition).getCommodityName());
        // Joins points and cash into one line; for example, integral 200 and price 9.9 give
        // "200积分+9.9元".
        tv_integral.setText(items.get(childPosition).getCommodityIntegral() + "积分+" + items.get(childPosition).getCommodityPrice() + "元");
    }


    @Override
    public int getGroupCount() {
        return 1;
    }

    /**
     * Stores the loading flag and redraws every row.
     */
    public void setLoadState(boolean loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list so the footer text follows the new hasData value.
     */
    public void sethasData(boolean hasData) {
        this.hasData = hasData;
        notifyDataSetChanged();
    }

    public boolean getHasData() {
        return hasData;
    }

}
