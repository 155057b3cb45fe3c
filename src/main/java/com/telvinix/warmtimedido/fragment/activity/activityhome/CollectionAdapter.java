/*
 * Binds the user's collected activities into a single-group grouped RecyclerView, one row per list
 * element, with no header. An optional footer reports paging. collectionState adds or removes the
 * footer row. collectionhasData switches the footer between a load-more spinner and a no-more-data
 * message. Each setter triggers a full notifyDataSetChanged so rows and footer redraw together.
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

import java.util.List;

public class CollectionAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The adapter keeps the caller's list object rather than a copy. Changes to it show after the
     * next notify call, and getChildrenCount throws if it is null.
     */
    List<ActivityResponse.ActivityJson> dataCoole;
    public CollectionAdapter(Context context, List<ActivityResponse.ActivityJson> dataCoole) {
        super(context);
        this.dataCoole = dataCoole;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer appears only while collectionState is true, whatever collectionhasData holds.
        if (collectionState){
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
        return R.layout.fragment_collection;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar progressBar = holder.get(R.id.pb);
        TextView tv = holder.get(R.id.tv_pull_to_fresh);
        // collectionhasData true gives the spinner and "load more"; false hides the spinner and
        // shows "no more data".
        if(collectionhasData) {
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
        ImageView collectionPic = holder.get(R.id.collection_pic);
        TextView collectionname = holder.get(R.id.collection_name);
        TextView collectionstart = holder.get(R.id.collection_start);
        TextView collectionEnd = holder.get(R.id.collection_end);
        TextView collectionFor_period = holder.get(R.id.collection_For_period);
        TextView collectionFor_period_end = holder.get(R.id.collection_For_period_end);
        ActivityResponse.ActivityJson activityJson = dataCoole.get(childPosition);
        // Only an activityEnd of 1 counts as finished and shows the ended view. Every other value
        // shows the in-period view. Each branch sets both views so the pair never ends up both
        // visible or both hidden.
        if (activityJson.getActivityEnd()==1){
            collectionFor_period.setVisibility(View.GONE);
            collectionFor_period_end.setVisibility(View.VISIBLE);
        }else{
            collectionFor_period.setVisibility(View.VISIBLE);
            collectionFor_period_end.setVisibility(View.GONE);
        }
        collectionname.setText(activityJson.getActivityTitle());
        GlideUtil.getIntance().setImageWithCache(activityJson.getActivityCoverImg(),collectionPic);
        // Both time rows get a label ending in a full-width colon, followed by the response string
        // unchanged.
        collectionstart.setText("开始时间："+ activityJson.getActivityStarttime());
        collectionEnd.setText( "结束时间："+ activityJson.getActivityEndtime());
    }

    @Override
    public int getGroupCount() {
        // With a single group, childPosition in onBindChildViewHolder maps straight to an index in
        // dataCoole.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dataCoole.size();
    }

    /**
     * The field is public, and assigning it directly bypasses notifyDataSetChanged, unlike
     * setcollectionState.
     */
    public  boolean collectionState;
    public void setcollectionState(boolean hasData){
        collectionState =hasData;
        notifyDataSetChanged();
    }

    boolean collectionhasData;
    public  void setcollectionhasData(boolean hasData){
        collectionhasData=hasData;
        notifyDataSetChanged();
    }
    /**
     * Returns the last value given to setcollectionhasData, and false before any call.
     */
    public boolean getcollectionHasData(){
        return  collectionhasData;
    }
}
