/*
 * Adapts the mall home's recommendation sections for a grouped RecyclerView with one group and no
 * header or footer, so each section becomes one child row. Each row shows the section's title and
 * subtitle above a nested two-column grid of its products, built with a ProductAdapter. A tap in
 * that grid becomes the section position and the product's commodity id, which go to the listener
 * set with setChildListener.
 */
package com.telvinix.warmtimedido.fragment.mall.mallhome;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.MallHomeRecommendBean;

import java.util.List;

public class MallHomeRecommendAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Set by setChildListener; product taps call it with no null check, so it must be set before
     * any row can be tapped.
     */
    private onChild onChild;

    Context context;
    /**
     * The same list instance that MallHomeFragment refills, so its changes appear after
     * notifyDataSetChanged.
     */
    List<MallHomeRecommendBean.HomeRecommend> items;
    public MallHomeRecommendAdapter(Context context, List<MallHomeRecommendBean.HomeRecommend> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        // All sections sit in one group, so childPosition is a direct index into items.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // No group has a header or footer, which is why the layout methods below return 0 for
        // them.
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
    public int getChildLayout(int childType) {
        return R.layout.rv_home_recommend;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        RecyclerView rvCategoryRecommend = holder.get(R.id.rv_home_new_recommend);
        TextView tvTitle = holder.get(R.id.tv_title);
        TextView tvSubTitle = holder.get(R.id.tv_subtitle);
        tvTitle.setText(items.get(childPosition).getTitle());
        tvSubTitle.setText(items.get(childPosition).getSubTitle());
        // A new product adapter and grid layout are created each time a row is bound, including
        // when a recycled row is rebound to another section.
        ProductAdapter categoryOriginalProductAdapter = new ProductAdapter(context, items.get(childPosition).getRecommendData(), ProductAdapter.HORIZONTAL, false);
        rvCategoryRecommend.setLayoutManager(new GridLayoutManager(context,2));
        rvCategoryRecommend.setAdapter(categoryOriginalProductAdapter);
        categoryOriginalProductAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int productPosition) {
                // productPosition indexes that section's recommend data; for example, tapping the
                // third product of the second section reports childPosition 1 and the commodity id
                // of items.get(1).getRecommendData().get(2).
                onChild.onChildClick(childPosition, items.get(childPosition).getRecommendData().get(productPosition).getCommodityId());
            }
        });
    }
    public void setChildListener(onChild onChild){
        this.onChild=onChild;
    }

    public interface onChild{
        void onChildClick(int childPosition,int id);
    }
}
