/*
 * Screen where the user picks which kind of activity to create. onCreateView takes the view built
 * by the ToolbarFragment super call and binds the two option buttons with ButterKnife;
 * onDestroyView releases that binding. setToolBar sets the title and registers this fragment for
 * toolbar taps, so the left arrow pops back. Tapping an option replaces this screen with
 * CreateActivityInfoFragment, passing 1 for the sport option and 0 for the buy option.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_team_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.fragment.danceteam.create_activity_info.CreateActivityInfoFragment;
import com.zhy.autolayout.AutoRelativeLayout;

public class CreateTeamActivityFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    @BindView(R.id.btn_create_sport)
    AutoRelativeLayout btnCreateSport;
    @BindView(R.id.btn_create_buy)
    AutoRelativeLayout btnCreateBuy;
    private CreateTeamAcitvityPresenter createTeamAcitvityPresenter;

    Unbinder unbinder;

    /**
     * Attaches an empty Bundle as arguments; nothing in this fragment reads arguments back.
     */
    public static CreateTeamActivityFragment newInstance() {
        CreateTeamActivityFragment fragment = new CreateTeamActivityFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
    }

    @Override
    public BasePresenter initPresenter() {
        // The presenter is kept in a field as well as returned to the base class.
        createTeamAcitvityPresenter = new CreateTeamAcitvityPresenter(this);
        return createTeamAcitvityPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team_activity, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        // Registering this fragment as the listener routes toolbar taps to onToolBarClick.
        toolBar.setLeftArrowCenterTextTitle("创建活动", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        // Only the left layout is handled; taps on any other toolbar view have no effect.
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the super call because the bound views live in the view it returns;
        // the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the button fields and their click listeners so the destroyed view is
        // not held; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    @OnClick({R.id.btn_create_sport, R.id.btn_create_buy})
    public void onViewClicked(View view) {
        // startWithPop opens the info screen and removes this one, so going back skips the
        // chooser. The int selects the kind of activity: 1 for btn_create_sport, 0 for
        // btn_create_buy.
        switch (view.getId()) {
            case R.id.btn_create_sport:
                startWithPop(CreateActivityInfoFragment.newInstance(1));
                break;
            case R.id.btn_create_buy:
                startWithPop(CreateActivityInfoFragment.newInstance(0));
                break;
        }
    }
}
