/*
 * Drives the dance-team home screen: a three-page ViewPager (team info, team activities, team
 * videos) kept in step with three radio-button tabs. Each tab also sets the toolbar's right-hand
 * action. The pages are built in code, and the presenter fills them through setTeamInfo,
 * setTeamActivity and setTeamVideoList. The shared int flag records which tab is active, and
 * onToolBarClick reads it to choose which management screen to open. View fields are bound in
 * onCreateView, so initFragment and the tab helpers need that binding and the toolbar in place
 * before they run.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.adapter.perfect_video.TeachVideoAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.beans.DancerActivityResponse;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.fragment.danceteam.create_team_activity.CreateTeamActivityFragment;
import com.telvinix.warmtimedido.fragment.danceteam.createteam.CreateTeamFragment;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity.TeamActivityFragment;
import com.telvinix.warmtimedido.fragment.danceteam.team_member.TeamMemberFragment;
import com.telvinix.warmtimedido.fragment.danceteam.video_mange.VideoMangeFragment;
import com.telvinix.warmtimedido.fragment.qrcode.ScanFragment;
import com.telvinix.warmtimedido.fragment.video.videoplayer.VideoPlayerActivity;
import com.telvinix.warmtimedido.popup.SharePop;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.wxapi.WxUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DanceTeamHomeFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {


    @BindView(R.id.rb_my_team)
    RadioButton rbMyTeam;
    @BindView(R.id.rb_activity)
    RadioButton rbActivity;
    @BindView(R.id.rb_team_video)
    RadioButton rbTeamVideo;

    @BindColor(R.color.white) int white;
    @BindColor(R.color.bt_color_orange_fill) int orange;
    @BindView(R.id.wrapper)
    AutoLinearLayout wrapper;
    @BindView(R.id.vp_team)
    ViewPager vpTeam;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.btn_create_team)
    Button btnCreateTeam;

    /**
     * The page views below are created in initView rather than bound from the layout, so they stay
     * null until initView has run.
     */
    ScrollView rlTeamInfo;
    TeamInfoView teamInfoView;
    SwipeRefreshLayout srTeamActivity;
    SwipeRefreshLayout srTeamVideo;
    RecyclerView rvTeamActivity;
    RecyclerView rvTeamVideo;
    DanceTeamHomePresenter danceTeamHomePresenter;
    @BindView(R.id.view_team_home)
    AutoLinearLayout viewTeamHome;
    /**
     * Null until setTeamInfo succeeds; both share callbacks check for null and show a toast
     * instead of sharing.
     */
    private Bitmap createQrCode;
    /**
     * Activity rows handed to activityAdapter; setTeamActivity appends to it and the activity
     * refresh clears it.
     */
    private List<DancerActivityResponse.Activity> container;
    /*当前标签: 1 我的舞队, 2 舞队视频, 3 活动, 0 未显示*/
    int flag = 0;
    public DanceTeamActivityAdapter activityAdapter;
    List<CircleVideoResponse.CircleVideo> containerCircleVideo;
    public TeachVideoAdapter teachVideoAdapter;
    /**
     * Page number passed to getTeamActivityList; pull-to-refresh resets it to 1 before asking
     * again.
     */
    public int activityIndex = 1;
    /**
     * Read by the tab helpers to decide whether the right toolbar action gets a label and is
     * enabled; nothing in this class assigns it.
     */
    public boolean isLeader = false;
    Unbinder unbinder;

    public static DanceTeamHomeFragment newInstance() {
        return new DanceTeamHomeFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dance_team_home, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitleRightText("我的舞队", "管理成员", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    /**
     * Blanks and disables the right toolbar action without touching flag.
     */
    void setToolBarNull() {
        toolBar.setRight("");
        toolBar.setRightEnable(false);
    }

    /**
     * Order matters: initView creates rvTeamVideo, srTeamActivity and the adapters that
     * setDanceVideoAdapter and initListener then use, so reordering these calls would hit null
     * fields.
     */
    @Override
    protected void initFragment() {
        setUpDownOrange();
        initView();
        setDanceVideoAdapter();
        initListener();
        /*请求数据*/
        danceTeamHomePresenter.getTeamByUserID();
        danceTeamHomePresenter.isleader();
        danceTeamHomePresenter.getTeamVideoList();
    }

    /**
     * Two-column grid for team videos; sethasData(false) marks the list as empty until data
     * arrives.
     */
    private void setDanceVideoAdapter() {
        containerCircleVideo = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 2);
        teachVideoAdapter = new TeachVideoAdapter(_mActivity, containerCircleVideo);
        rvTeamVideo.setLayoutManager(manager);
        rvTeamVideo.setAdapter(teachVideoAdapter);
        teachVideoAdapter.sethasData(false);
    }

    /**
     * Replaces the whole video list, so a refresh that cleared it first ends up showing only the
     * new results.
     */
    public void setTeamVideoList(List<CircleVideoResponse.CircleVideo> list) {
        containerCircleVideo.clear();
        containerCircleVideo.addAll(list);
        teachVideoAdapter.notifyDataSetChanged();
    }

    /**
     * When hidden, it also clears the right toolbar label and resets flag to 0, so a later
     * right-toolbar click matches no case and does nothing.
     */
    public void setHomeIsVisible(boolean isVisble) {
        if (isVisble) {
            viewTeamHome.setVisibility(View.VISIBLE);
        } else {
            viewTeamHome.setVisibility(View.GONE);
            toolBar.setRight("");
            flag = 0;
        }
    }

    /*初始化页面*/
    private void initView() {
        // Styles the first tab as selected and sets flag to 1 before any page exists, which
        // matches the ViewPager's initial page 0.
        setLeftChecked();
        ArrayList<View> viewList = new ArrayList<>();
        // Each page fills its parent; the ScrollView wraps the team info so it can scroll.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        /*我的舞队*/
        rlTeamInfo = new ScrollView(_mActivity);
        teamInfoView = new TeamInfoView(_mActivity);
        rlTeamInfo.addView(teamInfoView, params);

        // The order of views in viewList fixes the page indexes: 0 team info, 1 activities, 2
        // videos, as used by onPageSelected and the tab listeners.
        viewList.add(rlTeamInfo);

        /*活动*/
        srTeamActivity = new SwipeRefreshLayout(_mActivity);
        rvTeamActivity = new RecyclerView(_mActivity);
        srTeamActivity.addView(rvTeamActivity);
        viewList.add(srTeamActivity);
        container = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        activityAdapter = new DanceTeamActivityAdapter(_mActivity, container);
        rvTeamActivity.setLayoutManager(manager);
        rvTeamActivity.setAdapter(activityAdapter);


        /*舞队视频*/
        srTeamVideo = new SwipeRefreshLayout(_mActivity);
        rvTeamVideo = new RecyclerView(_mActivity);
        srTeamVideo.addView(rvTeamVideo);
        viewList.add(srTeamVideo);

        vpTeam.setAdapter(new GoodsViewAdapter(viewList));

        teamInfoView.setMyTeamViewClickListener(new TeamInfoView.MyTeamViewClickListener() {
            @Override
            public void onShare() {
                // Shares the QR bitmap made in setTeamInfo to a WeChat friend or to Moments
                // through WxUtil.
                SharePop sharePop = new SharePop(_mActivity);
                sharePop.showAtBottom(rbMyTeam);
                sharePop.setShareListener(new SharePop.ShareListener() {
                    @Override
                    public void onFrinend() {
                        if (createQrCode != null)
                            WxUtil.getInstance().ShareBitmap(createQrCode, WxUtil.WX_FRIEND);
                        else Toast.showText("二维码不存在");
                    }

                    @Override
                    public void onCircle() {
                        if (createQrCode != null)
                            WxUtil.getInstance().ShareBitmap(createQrCode, WxUtil.WX_CIRCLE);
                        else Toast.showText("二维码不存在");
                    }
                });
            }

            // Left empty, so tapping the rewards entry has no effect here.
            @Override
            public void onTeamRewards() {

            }

            @Override
            public void onMember() {
                start(TeamMemberFragment.newInstance());
            }

            @Override
            public void onExit() {
                // The presenter's exitTeam runs only after the user confirms with yes; both
                // buttons close the dialog.
                TextDialog textDialog = new TextDialog(_mActivity);
                textDialog.setTitle("确认退出");
                textDialog.setContent("确认要退出舞队么?");
                textDialog.setButton(new TextDialog.DialogTextListener() {
                    @Override
                    public void yes() {
                        danceTeamHomePresenter.exitTeam();
                        textDialog.dismiss();
                    }

                    @Override
                    public void no() {
                        textDialog.dismiss();
                    }
                });
                textDialog.show();
            }
        });
    }

    /**
     * Turns the team's QR code string into a bitmap for sharing, then fills the info page from the
     * same bean.
     */
    public void setTeamInfo(DanceTeamResponseBean bean) {
        createQrCode = AppUtil.CreateQrCode(bean.getTeamQrCode());
        teamInfoView.setContent(bean);
    }

    /**
     * Appends rather than replaces, so successive pages build up the list; only the refresh
     * listener clears it.
     */
    void setTeamActivity(List<DancerActivityResponse.Activity> response) {
        container.addAll(response);
        activityAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // Pull-to-refresh restarts paging: page 1, empty list, then a new request, so rows from
        // before the refresh are not kept.
        srTeamActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                activityIndex = 1;
                container.clear();
                activityAdapter.notifyDataSetChanged();
                danceTeamHomePresenter.getTeamActivityList(activityIndex);
            }
        });

        rvTeamActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when a fling starts settling. The adapter is put into its loading state
                // and the next page is requested only while getHasData reports more rows.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {/*惯性滑动时加载下一页*/
                    activityAdapter.setLoadState(true);
                    if (activityAdapter.getHasData()) {
                        danceTeamHomePresenter.getTeamActivityList(activityIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        vpTeam.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page index to tab mapping: 0 is my team (flag 1), 1 is activities (flag 3), 2 is
            // videos (flag 2). Swiping only restyles the tabs and does not change the radio
            // buttons' checked state.
            @Override
            public void onPageSelected(int position) {
                resetTabHost();
                if (position == 0) {
                    setLeftChecked();

                } else if (position == 1) {
                    setMiddleChecked();

                } else {
                    setRightChecked();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Checking a tab restyles it and moves the pager. If the page actually changes,
        // onPageSelected restyles again and sets the same flag.
        rbMyTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setLeftChecked();
                    vpTeam.setCurrentItem(0);
                }
            }
        });
        rbActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setMiddleChecked();
                    vpTeam.setCurrentItem(1);
                }
            }
        });
        rbTeamVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setRightChecked();
                    vpTeam.setCurrentItem(2);
                }
            }
        });

        // groupPosition is ignored; the child position alone picks the video, which is sent as the
        // serializable "video" extra to VideoPlayerActivity.
        teachVideoAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", teachVideoAdapter.getitem(childPosition));
                Intent intent = new Intent(_mActivity, VideoPlayerActivity.class);
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);
            }
        });
        // Opens the activity detail using that row's type and id.
        activityAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                DancerActivityResponse.Activity activity = activityAdapter.getitem(childPosition);
                start(TeamActivityFragment.newInstance(activity.getType(), activity.getId()));
            }
        });
        srTeamVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                containerCircleVideo.clear();
                teachVideoAdapter.notifyDataSetChanged();
                danceTeamHomePresenter.getTeamVideoList();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        danceTeamHomePresenter = new DanceTeamHomePresenter(this);
        return danceTeamHomePresenter;
    }

    /**
     * The left button pops this fragment. The right button opens the screen for the current flag:
     * 1 member management, 2 video management, 3 activity creation. flag 0 matches no case, so
     * nothing opens.
     */
    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                switch (flag) {
                    case 1:
                        /*转到管理成员*/
                        start(TeamMemberFragment.newInstance());
                        break;
                    case 2:
                        /*进入视频管理*/
                        start(VideoMangeFragment.newInstance());
                        break;
                    case 3:
                        /*进入活动管理*/
                        start(CreateTeamActivityFragment.newInstance());
                        break;
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbind the bound view fields are null, so tab helpers must not run between this call
     * and the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Re-applies the right action for the current tab from isLeader, for example flag 2 with a
     * leader shows the video management label and enables it. With flag 0 the toolbar is left as
     * it is.
     */
    void setRightEnable() {
        String right="";
        if (flag == 1) {
            toolBar.setRight(isLeader ? "成员管理" : right);
            toolBar.setRightEnable(isLeader);
        } else if (flag == 2) {
            toolBar.setRight(isLeader ? "视频管理" : right);
            toolBar.setRightEnable(isLeader);
        } else if (flag == 3) {
            toolBar.setRight(isLeader ? "活动管理" : right);
            toolBar.setRightEnable(isLeader);
        }
    }

    /**
     * Each checked helper sets flag, updates the right toolbar action from isLeader, and paints
     * only its own tab. resetTabHost must run first to clear the other two.
     */
    public void setLeftChecked() {
        flag = 1;
        toolBar.setRight(isLeader ? "成员管理" : "");
        toolBar.setRightEnable(isLeader);
        rbMyTeam.setBackgroundResource(R.drawable.tab_middle_checked);
        rbMyTeam.setTextColor(white);
    }

    private void setRightChecked() {
        flag = 2;
        toolBar.setRight(isLeader ? "视频管理" : "");
        toolBar.setRightEnable(isLeader);
        rbTeamVideo.setBackgroundResource(R.drawable.tab_middle_checked);
        rbTeamVideo.setTextColor(white);
    }

    private void setMiddleChecked() {
        flag = 3;
        toolBar.setRight(isLeader ? "活动管理" : "");
        toolBar.setRightEnable(isLeader);
        rbActivity.setBackgroundResource(R.drawable.tab_middle_checked);
        rbActivity.setTextColor(white);
    }

    /**
     * Returns all three tabs to the unchecked drawable with orange text.
     */
    private void resetTabHost() {
        rbTeamVideo.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbActivity.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbMyTeam.setBackgroundResource(R.drawable.tab_middle_unchecked);

        rbTeamVideo.setTextColor(orange);
        rbActivity.setTextColor(orange);
        rbMyTeam.setTextColor(orange);
    }

    /**
     * Both buttons go through the same handler and branch on view id.
     */
    @OnClick({R.id.btn_scan, R.id.btn_create_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                jumpToScan();
                break;
            case R.id.btn_create_team:
                jumpToCreateTeam();
                break;
        }
    }

    public void jumpToCreateTeam() {
        start(CreateTeamFragment.newInstance());
    }

    public void jumpToScan() {
        start(ScanFragment.newInstance());
    }

    /**
     * Each time the fragment is shown again, leader status, the video list and team info are
     * requested anew; the activity list is not refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d(hidden+"");
        if (!hidden) {
            danceTeamHomePresenter.isleader();
            danceTeamHomePresenter.getTeamVideoList();
            danceTeamHomePresenter.getTeamByUserID();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
    }
}
