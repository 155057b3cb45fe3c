/*
 * Shows the page reached after a payment goes through. It has no presenter and no logic beyond its
 * layout and toolbar. setToolBar registers the fragment as the toolbar's click listener, and
 * onToolBarClick then either pops back or replaces this page with the order list.
 */
package com.telvinix.warmtimedido.fragment.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.fragment.mall.order.OrderFragment;

public class PaySuccessFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{
    public static PaySuccessFragment newInstance() {
        return new PaySuccessFragment();
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_success,container,false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setOnToolBarClickLisenear(this);
        appToolBar.setLeftArrowCenterTextTitleRightText("支付成功","我的订单",_mActivity);
    }

    @Override
    public void onToolBarClick(View v) {
        // Ids not matched here are ignored. The right-side layout uses startWithPop, so this page
        // leaves the back stack as the order list opens and going back from the orders does not
        // return to it.
        switch (v.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                startWithPop(OrderFragment.newInstance());
                break;
        }
    }
}
