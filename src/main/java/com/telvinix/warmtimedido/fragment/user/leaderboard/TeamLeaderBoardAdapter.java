/*
 * Feeds a RecyclerView with one group of team ranking rows, with no headers or footers, from a
 * list shared with the caller. Each row shows ranking, team name, level text, team score, the team
 * photo and the thumbs-up count. It hides the personal level block and shows the star container. A
 * tap on a row's thumb button sends its position and entry to the ThumbListener.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.utils.DanceForceToLevel;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class TeamLeaderBoardAdapter extends GroupedRecyclerViewAdapter {
    private ThumbListener thumbListener;
    /**
     * Same list object that LeaderboardView clears and refills, so the row count follows its size
     * and an empty list shows no rows.
     */
    List<DancerTeamValueResponse.DanceTeamValueJson> data;

    public TeamLeaderBoardAdapter(Context context, List<DancerTeamValueResponse.DanceTeamValueJson> data) {
        super(context);
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // One group only, so childPosition indexes data directly.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Shares its row layout with the personal adapter, so both blocks exist in every row and
        // must be toggled on bind.
        return R.layout.include_leaderboard_dance_force;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        final TextView tvRankingNum = holder.get(R.id.tv_ranking_num);
        TextView tvUserName = holder.get(R.id.tv_user_name);
        TextView tvPersonalLevel = holder.get(R.id.tv_personal_level);
        TextView tvDanceForce = holder.get(R.id.tv_dance_force);
        ImageView ivHeadImg = holder.get(R.id.iv_head_img);
        ImageView ivPersonalLevel = holder.get(R.id.iv_personal_level);
        AutoLinearLayout btnThumb = holder.get(R.id.btn_thumb);
        final TextView tvThumbNum = holder.get(R.id.tv_thumb_num);
//个人等级（星星or普通）
        AutoLinearLayout containerViewPersonalLevel = holder.get(R.id.container_view_personal_level);
        AutoLinearLayout containerViewStar = holder.get(R.id.container_view_star);
        // The reverse of the personal adapter's toggle; it is reset on each bind because a held
        // view may have been bound earlier in another state.
        containerViewPersonalLevel.setVisibility(View.GONE);
        containerViewStar.setVisibility(View.VISIBLE);
//团队排行
        final DancerTeamValueResponse.DanceTeamValueJson danceTeamValueJson = data.get(childPosition);
        tvRankingNum.setText(danceTeamValueJson.getRanking() + "");
        // The row shows the team name, while LeaderboardView's header shows the entry's nickname.
        tvUserName.setText(danceTeamValueJson.getTeamName());
        // The team level is shown as text through the same converter used for personal levels.
        tvPersonalLevel.setText( DanceForceToLevel.getforce(danceTeamValueJson.getDanceTeamLevel()));
        tvDanceForce.setText(danceTeamValueJson.getDanceTeamValue() + "");
        // The image comes from the entry's photo value through GlideUtil rather than from a fixed
        // icon.
        GlideUtil.getIntance().setImageWithCache(danceTeamValueJson.getDanceTeamPhoto(),ivHeadImg);
        tvThumbNum.setText("(" + danceTeamValueJson.getThumbsUp() + ")");
        // Replaced on each bind so a reused row reports its current position and entry, which are
        // captured as finals.
        btnThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbListener.thumb(childPosition, danceTeamValueJson);
            }
        });
    }

    void setListener(ThumbListener thumbListener) {
        // Must be set before a thumb tap, since the click handler calls it directly.
        this.thumbListener = thumbListener;
    }

    public interface ThumbListener {
        void thumb(int position, DancerTeamValueResponse.DanceTeamValueJson danceTeamValueJson);
    }
}
