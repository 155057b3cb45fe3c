/*
 * Feeds a RecyclerView with one group of personal ranking rows, with no headers or footers, drawn
 * from a list owned by the caller. Each row shows ranking, nickname, level text, score, a
 * sex-based head icon and the thumbs-up count. A tap on its thumb button reports the row's
 * position and entry to the ThumbListener.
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

//个人排行适配
public class PersonalleaderBoardAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Shared with the caller by reference. getChildrenCount reads its current size, so refilling
     * it and notifying the adapter changes the rows, and an empty list shows none.
     */
    List<DancerValueResponse.DanceValueJson> data;
    private ThumbListener thumbListener;

    public PersonalleaderBoardAdapter(Context context, List<DancerValueResponse.DanceValueJson> data) {
        super(context);
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // A single group holds every row, so childPosition is the index into data.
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
        // The team adapter uses this same row layout, which is why each bind sets the visibility
        // of the level and star blocks.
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
        TextView tvThumbNum = holder.get(R.id.tv_thumb_num);
//个人等级（星星or普通）
        AutoLinearLayout containerViewPersonalLevel = holder.get(R.id.container_view_personal_level);
        AutoLinearLayout containerViewStar = holder.get(R.id.container_view_star);
        // Visibility is set on every bind because holders are reused and the shared layout carries
        // both blocks.
        containerViewPersonalLevel.setVisibility(View.VISIBLE);
        containerViewStar.setVisibility(View.GONE);

        final DancerValueResponse.DanceValueJson danceValueJson = data.get(childPosition);
        tvRankingNum.setText(danceValueJson.getRanking() + "");
        tvUserName.setText(danceValueJson.getNickUserName());
        // DanceForceToLevel turns the numeric level into its display text.
        tvPersonalLevel.setText(DanceForceToLevel.getforce(danceValueJson.getDanceLevel()));
        tvDanceForce.setText(danceValueJson.getDancerValue() + "");
        // Code 0 picks the boy icon; anything else picks the girl icon.
        ivHeadImg.setImageResource(danceValueJson.getUserSex() == 0 ? R.mipmap.boy : R.mipmap.girl);
        tvThumbNum.setText("(" + danceValueJson.getThumbsUp() + ")");
        // A new listener is attached on each bind, so a reused row reports the position and entry
        // captured at its latest bind.
        btnThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbListener.thumb(childPosition, danceValueJson);
            }
        });

    }

    void setListener(ThumbListener thumbListener) {
        // Must be set before a row's thumb button is tapped, since the click calls it directly.
        this.thumbListener = thumbListener;
    }

    public interface ThumbListener {
        void thumb(int position, DancerValueResponse.DanceValueJson danceValueJson);
    }
}
