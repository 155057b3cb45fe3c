/*
 * Connects SportInfoFragment's annotated fields to views found under a given root and wires two
 * click targets to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on target, then resolves the orange colour from the source view's
 * context theme. unbind reverses this: it nulls every view field, removes both click listeners and
 * drops target, so a second call throws IllegalStateException. The fragment creates this object
 * through ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.sport.sportinfo;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.view.CircleProgressBar;
import com.zhy.autolayout.AutoLinearLayout;

public class SportInfoFragment_ViewBinding<T extends SportInfoFragment> implements Unbinder {
  /**
   * Set between construction and unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * This field and view2131296348 hold the two clickable views only so that unbind can detach
   * their listeners.
   */
  private View view2131296345;

  private View view2131296348;

  @UiThread
  public SportInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing under source, so a
    // layout that drops one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_refresh_walk, "field 'btnRefreshWalk' and method 'onViewClicked'");
    target.btnRefreshWalk = Utils.castView(view, R.id.btn_refresh_walk, "field 'btnRefreshWalk'", AutoLinearLayout.class);
    view2131296345 = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_target, "field 'btnSetTarget' and method 'onViewClicked'");
    target.btnSetTarget = Utils.castView(view, R.id.btn_set_target, "field 'btnSetTarget'", AutoLinearLayout.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for fields that have no click
    // handler.
    target.progressWalk = Utils.findRequiredViewAsType(source, R.id.progress_walk, "field 'progressWalk'", CircleProgressBar.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", AutoLinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.vpCharts = Utils.findRequiredViewAsType(source, R.id.vp_charts, "field 'vpCharts'", ViewPager.class);
    target.tvTotalWalk = Utils.findRequiredViewAsType(source, R.id.tv_total_walk, "field 'tvTotalWalk'", TextView.class);
    target.tvWalkPerDay = Utils.findRequiredViewAsType(source, R.id.tv_walk_per_day, "field 'tvWalkPerDay'", TextView.class);
    target.tvIntegralByWalk = Utils.findRequiredViewAsType(source, R.id.tv_integral_by_walk, "field 'tvIntegralByWalk'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tvCalories'", TextView.class);

    Context context = source.getContext();
    // The colour is a primitive int, so unbind has nothing to clear for it.
    target.orange = Utils.getColor(context.getResources(), context.getTheme(), R.color.bt_color_orange_fill);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnRefreshWalk = null;
    target.btnSetTarget = null;
    target.progressWalk = null;
    target.tvTarget = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.llTab = null;
    target.tvDate = null;
    target.vpCharts = null;
    target.tvTotalWalk = null;
    target.tvWalkPerDay = null;
    target.tvIntegralByWalk = null;
    target.tvCalories = null;

    // Listeners are detached so these views no longer call into a fragment whose view has been
    // destroyed.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    this.target = null;
  }
}
