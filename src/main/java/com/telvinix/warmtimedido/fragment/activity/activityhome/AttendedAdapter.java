/*
 * Feeds a grouped RecyclerView with one group of activity cards. Each element of the list passed
 * in becomes one child; there is no header, and a load-more footer is optional. The caller
 * controls two flags. setAttendLoadState decides whether the footer row exists at all.
 * setAttendhasData decides whether that footer shows a spinner with a load-more prompt or a
 * no-more-data message. Both setters call notifyDataSetChanged, so each change rebinds every row.
 */
package com.telvinix.warmtimedido.fragment.activity.activityhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.ActivityResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.List;

public class AttendedAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The field holds the caller's list object itself, so items added to or removed from that list
     * appear once a notify call runs. A null list throws in getChildrenCount.
     */
    List<ActivityResponse.ActivityJson> todata;
    public AttendedAdapter(Context context, List<ActivityResponse.ActivityJson> todata) {
        super(context);
        this.todata = todata;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return todata.size();
    }

    @Override
    public int getGroupCount() {
        // Everything sits in group 0, so childPosition in the bind methods is also the index into
        // todata.
        return 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    /**
     * Takes a plain list index; a position outside 0 to size minus 1 throws from List.get.
     */
    public ActivityResponse.ActivityJson getItem(int position) {
        return todata.get(position);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // Whether the footer exists depends only on AttendState; AttendData changes only what the
        // footer shows.
        if (AttendState){
            return true;
        }
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // No header layout is needed because hasHeader returns false for every group.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.rv_pull_to_load_more;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.fragment_attended_activities;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar progressBar = holder.get(R.id.pb);
        TextView tv = holder.get(R.id.tv_pull_to_fresh);
        // When AttendData is true, the footer shows the spinner and the text "load more". When it
        // is false, the spinner is hidden and the text reads "no more data".
        if(AttendData) {
            progressBar.setVisibility(View.VISIBLE);
            tv.setText("加载更多");
        } else {
            progressBar.setVisibility(View.GONE);
            tv.setText("没有更多数据");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView attendPic = holder.get(R.id.attended_pic);
        TextView attendname = holder.get(R.id.attended_name);
        TextView attendstart = holder.get(R.id.attended_start);
        TextView attendEnd = holder.get(R.id.attended_end);
        TextView attendFor_period = holder.get(R.id.attended_For_period);
        TextView attendFor_period_end = holder.get(R.id.attended_For_period_end);
        ActivityResponse.ActivityJson activityJson = todata.get(childPosition);
        LogUtil.e("todata---------",activityJson);
        // An activityEnd value of exactly 1 shows the ended label and hides the in-period label;
        // any other value, such as 0, does the reverse. Both branches set both views, so neither
        // view keeps the visibility left by an earlier bind.
        if (activityJson.getActivityEnd()==1){
            attendFor_period.setVisibility(View.GONE);
            attendFor_period_end.setVisibility(View.VISIBLE);
        }else{
            attendFor_period.setVisibility(View.VISIBLE);
            attendFor_period_end.setVisibility(View.GONE);
        }
        attendname.setText(activityJson.getActivityTitle());
        GlideUtil.getIntance().setImageWithCache(activityJson.getActivityCoverImg(),attendPic);
        // The labels "start time:" and "end time" are placed before the raw strings from the
        // response, with no reformatting.
        attendstart.setText("开始时间："+ activityJson.getActivityStarttime());
        attendEnd.setText( "结束时间"+ activityJson.getActivityEndtime());
        LogUtil.e("todata---------",activityJson.getActivityTitle());
        LogUtil.e("Starttime---------",attendstart);
        LogUtil.e("Endtime---------",attendEnd);
    }

    /**
     * The field is public as well as set through setAttendLoadState. Writing it directly skips
     * notifyDataSetChanged, so the footer changes only at the next rebind.
     */
    public  boolean AttendState;
    public  void setAttendLoadState(boolean hasData){
        AttendState=hasData;
        notifyDataSetChanged();
    }
    boolean AttendData;
    public  void setAttendhasData(boolean hasData){
        AttendData=hasData;
        notifyDataSetChanged();
    }
    /**
     * Returns the last value passed to setAttendhasData, which is false until that setter is first
     * called.
     */
    public boolean getAttendHasData(){
        return  AttendData;
    }

}
