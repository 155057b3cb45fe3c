/*
 * Shows the signed-in user's dance-force profile and links to its sub-screens. initView fills the
 * head image, nickname and progress bar from the user stored through GreenDaoManager. It then asks
 * UserInfoPresenter for the remote details, and the presenter later hands them back through
 * setData. Both initPresenter and onCreateView must run before initView: initView reads
 * userInfoPresenter, and it writes to the fields that ButterKnife binds. Taps on six views go
 * through onViewClicked, which starts a sub-fragment or opens the share popup.
 */
package com.telvinix.warmtimedido.fragment.user.userinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.DancerDetailsResponse;
import com.telvinix.warmtimedido.fragment.user.armor.ArmorFragment;
import com.telvinix.warmtimedido.fragment.user.dance_force_record.DanceForceRecordFragment;
import com.telvinix.warmtimedido.fragment.user.leaderboard.LeaderBoardFragment;
import com.telvinix.warmtimedido.fragment.user.rewards.RewardsFragment;
import com.telvinix.warmtimedido.fragment.user.techlevel.TechLevelFragment;
import com.telvinix.warmtimedido.popup.SharePop;
import com.telvinix.warmtimedido.utils.DanceForceToLevel;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.wxapi.WxUtil;

public class UserInfoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.iv_homevc_personal_headerimg)
    ImageView ivHomevcPersonalHeaderimg;
    @BindView(R.id.tv_info_nickname)
    TextView tvInfoNickname;
    @BindView(R.id.ll_home_username)
    LinearLayout llHomeUsername;
    @BindView(R.id.iv_title_icon)
    ImageView ivTitleIcon;
    @BindView(R.id.iv_user_title)
    TextView ivUserTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_technical_level)
    TextView tvTechnicalLevel;
    @BindView(R.id.m_btn_tv_technical_info)
    ConstraintLayout mBtnTvTechnicalInfo;
    @BindView(R.id.tv_rewards)
    TextView tvRewards;
    @BindView(R.id.btn_rewards_info)
    ConstraintLayout btnRewardsInfo;
    @BindView(R.id.tv_personal_ranking)
    TextView tvPersonalRanking;
    @BindView(R.id.iv_up_personal)
    ImageView ivUpPersonal;
    @BindView(R.id.iv_up_team)
    ImageView ivUpTeam;
    @BindView(R.id.tv_team_ranking)
    TextView tvTeamRanking;
    @BindView(R.id.btn_dance_force_Leaderboard)
    ConstraintLayout btnDanceForceLeaderboard;
    @BindView(R.id.btn_equip_info)
    ConstraintLayout btnEquipInfo;
    @BindView(R.id.btn_recorde_info)
    ConstraintLayout btnRecordeInfo;
    @BindView(R.id.btn_share_weixin_sub)
    LinearLayout btnShareWeixinSub;
    @BindView(R.id.tv_addition)
    TextView tvAddition;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    private View v;
    /**
     * Assigned in initPresenter, and used by initView to start the remote request.
     */
    private UserInfoPresenter userInfoPresenter;

    public UserInfoFragment() {
    }

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }


    @Override
    protected void initFragment() {
        // Paints both the status bar and the navigation bar orange, and keeps the content clear of
        // the system bars, before any view is filled.
        getmImmersionBar()
                .navigationBarColor(R.color.bt_color_orange_fill)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bt_color_orange_fill)
                .init();
        initView();
    }

    private void initView() {
        // A sex value of 0 picks the boy image, and any other value picks the girl image.
        ivHomevcPersonalHeaderimg.setImageResource(
                GreenDaoManager.getmInstance().getUser().getUserSex() == 0 ? R.mipmap.boy : R.mipmap.girl);
        tvInfoNickname.setText(GreenDaoManager.getmInstance().getUser().getUserNickName());
        // The cast to int drops any fractional part of the computed progress before it reaches the
        // ProgressBar.
        progressBar.setProgress((int) DanceForceToLevel.progress(GreenDaoManager.getmInstance().getUser().getDanceValueSum()));
        // The request is asynchronous, so the ranking and addition labels stay unset until the
        // presenter's success callback calls setData.
        userInfoPresenter.getData();
    }

    @Override
    public BasePresenter initPresenter() {
        // The presenter keeps this fragment as its view, so it can call setData when the response
        // arrives.
        userInfoPresenter = new UserInfoPresenter(this);
        return userInfoPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is returned unattached and the caller
        // places it in the container.
        v = inflater.inflate(R.layout.fragment_user_info, container, false);
        return v;
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("武力值", _mActivity);
        // This fragment receives the toolbar clicks, and onToolBarClick acts only on the left
        // arrow.
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        if (view.getId() == R.id.main_left_layout) {
            // Returns to the previous fragment when the left arrow is tapped; other toolbar views
            // are ignored.
            pop();
        }
    }

    /**
     * Called only from the presenter's success path. For example, a personal ranking of 3 shows
     * "第3名", and an equipment addition of 15 shows "装备总加成15%".
     */
    void setData(DancerDetailsResponse t) {
        tvPersonalRanking.setText("第" + t.getPersonalRanking() + "名");
        tvTeamRanking.setText("第" + t.getTeamRanking() + "名");
        tvAddition.setText("装备总加成" + t.getEquipmentAddition() + "%");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns, so the @BindView fields are non-null
        // only after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and removes the click listeners, so no view field may
        // be touched after this.
        unbinder.unbind();
    }

    @OnClick({R.id.m_btn_tv_technical_info, R.id.btn_rewards_info, R.id.btn_dance_force_Leaderboard, R.id.btn_equip_info, R.id.btn_recorde_info, R.id.btn_share_weixin_sub})
    public void onViewClicked(View view) {
        // Each of the six ids routes to exactly one action; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.m_btn_tv_technical_info:
                jumpToTechicalLevel();
                break;
            case R.id.btn_rewards_info:
                jumpToRewards();
                break;
            case R.id.btn_dance_force_Leaderboard:
                jumpToLeaderBoard();
                break;
            case R.id.btn_equip_info:
                jumpToArmor();
                break;
            case R.id.btn_recorde_info:
                jumpToDanceForceRecord();
                break;
            case R.id.btn_share_weixin_sub:
                shareToWx();
                break;
        }
    }

    private void shareToWx() {
        SharePop sharePop = new SharePop(_mActivity);
        // The bitmap is decoded once per tap and shared by both share targets.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sharebitmap);
        sharePop.setShareListener(new SharePop.ShareListener() {
            @Override
            public void onFrinend() {
                // Passes 0 from onFrinend and 1 from onCircle, so each popup choice selects a
                // different WxUtil share target.
                WxUtil.getInstance().ShareBitmap(bitmap, 0);
            }

            @Override
            public void onCircle() {
                WxUtil.getInstance().ShareBitmap(bitmap, 1);
            }
        });
        // The popup is anchored to the share button itself.
        sharePop.showAtBottom(btnShareWeixinSub);
    }

    public void jumpToTechicalLevel() {
        // Each tap pushes a fresh instance, so repeated taps can stack several copies.
        start(TechLevelFragment.newInstance());
    }

    public void jumpToRewards() {
        start(RewardsFragment.newInstance());
    }

    public void jumpToDanceForceRecord() {
        start(DanceForceRecordFragment.newInstance());
    }

    public void jumpToLeaderBoard() {
        start(LeaderBoardFragment.newInstance());
    }

    public void jumpToArmor() {
        start(ArmorFragment.newInstance());
    }
}
