/*
 * Connects ProductChooseDialog's annotated fields to views in the inflated layout, routes
 * cancel-button clicks to its onViewClicked, and undoes both in unbind. Each required lookup
 * throws if its id is missing or its view has the wrong type, so the layout must contain all five
 * views.
 */
package com.telvinix.warmtimedido.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.view.AutoRadioGroup;

public class ProductChooseDialog_ViewBinding<T extends ProductChooseDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View btnCancleView;

  @UiThread
  public ProductChooseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rgColor = Utils.findRequiredViewAsType(source, R.id.rg_color, "field 'rgColor'", AutoRadioGroup.class);
    target.rgSize = Utils.findRequiredViewAsType(source, R.id.rg_size, "field 'rgSize'", AutoRadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", RelativeLayout.class);
    btnCancleView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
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
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvPrice = null;
    target.rgColor = null;
    target.rgSize = null;
    target.btnCancle = null;

    btnCancleView.setOnClickListener(null);
    btnCancleView = null;

    this.target = null;
  }
}
