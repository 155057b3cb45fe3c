/*
 * Connects StarCoachFragment's view fields to the views in the inflated layout and wires the like
 * button to onViewClicked. The constructor looks up each id in source and assigns it to the
 * matching field on target. unbind undoes this: it nulls every field, detaches the button's
 * listener and drops target, so a second call throws.
 */
package com.telvinix.warmtimedido.fragment.video.starcoach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class StarCoachFragment_ViewBinding<T extends StarCoachFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the like button so unbind can remove its click listener.
   */
  private View view2131296355;

  @UiThread
  public StarCoachFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivCoachTop = Utils.findRequiredViewAsType(source, R.id.iv_coach_top, "field 'ivCoachTop'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.tvCoachIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_coach_introduction, "field 'tvCoachIntroduction'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.rvCoachVideo = Utils.findRequiredViewAsType(source, R.id.rv_coach_video, "field 'rvCoachVideo'", RecyclerView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
    View view;
    // Looked up and cast in two steps because the same view is stored as a field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_thumb, "field 'btnThumb' and method 'onViewClicked'");
    target.btnThumb = Utils.castView(view, R.id.btn_thumb, "field 'btnThumb'", AutoRelativeLayout.class);
    view2131296355 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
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
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCoachTop = null;
    target.tvCoachName = null;
    target.tvCoachIntroduction = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.rvCoachVideo = null;
    target.tvThumbNum = null;
    target.btnThumb = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    // Dropping target also marks this binding as already cleared.
    this.target = null;
  }
}
