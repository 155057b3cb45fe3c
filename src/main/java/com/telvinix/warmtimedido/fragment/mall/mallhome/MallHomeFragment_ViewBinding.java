/*
 * Looks up the mall home screen's pager, recommendation list and all-products entry by id and
 * stores them in the fragment's fields, and fails at once if any view is missing or has the wrong
 * type. unbind nulls those three fields and drops the target. A second call to unbind throws,
 * because the first call cleared the target.
 */
package com.telvinix.warmtimedido.fragment.mall.mallhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MallHomeFragment_ViewBinding<T extends MallHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MallHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pointPagerMall = Utils.findRequiredViewAsType(source, R.id.point_pager_mall, "field 'pointPagerMall'", MallPointPagerView.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
    target.productAll = Utils.findRequiredViewAsType(source, R.id.product_all, "field 'productAll'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pointPagerMall = null;
    target.rvCommend = null;
    target.productAll = null;

    this.target = null;
  }
}
