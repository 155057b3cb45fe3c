/*
 * Connects a LeaderBoardFragment to its inflated view. The constructor looks up the three tab
 * RadioButtons and the ViewPager by id, each required and cast to its type, and resolves the white
 * and orange colors against the context's theme. unbind nulls the four view fields and drops the
 * target, so a second call throws IllegalStateException; the two int colors keep their values.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class LeaderBoardFragment_ViewBinding<T extends LeaderBoardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LeaderBoardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing or has the
    // wrong type.
    target.rbPersonalRanking = Utils.findRequiredViewAsType(source, R.id.rb_personal_ranking, "field 'rbPersonalRanking'", RadioButton.class);
    target.rbPersonalRankingInTeam = Utils.findRequiredViewAsType(source, R.id.rb_personal_ranking_in_team, "field 'rbPersonalRankingInTeam'", RadioButton.class);
    target.rbTeamRanking = Utils.findRequiredViewAsType(source, R.id.rb_team_ranking, "field 'rbTeamRanking'", RadioButton.class);
    target.vpLeaderBoard = Utils.findRequiredViewAsType(source, R.id.vp_leader_board, "field 'vpLeaderBoard'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.orange = Utils.getColor(res, theme, R.color.bt_color_orange_fill);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbPersonalRanking = null;
    target.rbPersonalRankingInTeam = null;
    target.rbTeamRanking = null;
    target.vpLeaderBoard = null;

    this.target = null;
  }
}
