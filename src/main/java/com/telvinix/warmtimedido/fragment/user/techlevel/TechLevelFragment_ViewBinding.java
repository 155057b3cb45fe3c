/*
 * Looks up the RecyclerView with id rv_tech in source for the fragment's rvTech field; unbind
 * clears that field and the stored fragment, so a repeated unbind throws IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.user.techlevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TechLevelFragment_ViewBinding<T extends TechLevelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TechLevelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws when rv_tech is absent from source or is not a RecyclerView.
    target.rvTech = Utils.findRequiredViewAsType(source, R.id.rv_tech, "field 'rvTech'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTech = null;

    this.target = null;
  }
}
