/*
 * Connects the points fragment's view fields and date-button click to views found inside a root
 * view, and disconnects them again on unbind. The constructor looks up each id and throws if a
 * view is missing or has the wrong type. It keeps the date button separately, so unbind can remove
 * its click listener after nulling the fragment's fields. An instance can be unbound only once.
 */
package com.telvinix.warmtimedido.fragment.home.integralrecord;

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

public class IntegralRecoardFragment_ViewBinding<T extends IntegralRecoardFragment> implements Unbinder {
  protected T target;

  /**
   * Held here because unbind nulls target.btnChooseDate before it removes this view's listener.
   */
  private View btnChooseDateView;

  @UiThread
  public IntegralRecoardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_total, "field 'tvMonthTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_date, "field 'btnChooseDate' and method 'onViewClicked'");
    target.btnChooseDate = Utils.castView(view, R.id.btn_choose_date, "field 'btnChooseDate'", AutoLinearLayout.class);
    btnChooseDateView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvIntegralRecord = Utils.findRequiredViewAsType(source, R.id.rv_integral_record, "field 'rvIntegralRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalIntegral = null;
    target.tvDate = null;
    target.tvMonthTotal = null;
    target.btnChooseDate = null;
    target.rvIntegralRecord = null;

    // Removing the listener drops the view's reference to the fragment.
    btnChooseDateView.setOnClickListener(null);
    btnChooseDateView = null;

    this.target = null;
  }
}
