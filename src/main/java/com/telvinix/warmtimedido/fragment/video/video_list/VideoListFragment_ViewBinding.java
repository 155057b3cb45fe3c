/*
 * Binds the RecyclerView found under id rv_video_list in source into the fragment's rvVideoList
 * field; unbind nulls it and drops the fragment, so unbinding twice throws.
 */
package com.telvinix.warmtimedido.fragment.video.video_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view under rv_video_list or it is not a RecyclerView.
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvVideoList = null;

    this.target = null;
  }
}
