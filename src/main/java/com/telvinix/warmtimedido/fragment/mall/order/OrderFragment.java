/*
 * Shows the current user's orders in a vertical list under a toolbar titled as the user's orders.
 * initPresenter creates the OrderPresenter. initFragment wires an RvOrderAdapter to an empty list
 * and asks the presenter for orders, and the reply arrives through setOrder, which refills that
 * same list. The left toolbar button pops this fragment.
 */
package com.telvinix.warmtimedido.fragment.mall.order;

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
import com.telvinix.warmtimedido.beans.OrderResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {


    @BindView(R.id.rv_order)
    RecyclerView rvOrder;


    Unbinder unbinder;

    private OrderPresenter orderPresenter;

    /**
     * Shared by reference with rvOrderAdapter, so it is refilled in place and never replaced.
     */
    private List<OrderResponse.OrderJson> container;

    private RvOrderAdapter rvOrderAdapter;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCenterTextTitle("我的订单", _mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        container = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(linearLayoutManager);
        rvOrderAdapter = new RvOrderAdapter(_mActivity, container);
        rvOrder.setAdapter(rvOrderAdapter);
        // Depends on orderPresenter having been set by initPresenter and on rvOrder having been
        // bound in onCreateView, since both are used above.
        orderPresenter.getOrderList();
    }

    /**
     * Clearing and then adding keeps the adapter's list object; an empty response empties the
     * screen.
     */
    public void setOrder(List<OrderResponse.OrderJson> orderJson) {
        container.clear();
        container.addAll(orderJson);
        rvOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        if (view.getId() == R.id.main_left_layout) {
            pop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvOrder from the view the base class returns; the unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound rvOrder once the view is gone; a second unbind of the same unbinder
        // would throw.
        unbinder.unbind();
    }


}
