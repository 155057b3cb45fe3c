/*
 * Binds two views from source into the fragment, the SwipeRefreshLayout under id refresh and the
 * RecyclerView under rv_product; unbind nulls both fields and the fragment reference, and a second
 * unbind throws IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.mall.productall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If either lookup throws, the fields assigned before it stay set.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both fields are cleared, so the fragment keeps neither view after unbind.
    target.refresh = null;
    target.rvProduct = null;

    this.target = null;
  }
}
