/*
 * Binds the order-confirmation screen's views from an inflated layout into the target fragment's
 * fields, and connects three of them (buy, add-address and address card) to the fragment's single
 * onViewClicked handler. The constructor looks up each required view by id and casts it to the
 * field's type, and fails at once if a view is missing or has the wrong type. unbind reverses
 * this: it nulls all thirteen fields, detaches the three click listeners and drops the target, so
 * it can be called only once per binding.
 */
package com.telvinix.warmtimedido.fragment.mall.firmorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FirmOrderFragment_ViewBinding<T extends FirmOrderFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View btnBuyView;

  private View btnAddAddressView;

  private View btnAddressView;

  @UiThread
  public FirmOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This two-step lookup keeps the raw View so a listener can be attached and the view
    // remembered for unbind; the description string goes into the exception message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so the fragment must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", TextView.class);
    target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", AutoLinearLayout.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", CardView.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBuy = null;
    target.ivProductImage = null;
    target.tvProductColor = null;
    target.tvProductSize = null;
    target.btnAddAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.btnAddress = null;
    target.tvProductPrice = null;
    target.tvTransportPrice = null;
    target.tvTotal = null;
    target.tvProductName = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;

    // Clearing target last is what makes the check above reject any later call.
    this.target = null;
  }
}
