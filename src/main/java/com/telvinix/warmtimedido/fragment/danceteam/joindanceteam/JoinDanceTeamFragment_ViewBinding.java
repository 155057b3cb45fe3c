/*
 * Connects the viewTeamInfo field of a JoinDanceTeamFragment to its view and later releases it.
 * The constructor finds the required view by id and assigns the field. unbind clears the field and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.danceteam.joindanceteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.TeamInfoView;

public class JoinDanceTeamFragment_ViewBinding<T extends JoinDanceTeamFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JoinDanceTeamFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not a TeamInfoView.
    target.viewTeamInfo = Utils.findRequiredViewAsType(source, R.id.view_team_info, "field 'viewTeamInfo'", TeamInfoView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewTeamInfo = null;

    this.target = null;
  }
}
