/*
 * Connects TeamActivityBuyDialog's list and cancel-button fields to the inflated views and nulls
 * them in unbind. No listeners are attached here, since the dialog sets its own. A missing or
 * mistyped view id throws at bind time, and a second unbind throws.
 */
package com.telvinix.warmtimedido.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TeamActivityBuyDialog_ViewBinding<T extends TeamActivityBuyDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TeamActivityBuyDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.btnCancle = null;

    this.target = null;
  }
}
