/*
 * Attaches the layout's player view to OfflinePlayerActivity's exoPlayerView field and clears it
 * again. findRequiredViewAsType throws if the view is missing or is not an ExoVideoView. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.telvinix.warmtimedido.fragment.home.my_download_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.R;

public class OfflinePlayerActivity_ViewBinding<T extends OfflinePlayerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfflinePlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", ExoVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exoPlayerView = null;

    this.target = null;
  }
}
