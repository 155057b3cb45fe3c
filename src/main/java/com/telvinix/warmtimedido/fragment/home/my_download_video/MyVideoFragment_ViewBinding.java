/*
 * Fetches the RecyclerView with id rv_my_video from source into the fragment's rvMyVideo field;
 * unbind nulls that field and its own fragment reference, so a repeated unbind throws.
 */
package com.telvinix.warmtimedido.fragment.home.my_download_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class MyVideoFragment_ViewBinding<T extends MyVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws rather than leaving rvMyVideo null when the view is missing.
    target.rvMyVideo = Utils.findRequiredViewAsType(source, R.id.rv_my_video, "field 'rvMyVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyVideo = null;

    this.target = null;
  }
}
