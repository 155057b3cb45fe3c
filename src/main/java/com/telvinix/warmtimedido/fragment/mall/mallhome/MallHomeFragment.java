/*
 * Shows the mall home screen: an ad pager at the top, a vertical list of recommendation sections
 * and an entry to all products, under a toolbar whose left side goes back and whose right side
 * opens the order list. initFragment sets up the recommendation list and then asks
 * MallHomePresenter for recommendations and pager ads; the presenter calls setRecommendData and
 * setPager when the replies arrive. Tapping a product in any section starts ProductInfoFragment
 * with that commodity's id. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.mall.mallhome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.AdListResponseJson;
import com.telvinix.warmtimedido.beans.MallHomeRecommendBean;
import com.telvinix.warmtimedido.fragment.mall.order.OrderFragment;
import com.telvinix.warmtimedido.fragment.mall.productall.ProductFragment;
import com.telvinix.warmtimedido.fragment.mall.productinfo.ProductInfoFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城主页
 */

public class MallHomeFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.point_pager_mall)
    MallPointPagerView pointPagerMall;

    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;

    @BindView(R.id.product_all)
    AutoRelativeLayout productAll;

    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    /**
     * This one list instance is shared with the adapter; it is refilled in place and never
     * replaced, so the adapter always reads the current data.
     */
    private List<MallHomeRecommendBean.HomeRecommend> container;
    private MallHomeRecommendAdapter mallHomeRecommendAdapter;
    private MallHomePresenter mallHomePresenter;

    public static MallHomeFragment newInstance() {
        return new MallHomeFragment();
    }

    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mall_home, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitleRightText("滴动商城", "我的订单", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // The adapter and its backing list must exist before the requests go out, because
        // setRecommendData writes into both when the reply arrives.
        setRecommendAdapter();
        // mallHomePresenter is assigned only in initPresenter, so that method must run before this
        // one.
        mallHomePresenter.getRecommend();
        mallHomePresenter.getMallViewPager();
        productAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToProductAll();
            }
        });
    }

    private void setRecommendAdapter() {
        container = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvCommend.setLayoutManager(linearLayoutManager);
        mallHomeRecommendAdapter = new MallHomeRecommendAdapter(_mActivity, container);
        rvCommend.setAdapter(mallHomeRecommendAdapter);
        mallHomeRecommendAdapter.setChildListener(new MallHomeRecommendAdapter.onChild() {
            @Override
            public void onChildClick(int childPosition, int commodityId) {
                // commodityId comes from the product tapped in the nested grid; the section index
                // childPosition is not used here.
                start(ProductInfoFragment.newInstance(commodityId));
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        mallHomePresenter = new MallHomePresenter(this);
        return mallHomePresenter;
    }

    public void setPager(List<AdListResponseJson.AdJson> adBeans) {
        pointPagerMall.setPagerItems(adBeans);
        pointPagerMall.isAutoScroll();
    }

    public void setRecommendData(List<MallHomeRecommendBean.HomeRecommend> recommendData) {
        // Clearing and then adding keeps the adapter's reference valid; an empty list leaves the
        // recommendation area blank.
        container.clear();
        container.addAll(recommendData);
        mallHomeRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()) {
            // These ids match the left arrow and right text set up in setToolBar.
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                jumpToOrder();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super, so the annotated fields resolve against that
        // view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    public void jumpToProductAll() {
        start(ProductFragment.newInstance());
    }

    public void jumpToOrder() {
        start(OrderFragment.newInstance());
    }
}
