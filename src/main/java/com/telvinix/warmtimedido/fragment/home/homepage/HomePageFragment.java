/*
 * Home screen that shows the stored user's avatar, nickname, dance team, level, progress and
 * totals, and routes taps to the app's feature screens. HomePagePresenter, made in initPresenter,
 * loads the pager content and checks for a new version in initFragment. It also refreshes the user
 * each time the screen becomes visible. setHomePageInfo paints the header from the user stored by
 * GreenDaoManager. Two @OnClick methods map view ids to jumpTo methods that push fragments with
 * start. Back presses are consumed here: two presses within 1.5 seconds end the process.
 */
package com.telvinix.warmtimedido.fragment.home.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFragment;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.fragment.activity.activityhome.ActivityHomeFragment;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.DanceTeamHomeFragment;
import com.telvinix.warmtimedido.fragment.home.integralrecord.IntegralRecoardFragment;
import com.telvinix.warmtimedido.fragment.home.news.NewsFragment;
import com.telvinix.warmtimedido.fragment.home.personal.PersonalFragment;
import com.telvinix.warmtimedido.fragment.mall.mallhome.MallHomeFragment;
import com.telvinix.warmtimedido.fragment.qrcode.ScanFragment;
import com.telvinix.warmtimedido.fragment.sport.sportinfo.SportInfoFragment;
import com.telvinix.warmtimedido.fragment.test.WXPayTestFragment;
import com.telvinix.warmtimedido.fragment.user.userinfo.UserInfoFragment;
import com.telvinix.warmtimedido.fragment.video.dancecircle.DanceCircleFragment;
import com.telvinix.warmtimedido.utils.DanceForceToLevel;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.view.PointPagerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomePageFragment extends BaseFragment {


    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_team)
    TextView tvUserTeam;
    @BindView(R.id.tv_dance_level)
    TextView tvDanceLevel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_dance_force)
    TextView tvDanceForce;
    @BindView(R.id.iv_dance_level)
    ImageView ivDanceLevel;
    @BindView(R.id.tv_walk)
    TextView tvWalk;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.pager)
    PointPagerView pager;
    @BindView(R.id.btn_sport_watch)
    CardView btnSportWatch;
    @BindView(R.id.btn_dance_team)
    CardView btnDanceTeam;
    @BindView(R.id.btn_dance_circle)
    CardView btnDanceCircle;
    @BindView(R.id.btn_activity_center)
    CardView btnActivityCenter;
    @BindView(R.id.btn_happy_time)
    CardView btnHappyTime;
    @BindView(R.id.btn_news)
    AutoRelativeLayout btnNews;
    Unbinder unbinder;
    @BindView(R.id.ll_user_name)
    AutoLinearLayout llUserName;
    @BindView(R.id.ll_menu1)
    AutoLinearLayout llMenu1;
    @BindView(R.id.rl_toolbar)
    AutoRelativeLayout rlToolbar;
    @BindView(R.id.btn_scan)
    AutoRelativeLayout btnScan;
    @BindView(R.id.ll_info)
    AutoLinearLayout llInfo;
    @BindView(R.id.ll_level_progress)
    AutoLinearLayout llLevelProgress;
    @BindView(R.id.star_group)
    AutoLinearLayout starGroup;
    @BindView(R.id.btn_dance_force)
    AutoLinearLayout btnDanceForce;
    @BindView(R.id.btn_integral)
    AutoLinearLayout btnIntegral;
    @BindView(R.id.btn_walk)
    AutoLinearLayout btnWalk;

    private HomePageFragment mContext;
    private View v;
    /**
     * True for 1.5 seconds after a first back press; a second press while it is set exits.
     */
    private boolean exit = false;
    private HomePagePresenter pagePresenter;


    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_home_page, container, false);
        mContext = this;
        // Binding here fills every @BindView field; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;

    }

    @Override
    protected void initFragment() {
        getmImmersionBar().navigationBarColor(R.color.bt_color_orange_fill).init();
        LogUtil.d(pager + "");
        // Relies on initPresenter having already set pagePresenter; otherwise these calls would
        // throw NullPointerException.
        pagePresenter.getHomeViewPager();
        pagePresenter.getNewVersion();
        // A long press on the scan button opens WXPayTestFragment, while a normal click goes to
        // ScanFragment through onClick. Returning true stops the long press from also firing a
        // click.
        btnScan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                start(WXPayTestFragment.newInstance());
                return true;
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        pagePresenter = new HomePagePresenter(this);
        return pagePresenter;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Called each time the screen becomes visible, such as when a pushed fragment is popped,
        // so user data is refreshed each time and not only once at creation.
        pagePresenter.refreshUser();
    }

    @SuppressLint("SetTextI18n")
    public void setHomePageInfo() {
        LogUtil.d("setHomePageInfo");

        UserInfoJson user = GreenDaoManager.getmInstance().getUser();
        // A null stored user shows a toast and leaves the header views unchanged.
        if (user == null) {
            Toast.showText("用户数据有误,请重启程序");
            return;
        }
        // Sex 0 shows the boy image; any other value, not just 1, shows the girl image.
        ivHeadImg.setImageResource(user.getUserSex() == 0 ? R.mipmap.boy : R.mipmap.girl);
        tvUserName.setText(user.getUserNickName());
        // A null team name shows the not-joined text instead.
        tvUserTeam.setText(user.getDanceTeamName() == null ? "未加入舞队" : user.getDanceTeamName());
        tvDanceLevel.setText(DanceForceToLevel.getforce(user.getDanceLevel()));
        LogUtil.d("舞力值进度" + DanceForceToLevel.progress(user.getDanceValueSum()));
        // The cast drops any fraction of progress(), e.g. 42.9 becomes 42. The value is computed
        // twice, once for the log and once here.
        progressBar.setProgress((int) DanceForceToLevel.progress(user.getDanceValueSum()));

        // Appending "" turns the numbers into text; passing an int straight to setText would be
        // read as a string resource id.
        tvDanceForce.setText(user.getDanceValueSum() + "");
        tvIntegral.setText(user.getIntegralSum() + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * R.id.progressBar is listed, so its clicks reach this method, but no case matches it and they
     * do nothing. The team label and the team card both open DanceTeamHomeFragment.
     */
    @OnClick({R.id.btn_dance_circle, R.id.btn_activity_center, R.id.btn_sport_watch, R.id.iv_head_img, R.id.tv_user_team,
            R.id.btn_scan, R.id.btn_happy_time, R.id.btn_dance_team, R.id.btn_news, R.id.progressBar, R.id.btn_shopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_img:
                jumpToPersonal();
                break;
            case R.id.tv_user_team:
                jumpToDanceTeam();
                break;
            case R.id.btn_scan:
                jumpToScan();
                break;
            case R.id.btn_dance_team:
                jumpToDanceTeam();
                break;
            case R.id.btn_news:
                jumpToNews();
                break;

            case R.id.btn_happy_time:
                Toast.showText("敬请期待");
                break;
            case R.id.btn_sport_watch:
                jumpToSport();
                break;
            case R.id.btn_activity_center:
                jumpToActivity();
                break;
            case R.id.btn_dance_circle:
                jumpToDanceCircle();
                break;
            case R.id.btn_shopping:
                jumpToShopping();
                break;
        }
    }

    /**
     * The three stat blocks: dance force opens the user info screen, walk opens the same sport
     * screen as the watch card, and integral opens the points record.
     */
    @OnClick({R.id.btn_walk, R.id.btn_integral, R.id.btn_dance_force})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dance_force:
                jumpToUserInfo();
                break;
            case R.id.btn_walk:
                jumpToSport();
                break;
            case R.id.btn_integral:
                jumpToIntegralRecord();
                break;
        }
    }

    /**
     * Each jumpTo method pushes a new fragment instance with start, so this home fragment stays
     * underneath and back returns here.
     */
    public void jumpToUserInfo() {
        start(UserInfoFragment.newInstance());
    }

    public void jumpToSport() {
        start(SportInfoFragment.newInstance());
    }

    public void jumpToActivity() {
        start(ActivityHomeFragment.newInstance());
    }

    public void jumpToDanceCircle() {
        start(DanceCircleFragment.newInstance());
    }

    public void jumpToScan() {
        start(ScanFragment.newInstance());
    }

    public void jumpToShopping() {
        start(MallHomeFragment.newInstance());
    }

    public void jumpToNews() {
        start(NewsFragment.newInstance());
    }

    public void jumpToDanceTeam() {
        start(DanceTeamHomeFragment.newInstance());
    }

    public void jumpToPersonal() {
        start(PersonalFragment.newInstance());
    }

    public void jumpToIntegralRecord() {
        start(IntegralRecoardFragment.newInstance());
    }

    // 连续按2两次返回键，就退出应用程序
    // 返回true表示消费了点击事件，返回false，交由给依赖的Activity处理
    @Override
    public boolean onBackPressedSupport() {
        if (exit) {
            // System.exit(0) ends the whole process, not just the activity; the return after it is
            // not reached.
            System.exit(0);
            return true;
        } else {
            exit = true;
            Toast.showText("再按一次退出");
            // The Handler is made on the UI thread here, so the reset runs on that thread 1500 ms
            // later and reopens the window for the next first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 1500);
            return true;
        }
    }

    /**
     * Package-visible accessor for the hosting activity, for classes in this package that need it.
     */
    FragmentActivity getMactivity() {
        return _mActivity;
    }

}
