/*
 * Puts the FrameLayout found under id layout_container into the fragment's layoutContainer field;
 * unbind later nulls it and drops the fragment reference, so calling unbind twice throws.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TeamActivityFragment_ViewBinding<T extends TeamActivityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeamActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field stops the fragment from keeping a view it no longer shows.
    target.layoutContainer = null;

    this.target = null;
  }
}
