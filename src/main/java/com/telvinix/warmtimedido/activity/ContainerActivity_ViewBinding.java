/*
 * Butter Knife binding for ContainerActivity: the constructor finds the required fm_container
 * FrameLayout in the source view and stores it in the activity's fmContainer field. unbind clears
 * that field and the stored target, so a second unbind throws.
 */
package com.telvinix.warmtimedido.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ContainerActivity_ViewBinding<T extends ContainerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContainerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmContainer = null;

    this.target = null;
  }
}
