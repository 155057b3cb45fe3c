/*
 * Connects a TeamInfoView to its inflated layout. The constructor looks up each required child
 * view, stores it in the target's field and attaches debouncing click listeners, and unbind
 * reverses all of this. The four clickable views are also kept in fields here so their listeners
 * can be removed later. Three buttons call onViewClicked(View), and the exit button calls the
 * no-argument onViewClicked.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TeamInfoView_ViewBinding<T extends TeamInfoView> implements Unbinder {
  /**
   * This is null after unbind, and that is how a second unbind is detected.
   */
  protected T target;

  private View view2131296349;

  private View view2131296334;

  private View view2131296354;

  private View view2131296325;

  @UiThread
  public TeamInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.ivTeam = Utils.findRequiredViewAsType(source, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamLeader = Utils.findRequiredViewAsType(source, R.id.tv_team_leader, "field 'tvTeamLeader'", TextView.class);
    target.tvTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_team_introduction, "field 'tvTeamIntroduction'", TextView.class);
    target.groupStarLevel = Utils.findRequiredViewAsType(source, R.id.group_star_level, "field 'groupStarLevel'", AutoLinearLayout.class);
    target.ivTeamQrCode = Utils.findRequiredViewAsType(source, R.id.iv_team_qr_code, "field 'ivTeamQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_qrcode, "field 'btnShareQrcode' and method 'onViewClicked'");
    target.btnShareQrcode = Utils.castView(view, R.id.btn_share_qrcode, "field 'btnShareQrcode'", AutoLinearLayout.class);
    view2131296349 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not reach the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member, "field 'btnMember' and method 'onViewClicked'");
    target.btnMember = Utils.castView(view, R.id.btn_member, "field 'btnMember'", AutoRelativeLayout.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_team_rewards, "field 'btnTeamRewards' and method 'onViewClicked'");
    target.btnTeamRewards = Utils.castView(view, R.id.btn_team_rewards, "field 'btnTeamRewards'", AutoRelativeLayout.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_team, "field 'btnExitTeam' and method 'onViewClicked'");
    target.btnExitTeam = Utils.castView(view, R.id.btn_exit_team, "field 'btnExitTeam'", Button.class);
    view2131296325 = view;
    // The exit button maps to the no-argument overload, so the tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTeam = null;
    target.tvTeamName = null;
    target.tvTeamLeader = null;
    target.tvTeamIntroduction = null;
    target.groupStarLevel = null;
    target.ivTeamQrCode = null;
    target.btnShareQrcode = null;
    target.btnMember = null;
    target.btnTeamRewards = null;
    target.btnExitTeam = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the target.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;

    this.target = null;
  }
}
