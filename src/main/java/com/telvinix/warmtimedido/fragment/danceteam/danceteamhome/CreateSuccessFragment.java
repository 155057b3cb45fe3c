/*
 * Shows the screen that appears after an activity has been published. It inflates a fixed layout
 * under a toolbar titled with a back arrow, and any toolbar click pops this fragment off the
 * stack.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

/**
 * 类的描述：发布活动成功界面
 *
 */

public class CreateSuccessFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    public static CreateSuccessFragment newInstance() {
        return new CreateSuccessFragment();
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen loads nothing, and no code here calls a presenter.
        return null;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_success, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("发布成功",_mActivity);
        // This fragment is the listener, so onToolBarClick below handles the arrow and pops back.
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        pop();
    }
}
