/*
 * Binds UserInfoFragment's annotated fields to the views inside source, and forwards clicks on six
 * clickable views to onViewClicked. The constructor looks up every required view. A missing id or
 * a view of the wrong type makes ButterKnife throw, naming the field in its message. unbind
 * reverses the work: it nulls each field in the fragment, removes the six listeners, and then
 * clears target. A second unbind call throws.
 */
package com.telvinix.warmtimedido.fragment.user.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * These six fields keep the clickable views, so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View view2131296598;

  private View view2131296346;

  private View view2131296319;

  private View view2131296324;

  private View view2131296344;

  private View view2131296350;

  @UiThread
  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the value is then copied into the matching
    // view-prefixed field.
    View view;
    // Plain fields are looked up and cast in one step; ButterKnife throws if the id is absent or
    // the type does not match.
    target.ivHomevcPersonalHeaderimg = Utils.findRequiredViewAsType(source, R.id.iv_homevc_personal_headerimg, "field 'ivHomevcPersonalHeaderimg'", ImageView.class);
    target.tvInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_info_nickname, "field 'tvInfoNickname'", TextView.class);
    target.llHomeUsername = Utils.findRequiredViewAsType(source, R.id.ll_home_username, "field 'llHomeUsername'", LinearLayout.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    target.ivUserTitle = Utils.findRequiredViewAsType(source, R.id.iv_user_title, "field 'ivUserTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTechnicalLevel = Utils.findRequiredViewAsType(source, R.id.tv_technical_level, "field 'tvTechnicalLevel'", TextView.class);
    // Clickable views are looked up first and cast afterwards, because the same view also receives
    // a listener. The description names both the field and onViewClicked, so an error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.m_btn_tv_technical_info, "field 'mBtnTvTechnicalInfo' and method 'onViewClicked'");
    target.mBtnTvTechnicalInfo = Utils.castView(view, R.id.m_btn_tv_technical_info, "field 'mBtnTvTechnicalInfo'", ConstraintLayout.class);
    view2131296598 = view;
    // DebouncingOnClickListener suppresses a click that follows another one too quickly, then
    // delegates through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, and that method tells the views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.tvRewards = Utils.findRequiredViewAsType(source, R.id.tv_rewards, "field 'tvRewards'", TextView.class);
    // The same lookup, cast, store and listen pattern repeats for the rewards view.
    view = Utils.findRequiredView(source, R.id.btn_rewards_info, "field 'btnRewardsInfo' and method 'onViewClicked'");
    target.btnRewardsInfo = Utils.castView(view, R.id.btn_rewards_info, "field 'btnRewardsInfo'", ConstraintLayout.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalRanking = Utils.findRequiredViewAsType(source, R.id.tv_personal_ranking, "field 'tvPersonalRanking'", TextView.class);
    target.ivUpPersonal = Utils.findRequiredViewAsType(source, R.id.iv_up_personal, "field 'ivUpPersonal'", ImageView.class);
    target.ivUpTeam = Utils.findRequiredViewAsType(source, R.id.iv_up_team, "field 'ivUpTeam'", ImageView.class);
    target.tvTeamRanking = Utils.findRequiredViewAsType(source, R.id.tv_team_ranking, "field 'tvTeamRanking'", TextView.class);
    // The leaderboard view is bound the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_dance_force_Leaderboard, "field 'btnDanceForceLeaderboard' and method 'onViewClicked'");
    target.btnDanceForceLeaderboard = Utils.castView(view, R.id.btn_dance_force_Leaderboard, "field 'btnDanceForceLeaderboard'", ConstraintLayout.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The equipment view is bound the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_equip_info, "field 'btnEquipInfo' and method 'onViewClicked'");
    target.btnEquipInfo = Utils.castView(view, R.id.btn_equip_info, "field 'btnEquipInfo'", ConstraintLayout.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record view is bound the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_recorde_info, "field 'btnRecordeInfo' and method 'onViewClicked'");
    target.btnRecordeInfo = Utils.castView(view, R.id.btn_recorde_info, "field 'btnRecordeInfo'", ConstraintLayout.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share view is cast to LinearLayout rather than ConstraintLayout, matching the field's
    // declared type.
    view = Utils.findRequiredView(source, R.id.btn_share_weixin_sub, "field 'btnShareWeixinSub' and method 'onViewClicked'");
    target.btnShareWeixinSub = Utils.castView(view, R.id.btn_share_weixin_sub, "field 'btnShareWeixinSub'", LinearLayout.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last plain field; the fragment's setData writes the equipment addition text here.
    target.tvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'tvAddition'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies target into a local first, so the null check and the clearing below act on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields releases the view references once the view hierarchy is
    // destroyed.
    target.ivHomevcPersonalHeaderimg = null;
    target.tvInfoNickname = null;
    target.llHomeUsername = null;
    target.ivTitleIcon = null;
    target.ivUserTitle = null;
    target.progressBar = null;
    target.tvTechnicalLevel = null;
    target.mBtnTvTechnicalInfo = null;
    target.tvRewards = null;
    target.btnRewardsInfo = null;
    target.tvPersonalRanking = null;
    target.ivUpPersonal = null;
    target.ivUpTeam = null;
    target.tvTeamRanking = null;
    target.btnDanceForceLeaderboard = null;
    target.btnEquipInfo = null;
    target.btnRecordeInfo = null;
    target.btnShareWeixinSub = null;
    target.tvAddition = null;

    // Each stored view must have its listener removed before the reference is dropped; otherwise
    // the listener keeps pointing at target.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    // Clearing target last makes any later unbind call fail at the null check.
    this.target = null;
  }
}
