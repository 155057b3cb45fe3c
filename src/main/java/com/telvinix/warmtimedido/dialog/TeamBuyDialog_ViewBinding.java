/*
 * Connects the six annotated fields of TeamBuyDialog to views in the inflated layout and nulls
 * them in unbind. No click listeners are set here, because the dialog registers its own in
 * initView. Each lookup throws if its id is absent or its view has another type, so the layout
 * must hold all six views.
 */
package com.telvinix.warmtimedido.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TeamBuyDialog_ViewBinding<T extends TeamBuyDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TeamBuyDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", RelativeLayout.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", RelativeLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks the binding as live. It is cleared last, so a repeated unbind throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.btnCancle = null;
    target.etIntegral = null;
    target.etMoney = null;
    target.btnSubmit = null;
    target.view = null;

    this.target = null;
  }
}
