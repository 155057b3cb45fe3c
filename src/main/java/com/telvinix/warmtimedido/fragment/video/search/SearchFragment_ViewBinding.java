/*
 * Connects SearchFragment's history tag layout and recommend list fields to views found by id in
 * the given root view, and sets them back to null on unbind. The target is held until unbind,
 * which may run only once.
 */
package com.telvinix.warmtimedido.fragment.video.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change shows up here as a crash.
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", TagFlowLayout.class);
    target.rvRecommendVideo = Utils.findRequiredViewAsType(source, R.id.rv_recommend_video, "field 'rvRecommendVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flSearchHistory = null;
    target.rvRecommendVideo = null;

    this.target = null;
  }
}
