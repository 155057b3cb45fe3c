/*
 * Connects DanceTeamHomeFragment's annotated fields to the inflated layout. It looks up each
 * required view by id with the expected type and resolves the two colours against the current
 * theme. Both buttons get debouncing click listeners that forward to onViewClicked. unbind
 * reverses this: it nulls every bound field, detaches the two listeners, and throws if called a
 * second time.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DanceTeamHomeFragment_ViewBinding<T extends DanceTeamHomeFragment> implements Unbinder {
  protected T target;

  private View viewBtnScan;

  private View viewBtnCreateTeam;

  @UiThread
  public DanceTeamHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rbMyTeam = Utils.findRequiredViewAsType(source, R.id.rb_my_team, "field 'rbMyTeam'", RadioButton.class);
    target.rbActivity = Utils.findRequiredViewAsType(source, R.id.rb_activity, "field 'rbActivity'", RadioButton.class);
    target.rbTeamVideo = Utils.findRequiredViewAsType(source, R.id.rb_team_video, "field 'rbTeamVideo'", RadioButton.class);
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'wrapper'", AutoLinearLayout.class);
    target.vpTeam = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vpTeam'", ViewPager.class);
    // The button view is looked up and cast in two steps so the raw view can also be stored for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    viewBtnScan = view;
    // DebouncingOnClickListener passes the click to onViewClicked, which then branches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_team, "field 'btnCreateTeam' and method 'onViewClicked'");
    target.btnCreateTeam = Utils.castView(view, R.id.btn_create_team, "field 'btnCreateTeam'", Button.class);
    viewBtnCreateTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewTeamHome = Utils.findRequiredViewAsType(source, R.id.view_team_home, "field 'viewTeamHome'", AutoLinearLayout.class);

    // The colours are read with the context's theme, so themed colour resources resolve the same
    // way as in the layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.orange = Utils.getColor(res, theme, R.color.bt_color_orange_fill);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "already unbound" marker; it is set to null at the end, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbMyTeam = null;
    target.rbActivity = null;
    target.rbTeamVideo = null;
    target.wrapper = null;
    target.vpTeam = null;
    target.btnScan = null;
    target.btnCreateTeam = null;
    target.viewTeamHome = null;

    // Listeners are cleared before the stored view references are dropped, so the buttons no
    // longer point back to the fragment.
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewBtnCreateTeam.setOnClickListener(null);
    viewBtnCreateTeam = null;

    this.target = null;
  }
}
