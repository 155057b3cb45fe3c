/*
 * Assigns the RecyclerView under id rv_rewards in source to the fragment's rvRewards field; unbind
 * nulls that field and its target, and any later unbind throws.
 */
package com.telvinix.warmtimedido.fragment.user.rewards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class RewardsFragment_ViewBinding<T extends RewardsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RewardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws instead of binding null if the view is missing or not a RecyclerView.
    target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRewards = null;

    this.target = null;
  }
}
