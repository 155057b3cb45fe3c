/*
 * Shows the current activities as one group of rows in a grouped RecyclerView, with no header and
 * an optional load-more footer. Each row shows a title, a cover image, an in-period or ended
 * marker, and a day plus a date range. The day and date range are built by splitting the start and
 * end strings on dashes. loadState controls whether the footer exists and hasData controls its
 * spinner and text. Both setters call notifyDataSetChanged.
 */
package com.telvinix.warmtimedido.fragment.activity.activityhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.ActivityResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class HomeAdapter extends GroupedRecyclerViewAdapter {
    /**
     * This is the caller's own list object; edits made through that reference show up after the
     * next notify call.
     */
    List<ActivityResponse.ActivityJson> data;
    public HomeAdapter(Context context, List<ActivityResponse.ActivityJson> data) {
        super(context);
        this.data = data;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.size();
    }

    @Override
    public int getGroupCount() {
        // One group only, so childPosition is the index into data.
        return 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    public ActivityResponse.ActivityJson getItem(int position) {
        return data.get(position);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer row exists only while loadState is true.
        if (loadState){
            return true;
        }
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.rv_pull_to_load_more;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.fragment_current_them;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar progressBar = holder.get(R.id.pb);
        TextView tv = holder.get(R.id.tv_pull_to_fresh);
        // hasData true shows the spinner with "load more"; false hides it and shows "no more
        // data".
        if(hasData) {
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
        TextView leftBtn = holder.get(R.id.Current_For_period);
        ImageView activity_img = holder.get(R.id.iv_activity_img);
        TextView Current_name = holder.get(R.id.Current_name);
        TextView Current_month = holder.get(R.id.Current_month);
        TextView Current_day = holder.get(R.id.Current_day);
        TextView endBtn = holder.get(R.id.tv_end);
        ActivityResponse.ActivityJson activityJson = data.get(childPosition);
        // An activityEnd of exactly 1 shows tv_end and hides Current_For_period; any other value
        // shows Current_For_period instead.
        if (activityJson.getActivityEnd()==1){
            leftBtn.setVisibility(View.GONE);
            endBtn.setVisibility(View.VISIBLE);
        }else{
            leftBtn.setVisibility(View.VISIBLE);
            endBtn.setVisibility(View.GONE);
        }
        Current_name.setText(activityJson.getActivityTitle());
        GlideUtil.getIntance().setImageWithCache(activityJson.getActivityCoverImg(),activity_img);
        // Concatenating with an empty string makes a null name log as the text "null" instead of
        // failing.
        Log.e("TAG",activityJson.getName()+ "");

        String endTime,TimeDay,beginTime;
        // The split assumes both time strings have at least three dash-separated parts. A null
        // string or too few parts throws here, and the catch only prints the stack trace.
        // Current_day is set before split[1] and split[2] are read, so a short start string can
        // leave the day updated while Current_month is left unchanged.
        try{
            // For a start of A-B-C and an end of D-E-F, the day view shows A and the month view
            // shows B/C-E/F. The first part of the end string is never used.
            String[] split = activityJson.getActivityStarttime().split("-");
            String[] split2 = activityJson.getActivityEndtime().split("-");
            TimeDay=split[0];
            Current_day.setText(TimeDay);
            beginTime=split[1]+"/"+split[2];
            endTime=split2[1]+"/"+split2[2];
          Current_month .setText( beginTime+"-"+endTime);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Public, so it can be set directly, but only setLoadState also calls notifyDataSetChanged.
     */
    public  boolean loadState;
    public  void setLoadState(boolean hasData){
        this.loadState=hasData;
        notifyDataSetChanged();
    }
    boolean hasData;
    public  void sethasData(boolean hasData){
        this.hasData=hasData;
        notifyDataSetChanged();
    }
    /**
     * Returns the last value passed to sethasData, which is false until it is first set.
     */
    public boolean getHasData(){
        return  hasData;
    }
}
