/*
 * Screen shell for adding an entry: it inflates its layout, sets a toolbar with a back arrow, a
 * title and a submit label, and pairs itself with AddRewardsPresent. onToolBarClick handles only
 * the back layout, so the submit label matches no case.
 */
package com.telvinix.warmtimedido.fragment.user.addrewards;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

public class AddRewardsFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{

    private AddRewardsPresent addRewardsPresent;

    public static AddRewardsFragment newInstance() {
        return new AddRewardsFragment();
    }

    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached, so the caller decides where it is placed.
        return inflater.inflate(R.layout.fragment_add_rewards,container,false);
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        // Registering this fragment sends toolbar taps to onToolBarClick below.
        appToolBar.setOnToolBarClickLisenear(this);
        appToolBar.setLeftArrowCenterTextTitleRightText("添加技术水平","提交",_mActivity);
    }

    @Override
    public BasePresenter initPresenter() {
        // The presenter's constructor attaches this fragment as its view.
        addRewardsPresent = new AddRewardsPresent(this);
        return addRewardsPresent;
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()){
            case R.id.main_left_layout:
                // The back arrow removes this fragment from the stack.
                pop();
                break;
        }
    }

}
