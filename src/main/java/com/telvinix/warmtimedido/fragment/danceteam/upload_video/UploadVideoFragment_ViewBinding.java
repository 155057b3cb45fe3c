/*
 * Assigns the RecyclerView with id rv_add_video from source to the fragment's rvAddVideo field;
 * unbind reverses this and forgets the fragment, so it may run only once per binding.
 */
package com.telvinix.warmtimedido.fragment.danceteam.upload_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class UploadVideoFragment_ViewBinding<T extends UploadVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UploadVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source lacks rv_add_video or that view is not a RecyclerView.
    target.rvAddVideo = Utils.findRequiredViewAsType(source, R.id.rv_add_video, "field 'rvAddVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAddVideo = null;

    this.target = null;
  }
}
