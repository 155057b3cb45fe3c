/*
 * Puts the RecyclerView with id rv from source into the fragment's rv field; unbind sets it back
 * to null and releases the fragment, so only one unbind succeeds.
 */
package com.telvinix.warmtimedido.fragment.user.armor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ArmorFragment_ViewBinding<T extends ArmorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArmorFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Without this the fragment would keep holding the list view after unbind.
    target.rv = null;

    this.target = null;
  }
}
