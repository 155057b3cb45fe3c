/*
 * Test screen whose toolbar has two side buttons: the left one closes the screen and the right
 * one, labelled for WeChat pay, runs the presenter's user lookup through wxPay. The presenter is
 * created in initPresenter and kept in a typed field, so the toolbar click relies on initPresenter
 * having run before the user can tap.
 */
package com.telvinix.warmtimedido.fragment.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

public class WXPayTestFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    private TestPresenter testPresenter;

    public static WXPayTestFragment newInstance() {
        return new WXPayTestFragment();
    }

    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is returned unattached, so the caller decides where it is placed.
        return inflater.inflate(R.layout.fragment_wxpay_test, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        // Sets the title, the right-hand label and the activity; registering this fragment as
        // listener routes both side buttons to onToolBarClick.
        appToolBar.setLeftArrowCenterTextTitleRightText("支付测试", "微信支付", _mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {

        // Only the two side layouts are handled; any other id matches no case.
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                wxPay();
                break;
        }
    }

    private void wxPay() {
        testPresenter.getUser();

    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
    }

    @Override
    public BasePresenter initPresenter() {
        // A typed reference is kept so wxPay can call TestPresenter methods that BasePresenter
        // does not declare.
        testPresenter = new TestPresenter(this);
        return testPresenter;
    }
}
