/*
 * Binds the home page fragment's layout views into the fragment's fields and wires up click
 * handling, then tears both down again. The constructor looks up each view by resource id in the
 * given root and casts it to its declared type. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that forwards to the fragment's onClick or
 * onViewClicked. unbind() is meant to run once after construction: it nulls the fragment's fields,
 * detaches every listener it attached, and drops the target, so a second call throws.
 */
package com.telvinix.warmtimedido.fragment.home.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.view.PointPagerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic over the fragment type so one binder serves the fragment and its subclasses; target
 * stays non-null from construction until unbind, and unbind uses it as its cleared flag.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps a clicked view only so unbind can remove its listener; the
   * fragment's own field for the same view is cleared separately.
   */
  private View btnScanView;

  private View btnNewsView;

  private View headImgView;

  private View userTeamView;

  private View progressBarView;

  private View danceCircleView;

  private View activityCenterView;

  private View happyTimeView;

  private View sportWatchView;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing from
   * source or the view is not of the requested class. A layout that lacks any of these ids
   * therefore fails here rather than with a null field later.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable binding: found once, cast into the fragment field, saved
    // for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", AutoRelativeLayout.class);
    btnScanView = view;
    // With ButterKnife's debouncing listener, a click that arrives before the main thread runs the
    // posted re-enable is dropped, and that enable flag is shared by all such listeners. Quick
    // double taps therefore reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners in this group hand over the clicked view, so the fragment's single onClick
        // has to tell the sources apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'onClick'");
    target.btnNews = Utils.castView(view, R.id.btn_news, "field 'btnNews'", AutoRelativeLayout.class);
    btnNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a fragment field; they get no listener and
    // no private copy, so unbind only nulls them.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onClick'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_team, "field 'tvUserTeam' and method 'onClick'");
    target.tvUserTeam = Utils.castView(view, R.id.tv_user_team, "field 'tvUserTeam'", TextView.class);
    userTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.starGroup = Utils.findRequiredViewAsType(source, R.id.star_group, "field 'starGroup'", AutoLinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", AutoLinearLayout.class);
    target.ivDanceLevel = Utils.findRequiredViewAsType(source, R.id.iv_dance_level, "field 'ivDanceLevel'", ImageView.class);
    target.tvDanceLevel = Utils.findRequiredViewAsType(source, R.id.tv_dance_level, "field 'tvDanceLevel'", TextView.class);
    // The progress bar is clickable too and goes to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'onClick'");
    target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    progressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLevelProgress = Utils.findRequiredViewAsType(source, R.id.ll_level_progress, "field 'llLevelProgress'", AutoLinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", AutoLinearLayout.class);
    // pager is the PointPagerView that the presenter later fills with ad items.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", PointPagerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dance_circle, "field 'btnDanceCircle' and method 'onClick'");
    target.btnDanceCircle = Utils.castView(view, R.id.btn_dance_circle, "field 'btnDanceCircle'", CardView.class);
    danceCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_center, "field 'btnActivityCenter' and method 'onClick'");
    target.btnActivityCenter = Utils.castView(view, R.id.btn_activity_center, "field 'btnActivityCenter'", CardView.class);
    activityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMenu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'llMenu1'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_happy_time, "field 'btnHappyTime' and method 'onClick'");
    target.btnHappyTime = Utils.castView(view, R.id.btn_happy_time, "field 'btnHappyTime'", CardView.class);
    happyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sport_watch, "field 'btnSportWatch' and method 'onClick'");
    target.btnSportWatch = Utils.castView(view, R.id.btn_sport_watch, "field 'btnSportWatch'", CardView.class);
    sportWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWalk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'tvWalk'", TextView.class);
    // The walk, dance-force and integral entries route to onViewClicked rather than onClick, a
    // second handler on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_walk, "field 'btnWalk' and method 'onViewClicked'");
    target.btnWalk = Utils.castView(view, R.id.btn_walk, "field 'btnWalk'", AutoLinearLayout.class);
    walkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDanceForce = Utils.findRequiredViewAsType(source, R.id.tv_dance_force, "field 'tvDanceForce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dance_force, "field 'btnDanceForce' and method 'onViewClicked'");
    target.btnDanceForce = Utils.castView(view, R.id.btn_dance_force, "field 'btnDanceForce'", AutoLinearLayout.class);
    danceForceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_integral, "field 'btnIntegral' and method 'onViewClicked'");
    target.btnIntegral = Utils.castView(view, R.id.btn_integral, "field 'btnIntegral'", AutoLinearLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_shopping gets a listener but no fragment field, so shoppingView is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.btn_shopping, "method 'onClick'");
    shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dance_team, "field 'btnDanceTeam' and method 'onClick'");
    target.btnDanceTeam = Utils.castView(view, R.id.btn_dance_team, "field 'btnDanceTeam'", CardView.class);
    danceTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the view hierarchy be released even while the fragment
    // object lives on.
    target.btnScan = null;
    target.btnNews = null;
    target.rlToolbar = null;
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvUserTeam = null;
    target.starGroup = null;
    target.llUserName = null;
    target.ivDanceLevel = null;
    target.tvDanceLevel = null;
    target.progressBar = null;
    target.llLevelProgress = null;
    target.llInfo = null;
    target.pager = null;
    target.btnDanceCircle = null;
    target.btnActivityCenter = null;
    target.llMenu1 = null;
    target.btnHappyTime = null;
    target.btnSportWatch = null;
    target.tvWalk = null;
    target.btnWalk = null;
    target.tvDanceForce = null;
    target.btnDanceForce = null;
    target.tvIntegral = null;
    target.btnIntegral = null;
    target.btnDanceTeam = null;

    // Listeners are removed because each anonymous listener holds target; left attached, they
    // would keep the fragment reachable from the views.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnNewsView.setOnClickListener(null);
    btnNewsView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    userTeamView.setOnClickListener(null);
    userTeamView = null;
    progressBarView.setOnClickListener(null);
    progressBarView = null;
    danceCircleView.setOnClickListener(null);
    danceCircleView = null;
    activityCenterView.setOnClickListener(null);
    activityCenterView = null;
    happyTimeView.setOnClickListener(null);
    happyTimeView = null;
    sportWatchView.setOnClickListener(null);
    sportWatchView = null;
    walkView.setOnClickListener(null);
    walkView = null;
    danceForceView.setOnClickListener(null);
    danceForceView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    danceTeamView.setOnClickListener(null);
    danceTeamView = null;
    // The order of these pairs does not matter, since each one detaches and clears a different
    // view.
    shoppingView.setOnClickListener(null);
    shoppingView = null;

    // Clearing target is what makes the check at the top reject a repeat unbind.
    this.target = null;
  }

  /**
   * These saved-view fields are declared after unbind but are used the same way as those at the
   * top of the class.
   */
  private View walkView;

  private View danceForceView;

  private View integralView;

  private View danceTeamView;

  private View shoppingView;
}
