/*
 * Stores the RecyclerView with id rv_watch_list from source in the fragment's rvWatchList field;
 * unbind nulls that field and the held fragment, after which unbind throws if called again.
 */
package com.telvinix.warmtimedido.fragment.sport.smartwristband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class SmartWristbandFragment_ViewBinding<T extends SmartWristbandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SmartWristbandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if rv_watch_list is missing from source or has another view type.
    target.rvWatchList = Utils.findRequiredViewAsType(source, R.id.rv_watch_list, "field 'rvWatchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWatchList = null;

    this.target = null;
  }
}
