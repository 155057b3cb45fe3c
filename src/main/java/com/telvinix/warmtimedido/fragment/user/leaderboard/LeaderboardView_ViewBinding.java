/*
 * Finds each view field of a LeaderboardView inside a given root view and casts it to its declared
 * type. It also wires the thumb button to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the click listener, and it may run only once.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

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
import com.zhy.autolayout.AutoLinearLayout;

public class LeaderboardView_ViewBinding<T extends LeaderboardView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnThumbClickView;

  @UiThread
  public LeaderboardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has a
    // different type.
    target.tvRankingNum = Utils.findRequiredViewAsType(source, R.id.tv_ranking_num, "field 'tvRankingNum'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_thumb, "field 'btnThumb' and method 'onViewClicked'");
    target.btnThumb = Utils.castView(view, R.id.btn_thumb, "field 'btnThumb'", AutoLinearLayout.class);
    btnThumbClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one already accepted,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.containerView1 = Utils.findRequiredViewAsType(source, R.id.container_view_1, "field 'containerView1'", AutoLinearLayout.class);
    target.ivPersonalLevel = Utils.findRequiredViewAsType(source, R.id.iv_personal_level, "field 'ivPersonalLevel'", ImageView.class);
    target.tvPersonalLevel = Utils.findRequiredViewAsType(source, R.id.tv_personal_level, "field 'tvPersonalLevel'", TextView.class);
    target.containerViewPersonalLevel = Utils.findRequiredViewAsType(source, R.id.container_view_personal_level, "field 'containerViewPersonalLevel'", AutoLinearLayout.class);
    target.containerViewStar = Utils.findRequiredViewAsType(source, R.id.container_view_star, "field 'containerViewStar'", AutoLinearLayout.class);
    target.tvDanceForce = Utils.findRequiredViewAsType(source, R.id.tv_dance_force, "field 'tvDanceForce'", TextView.class);
    target.rvLeaderboard = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard, "field 'rvLeaderboard'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRankingNum = null;
    target.ivHeadImg = null;
    target.btnThumb = null;
    target.containerView1 = null;
    target.ivPersonalLevel = null;
    target.tvPersonalLevel = null;
    target.containerViewPersonalLevel = null;
    target.containerViewStar = null;
    target.tvDanceForce = null;
    target.rvLeaderboard = null;
    target.tvUserName = null;
    target.tvThumbNum = null;

    // Removing the listener stops a later click from calling into a target whose fields are now
    // null.
    btnThumbClickView.setOnClickListener(null);
    btnThumbClickView = null;

    this.target = null;
  }
}
