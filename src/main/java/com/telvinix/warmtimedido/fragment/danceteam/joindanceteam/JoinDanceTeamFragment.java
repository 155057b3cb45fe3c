/*
 * Shows the details of a dance team looked up by a QR code string and lets the user apply to join
 * it. newInstance stores the code in the arguments, and onCreate reads it back. initFragment then
 * asks JoinDanceTeamPresenter to fetch the team by that code, and the presenter fills viewTeamInfo
 * and stores the team id through setTeamID. The toolbar's right action sends the join request with
 * that id, so applying before the lookup succeeds sends the default id of 0. initFragment uses the
 * presenter created in initPresenter, so initPresenter has to be called first.
 */
package com.telvinix.warmtimedido.fragment.danceteam.joindanceteam;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.TeamInfoView;
import com.telvinix.warmtimedido.utils.LogUtil;

public class JoinDanceTeamFragment extends ToolbarFragment  implements AppToolBar.OnToolBarClickLisenear{
    private String teamQrCode;
    /**
     * Team id taken from the lookup response and sent by the join request; it stays 0 until the
     * presenter's success callback sets it.
     */
    public int teamID;
    private JoinDanceTeamPresenter joinDanceTeamPresenter;
    Unbinder unbinder;
    @BindView(R.id.view_team_info)
    TeamInfoView viewTeamInfo;

    public JoinDanceTeamFragment() {
    }

    /**
     * Stores the code under the "teamQrCode" key that onCreate reads; a null argument is stored as
     * null.
     */
    public static JoinDanceTeamFragment newInstance(String param1) {
        JoinDanceTeamFragment fragment = new JoinDanceTeamFragment();
        Bundle args = new Bundle();
        args.putString("teamQrCode", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, which leaves
        // teamQrCode null.
        if (getArguments() != null) {
            teamQrCode = getArguments().getString("teamQrCode");
        }
    }

    @Override
    public void setRightEnable(boolean isEnable) {
        super.setRightEnable(isEnable);
    }

    @Override
    protected void initFragment() {
        LogUtil.d("teamQrCode:"+teamQrCode);
        setUpDownOrange();
        // Join mode is set before the lookup is sent, so it is already in place when the response
        // fills the view.
        viewTeamInfo.setJoin();
        joinDanceTeamPresenter.getTeamInfoByQrCode(teamQrCode);
    }

    @Override
    public BasePresenter initPresenter() {
        joinDanceTeamPresenter = new JoinDanceTeamPresenter(this);
        return joinDanceTeamPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_join_dance_team, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        // The right text is the apply action, handled in onToolBarClick.
        toolBar.setLeftArrowCenterTextTitleRightText("舞队简介", "申请加入",_mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        int id = view.getId();
        // The left action goes back by popping this fragment; the right action sends a join
        // application with whatever teamID currently holds.
        if (id== R.id.main_left_layout) {
            pop();
        } else if (id == R.id.main_right_layout) {
            joinDanceTeamPresenter.applyJoinDanceTeam(teamID);
        }
    }


    /**
     * Package-private so the presenter in the same package can record the id after the lookup.
     */
    void setTeamID(int teamID) {
        this.teamID = teamID;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets viewTeamInfo from the view the base class returns; the field is null until this
        // runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
