/*
 * Looks up the RecyclerView with id rv_member in source and assigns it to the fragment's rvMember
 * field; unbind sets that field and the stored target to null, and a second unbind throws.
 */
package com.telvinix.warmtimedido.fragment.danceteam.team_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class TeamMemberFragment_ViewBinding<T extends TeamMemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeamMemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMember = null;

    // With target null, the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
