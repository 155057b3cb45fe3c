/*
 * Binds the RecyclerView under id rv_team_video into the fragment's rvTeamVideo field and, on
 * unbind, nulls that field and the held target; unbinding a second time throws
 * IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.danceteam.video_mange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class VideoMangeFragment_ViewBinding<T extends VideoMangeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoMangeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTeamVideo = Utils.findRequiredViewAsType(source, R.id.rv_team_video, "field 'rvTeamVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only when unbind has already run once, since it alone clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTeamVideo = null;

    this.target = null;
  }
}
