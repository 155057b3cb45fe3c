/*
 * Hosts the detail page of a team activity and picks a body view based on the activity type.
 * newInstance stores the type and the activity id as int arguments, and onCreate reads them back.
 * initFragment calls setUpDownOrange and then setViewContent. For type 0 that adds a TeamSportView
 * and for type 1 a TeamBuyView to the bound container at full size, then asks the added view to
 * load data for the id. The toolbar shows only a back arrow, which pops the fragment.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

public class TeamActivityFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    Unbinder unbinder;

    private TeamActivityPresenter teamActivityPresenter;//Mvp

    /**
     * Stays 0 when there are no arguments, which selects the sports view.
     */
    private int type;//参数1
    private int activityId;//参数2


    private TeamSportView teamSportView;//运动类，view，
    private TeamBuyView teamBuyView;//团购类view，

    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "activity_id";


    public TeamActivityFragment() {
    }


    /**
     * Both values are plain ints in the Bundle, so getInt returns 0 for either one if it is
     * missing.
     */
    public static TeamActivityFragment newInstance(int type, int activityId) {
        TeamActivityFragment fragment = new TeamActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putInt(ARG_PARAM2, activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //0运动类，1团购类
            type = getArguments().getInt(ARG_PARAM1);
            //类别中的Id
            activityId = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        setViewContent();
    }

    /**
     * 设置布局内容（运动类，团购类）
     */
    private void setViewContent(){
        // The same MATCH_PARENT params are used for both branches, so the chosen view fills the
        // whole container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Any type other than 0 or 1 adds no view and leaves the container empty.
        switch (type){
            case 0:
                teamSportView = new TeamSportView(_mActivity);
                layoutContainer.addView(teamSportView,layoutParams);
                // The data request comes after addView and goes through the view's presenter
                // field, which that view's initPresenter sets, so the view must be fully
                // constructed first.
                teamSportView.postToSetData(type,activityId);
                break;
            case 1:
                teamBuyView = new TeamBuyView(_mActivity);
                layoutContainer.addView(teamBuyView,layoutParams);
                // Same order as the sports branch: add the view, then let its presenter fetch the
                // group-buy details for activityId.
                teamBuyView.postToSetData(type,activityId);
                break;
        }

    }

    @Override
    public BasePresenter initPresenter() {
        teamActivityPresenter = new TeamActivityPresenter(this);
        return teamActivityPresenter;
    }


    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_activity, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("活动详情",_mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()){
            // Only the back arrow is handled, because setToolBar sets up no right action here.
            case R.id.main_left_layout:
                pop();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super so that layoutContainer exists before initFragment adds children
        // to it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound container reference once the view is destroyed.
        unbinder.unbind();
    }
}
