/*
 * Fills the dialog's list and cancel fields from the source view and clears them again on unbind.
 * No click listeners are attached because the dialog registers its own in initView, so only the
 * two field references need undoing.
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

public class WxPayOrAliPayDialog_ViewBinding<T extends WxPayOrAliPayDialog> implements Unbinder {
    protected T target;

    @UiThread
    public WxPayOrAliPayDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv = null;
        target.btnCancle = null;

        this.target = null;
    }
}
