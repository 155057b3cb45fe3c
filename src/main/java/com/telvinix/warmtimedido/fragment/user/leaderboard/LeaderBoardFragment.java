/*
 * Shows three leaderboards in a swipeable ViewPager under a row of three RadioButton tabs:
 * personal, personal within the user's team, and team. initFragment styles the tabs, builds the
 * three pages and wires tabs and pager to each other. It then has LeaderBoardPresenter request all
 * three rankings, and the presenter writes each reply into the public LeaderboardView fields. Tab
 * indices 0, 1 and 2 match the page positions in the adapter list, and every tab change first
 * paints all tabs unchecked, then paints the chosen one.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class LeaderBoardFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    /**
     * Set in initView and read by LeaderBoardPresenter.onSuccess, which writes ranking data
     * straight into these views; they are null before initView runs.
     */
    public LeaderboardView personalLeaderboard;
    public LeaderboardView personalInTeamLeaderboard;
    public LeaderboardView teamLeaderBoard;

    @BindView(R.id.rb_personal_ranking)
    RadioButton rbPersonalRanking;                 //个人
    @BindView(R.id.rb_personal_ranking_in_team)
    RadioButton rbPersonalRankingInTeam;           //个人在队
    @BindView(R.id.rb_team_ranking)
    RadioButton rbTeamRanking;                     //舞队
    @BindView(R.id.vp_leader_board)
    ViewPager vpLeaderBoard;
    Unbinder unbinder;
    /**
     * Colors resolved once when the views are bound: white text for the selected tab, orange for
     * the others.
     */
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.bt_color_orange_fill)
    int orange;

    /**
     * Assigned only in initPresenter. initFragment calls it, so initPresenter must have run first.
     */
    private LeaderBoardPresenter leaderBoardPresenter;


    public static LeaderBoardFragment newInstance() {
        return new LeaderBoardFragment();
    }


    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leader_board, container, false);

    }

    @Override
    public void setToolBar(AppToolBar mAppToolBar) {
        mAppToolBar.setLeftArrowCenterTextTitle("舞力值排行", _mActivity);
        // Registering this fragment routes toolbar taps to onToolBarClick, where only the left
        // layout is acted on.
        mAppToolBar.setOnToolBarClickLisenear(this);

    }

    @Override
    public void onToolBarClick(View v) {
        if (v.getId() == R.id.main_left_layout) {
            pop();
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // initView must run before the three requests below, because each reply is written into a
        // LeaderboardView that initView creates.
        initView();
        initListener();
        leaderBoardPresenter.getPersonalLeaderBoard();
        // The in-team and team requests each check the user's team id first, and when it is 0 they
        // show a toast instead.
        leaderBoardPresenter.getPersonalInTeamLeaderBoard();
        leaderBoardPresenter.getTeamLeaderBoard();

    }

    private void initListener() {
        rbPersonalRanking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calls with isChecked false are skipped, so unchecking a tab changes nothing.
                if (isChecked) {
                    resetTabHost();
                    setLeftChecked();
                    vpLeaderBoard.setCurrentItem(0);
                }
            }
        });
        rbPersonalRankingInTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setMiddleChecked();
                    vpLeaderBoard.setCurrentItem(1);
                }
            }
        });
        rbTeamRanking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setRightChecked();
                    vpLeaderBoard.setCurrentItem(2);
                }
            }
        });
        // This keeps the tabs in step with swipes: the swiped-to page's RadioButton is checked
        // too, so tapping the tab of the page left behind fires its handler again.
        vpLeaderBoard.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here. setChecked(true) below fires the matching tab listener only if
                // that button was not already checked; that listener repaints the tabs and asks
                // for the page already shown.
                resetTabHost();
                if (position == 0) {
                    setLeftChecked();
                    rbPersonalRanking.setChecked(true);
                } else if (position == 1) {
                    setMiddleChecked();
                    rbPersonalRankingInTeam.setChecked(true);
                } else if (position == 2) {
                    setRightChecked();
                    rbTeamRanking.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        ArrayList<View> list = new ArrayList<>();

        //加入个人舞力值排行
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Each LeaderboardView sits in its own RelativeLayout that fills the page; the same
        // LayoutParams object rp is passed to all three addView calls.
        RelativeLayout rl = new RelativeLayout(_mActivity);
        personalLeaderboard = new LeaderboardView(_mActivity);
        rl.addView(personalLeaderboard, rp);
        personalLeaderboard.initType(LeaderboardView.PERSONAL);
        list.add(rl);

        //加入队内个人舞力值排行
        RelativeLayout rl1 = new RelativeLayout(_mActivity);
        personalInTeamLeaderboard = new LeaderboardView(_mActivity);
        rl1.addView(personalInTeamLeaderboard, rp);
        // Uses the PERSONAL type because the in-team reply is a DancerValueResponse like the
        // overall one and arrives through setListPersonal.
        personalInTeamLeaderboard.initType(LeaderboardView.PERSONAL);

        list.add(rl1);

        //加入团体舞力值排行
        RelativeLayout rl2 = new RelativeLayout(_mActivity);
        teamLeaderBoard = new LeaderboardView(_mActivity);
        rl2.addView(teamLeaderBoard, rp);
        teamLeaderBoard.initType(LeaderboardView.TEAM);
        list.add(rl2);


        // List order fixes page order: 0 personal, 1 in-team, 2 team. These are the indices that
        // the tab listeners and onPageSelected use.
        GoodsViewAdapter adapter = new GoodsViewAdapter(list);
        vpLeaderBoard.setAdapter(adapter);

    }


    @Override
    public BasePresenter initPresenter() {
        // Kept in a field as well as returned, because initFragment calls the presenter's request
        // methods directly.
        leaderBoardPresenter = new LeaderBoardPresenter(this);
        return leaderBoardPresenter;
    }

    public void setLeftChecked() {
        rbPersonalRanking.setBackgroundResource(R.drawable.tab_middle_checked);
        rbPersonalRanking.setTextColor(white);
    }

    private void setRightChecked() {
        rbTeamRanking.setBackgroundResource(R.drawable.tab_middle_checked);
        rbTeamRanking.setTextColor(white);
    }

    private void setMiddleChecked() {
        rbPersonalRankingInTeam.setBackgroundResource(R.drawable.tab_middle_checked);
        rbPersonalRankingInTeam.setTextColor(white);
    }

    /**
     * Paints every tab unchecked, with the unchecked background and orange text. Callers run it
     * before one of the set*Checked methods so that exactly one tab ends up white.
     */
    private void resetTabHost() {
        rbPersonalRanking.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbTeamRanking.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbPersonalRankingInTeam.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbPersonalRanking.setTextColor(orange);
        rbTeamRanking.setTextColor(orange);
        rbPersonalRankingInTeam.setTextColor(orange);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and colors against the returned view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
