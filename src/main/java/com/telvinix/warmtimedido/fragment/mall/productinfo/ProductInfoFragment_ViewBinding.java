/*
 * Connects ProductInfoFragment's annotated view fields to views found by id under the given root,
 * and sends taps on the buy button to onViewClicked; unbind undoes all of this. The constructor
 * does every lookup at once and fails if a required view is missing or has the wrong type. unbind
 * may run only once, because it throws when the target has already been cleared.
 */
package com.telvinix.warmtimedido.fragment.mall.productinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ProductInfoFragment_ViewBinding<T extends ProductInfoFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnBuyView;

  @UiThread
  public ProductInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.containerInfo = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'containerInfo'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // The lookup message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    // The debouncing listener drops taps that come in rapid succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvTransportPrice = null;
    target.tvStorage = null;
    target.containerInfo = null;
    target.sv = null;
    target.btnBuy = null;
    target.ivProduct = null;

    // Clearing the listener stops the button from holding a reference back to the fragment.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    this.target = null;
  }
}
