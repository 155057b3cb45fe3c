/*
 * Sets DatePop's lvDate field to the ListView with id lv_date in source; unbind resets that field
 * and this object's target to null, so a second unbind throws.
 */
package com.telvinix.warmtimedido.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class DatePop_ViewBinding<T extends DatePop> implements Unbinder {
  protected T target;

  @UiThread
  public DatePop_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when source lacks lv_date or that view is not a ListView.
    target.lvDate = Utils.findRequiredViewAsType(source, R.id.lv_date, "field 'lvDate'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvDate = null;

    this.target = null;
  }
}
