/*
 * Connects CertificateDialog's lv and btnCancle fields to views in a source view and releases them
 * on unbind. Each lookup throws if the id is missing or the view is of another class.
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

public class CertificateDialog_ViewBinding<T extends CertificateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CertificateDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.btnCancle = null;

    this.target = null;
  }
}
