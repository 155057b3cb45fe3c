/*
 * Supplies team member rows to a grouped RecyclerView adapter as a single group with no headers or
 * footers. Each row shows an avatar chosen by sex, the user name, and two buttons. Clicks on those
 * buttons go to an OnKickClcik listener set by the owning fragment. The constructor keeps the
 * caller's list reference instead of copying it, so the caller's later changes show after a notify
 * call, and removeData changes that same list.
 */
package com.telvinix.warmtimedido.fragment.danceteam.team_member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;

import java.util.List;

public class MemberAdapter extends  GroupedRecyclerViewAdapter {
    /**
     * Shared with the caller; getChildrenCount reads its size on each call.
     */
    List<DanceTeamResponseBean.User> data;
    private OnKickClcik onKickListener;
    public void setKickListener(OnKickClcik onKickListener) {
        this.onKickListener = onKickListener;
    }

    public MemberAdapter(Context context, List<DanceTeamResponseBean.User> data) {
        super(context);
        this.data = data;
    }


    /**
     * Removes the entry at a list index and notifies a removal at the same index; an index outside
     * the list throws IndexOutOfBoundsException.
     */
    public void removeData(int position){
        data.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.rv_team_member;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Returns no layout; hasHeader returning false means this value is never used.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return  0;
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
    public int getGroupCount() {
        // There is a single group, so childPosition is always an index into data.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.size();
    }

    public DanceTeamResponseBean.User getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        ImageView ivHeadImg = holder.get(R.id.iv_head_img);
        TextView tvKick = holder.get(R.id.tv_kick);
        TextView tvChangeLeader = holder.get(R.id.tv_change_leader);
        TextView tvUserName = holder.get(R.id.tv_user_name);
        final DanceTeamResponseBean.User user = data.get(childPosition);
        // Sex 0 shows the boy image, and any other value shows the girl image.
        ivHeadImg.setImageResource(user.getSex() == 0 ? R.mipmap.boy : R.mipmap.girl);
        tvUserName.setText(user.getUserName());
        // Listeners are set again on every bind, so a recycled row reports the user it currently
        // shows.
        tvChangeLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onKickListener.changeLeader(user);
            }
        });
        tvKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onKickListener!=null)
                    onKickListener.kick(user,data.indexOf(user));
            }
        });
    }

    /**
     * Callbacks for the two row buttons: kick gets the user and its current index, and
     * changeLeader gets only the user.
     */
    public interface OnKickClcik {
         void kick(DanceTeamResponseBean.User user, int position);
         void changeLeader(DanceTeamResponseBean.User user);
    }
}
