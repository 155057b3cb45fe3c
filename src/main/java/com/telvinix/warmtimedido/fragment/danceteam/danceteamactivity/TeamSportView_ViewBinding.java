/*
 * Connects a TeamSportView to its inflated layout. The constructor looks up six text views and the
 * join button by resource id, stores them in the target's fields and routes button clicks to
 * onViewClicked. unbind reverses each of these steps. Construction must come first, and unbind may
 * run only once, because a second call finds target null and throws.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TeamSportView_ViewBinding<T extends TeamSportView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnJoin so that unbind can still detach the listener after it has
   * nulled the target's field.
   */
  private View btnJoinView;

  @UiThread
  public TeamSportView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // so the layout must contain all seven views.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityPlace = Utils.findRequiredViewAsType(source, R.id.tv_activity_place, "field 'tvActivityPlace'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.tvActivityReportDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_report_date, "field 'tvActivityReportDate'", TextView.class);
    target.tvActivityJoinedNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_joined_num, "field 'tvActivityJoinedNum'", TextView.class);
    target.tvActivityDescription = Utils.findRequiredViewAsType(source, R.id.tv_activity_description, "field 'tvActivityDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActivityName = null;
    target.tvActivityPlace = null;
    target.tvActivityDate = null;
    target.tvActivityReportDate = null;
    target.tvActivityJoinedNum = null;
    target.tvActivityDescription = null;
    target.btnJoin = null;

    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    this.target = null;
  }
}
