/*
 * Binds TeamBuyView's annotated fields to views found under a source view, and wires the pay
 * button's click to onViewClicked. unbind undoes all of this. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field concerned.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TeamBuyView_ViewBinding<T extends TeamBuyView> implements Unbinder {
  protected T target;

  /**
   * Holds the pay button so unbind can remove its click listener.
   */
  private View view2131296339;

  @UiThread
  public TeamBuyView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // castView checks that the found view really is a Button before it is assigned.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296339 = view;
    // DebouncingOnClickListener drops rapid repeat clicks until the next frame, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.ivProdduct = Utils.findRequiredViewAsType(source, R.id.iv_prodduct, "field 'ivProdduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProgressIntegral = Utils.findRequiredViewAsType(source, R.id.tv_progress_integral, "field 'tvProgressIntegral'", TextView.class);
    target.progressBarIntegral = Utils.findRequiredViewAsType(source, R.id.progressBar_integral, "field 'progressBarIntegral'", ProgressBar.class);
    target.tvProgressMnoney = Utils.findRequiredViewAsType(source, R.id.tv_progress_mnoney, "field 'tvProgressMnoney'", TextView.class);
    target.progressBarMoney = Utils.findRequiredViewAsType(source, R.id.progressBar_money, "field 'progressBarMoney'", ProgressBar.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPay = null;
    target.tvActivityName = null;
    target.tvActivityDate = null;
    target.ivProdduct = null;
    target.tvProductName = null;
    target.tvProductDescription = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.tvProgressIntegral = null;
    target.progressBarIntegral = null;
    target.tvProgressMnoney = null;
    target.progressBarMoney = null;
    target.tvDescription = null;

    // Removing the listener drops the button's reference to the target through the anonymous
    // listener.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;

    // Clearing target marks the bindings as released for the check at the top.
    this.target = null;
  }
}
