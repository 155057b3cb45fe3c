/*
 * Feeds a grouped RecyclerView with a single group that lists dance-team activities and has an
 * optional load-more footer. Each child row shows an item's picture, title, month/day range and
 * start year. The footer appears only while loadState is true, and its text depends on hasData.
 * The caller owns the items list and both flags, and each setter rebinds the whole list with
 * notifyDataSetChanged.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.DancerActivityResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class DanceTeamActivityAdapter extends GroupedRecyclerViewAdapter {

    Context context;
    /**
     * Held by reference, so items the caller adds count toward getChildrenCount once the adapter
     * is notified.
     */
    List<DancerActivityResponse.Activity> items;
    /**
     * Starts false, so until sethasData(true) is called, a visible footer shows the no-more-data
     * text.
     */
    boolean hasData;
    /**
     * Public, but writing it directly skips the refresh that setLoadState performs.
     */
    public boolean loadState;


    public DanceTeamActivityAdapter(Context context,List<DancerActivityResponse.Activity> items) {
        super(context);
        this.context=context;
        this.items=items;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
       if(loadState){
            return true;
       }else {
            return false;
       }
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Never used, because hasHeader returns false for the only group.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.rv_pull_to_load_more;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_dance_team_activity;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar progressBar= holder.get(R.id.pb);
        TextView textView= holder.get(R.id.tv_pull_to_fresh);
        // When more data exists, the spinner is shown beside a load-more label. Otherwise the
        // spinner is hidden and the end-of-list text is shown.
        if (!hasData){
            progressBar.setVisibility(View.GONE);
            textView.setText("没有更多数据");
        }else {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView iv_activity_img= holder.get(R.id.iv_activity_img);
        TextView tv_activity_name= holder.get(R.id.tv_activity_name);
        TextView tv_activity_date= holder.get(R.id.tv_activity_date);
        TextView tv_activity_year= holder.get(R.id.tv_activity_year);
        DancerActivityResponse.Activity activity=items.get(childPosition);
        // Only values containing "http" are loaded. Any other value clears the image view, which
        // may still hold a recycled row's picture.
        if(activity.getImg().contains("http")){
            GlideUtil.getIntance().setImageWithCache(activity.getImg(),iv_activity_img);
        }else {
            iv_activity_img.setImageDrawable(null);
        }
        tv_activity_name.setText(activity.getTitle());
        // Both times must split on '-' into at least three parts, or the indexing throws. For
        // example, start a-b-c and end d-e-f give the range b/c-e/f and the year a.
        String[] strat=activity.getStartTime().split("-");
        String[] end=activity.getEndTime().split("-");
        tv_activity_date.setText(strat[1]+"/"+strat[2]+"-"+end[1]+"/"+end[2]);
        tv_activity_year.setText(strat[0]);
    }
    public void setLoadState(boolean loadState){
        this.loadState=loadState;
        notifyDataSetChanged();
    }
    public void sethasData(boolean state){
        this.hasData=state;
        notifyDataSetChanged();
    }
    public boolean getHasData(){
        return hasData;
    }
    public DancerActivityResponse.Activity getitem(int position){
       return items.get(position);
    }
}
