/*
 * Binds ImageDialog's pager field and routes clicks on it to onViewClicked, then undoes both on
 * unbind. The constructor keeps the clicked view in viewClicked so that unbind can remove the
 * listener it set. DebouncingOnClickListener ignores repeated clicks that arrive before the first
 * one has finished being processed.
 */
package com.telvinix.warmtimedido.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ImageDialog_ViewBinding<T extends ImageDialog> implements Unbinder {
  protected T target;

  private View viewClicked;

  @UiThread
  public ImageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = Utils.castView(view, R.id.view, "field 'view'", ViewPager.class);
    viewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;

    // The anonymous listener holds target, so removing it keeps the pager from keeping the
    // released dialog reachable.
    viewClicked.setOnClickListener(null);
    viewClicked = null;

    this.target = null;
  }
}
