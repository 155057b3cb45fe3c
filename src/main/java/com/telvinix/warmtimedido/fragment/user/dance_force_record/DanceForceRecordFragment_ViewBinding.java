/*
 * Connects DanceForceRecordFragment's annotated fields to views in the inflated layout and routes
 * clicks on btn_choose_date to onViewClicked. The constructor looks up each required view by id
 * and assigns it to the target. unbind reverses this by nulling those fields and removing the
 * click listener, and a binding can be cleared only once.
 */
package com.telvinix.warmtimedido.fragment.user.dance_force_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DanceForceRecordFragment_ViewBinding<T extends DanceForceRecordFragment> implements Unbinder {
  protected T target;

  private View btnChooseDateView;

  @UiThread
  public DanceForceRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.tvTotalDanceForce = Utils.findRequiredViewAsType(source, R.id.tv_total_dance_force, "field 'tvTotalDanceForce'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_total, "field 'tvMonthTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_date, "field 'btnChooseDate' and method 'onViewClicked'");
    target.btnChooseDate = Utils.castView(view, R.id.btn_choose_date, "field 'btnChooseDate'", AutoLinearLayout.class);
    // Kept so that unbind can still detach the listener after the target's field has been nulled.
    btnChooseDateView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvDanceForceRecord = Utils.findRequiredViewAsType(source, R.id.rv_dance_force_record, "field 'rvDanceForceRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalDanceForce = null;
    target.tvDate = null;
    target.tvMonthTotal = null;
    target.btnChooseDate = null;
    target.rvDanceForceRecord = null;

    // Removing the listener stops later clicks from calling into a fragment whose views are gone.
    btnChooseDateView.setOnClickListener(null);
    btnChooseDateView = null;

    this.target = null;
  }
}
