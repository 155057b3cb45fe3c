/*
 * Lists dance-value records in one group of the grouped adapter base, with no header or footer and
 * one row per record. Each row shows the record's timestamp and a sentence built from its
 * operation description and its signed dance value. The fragment owns the data list and refills it
 * in place.
 */
package com.telvinix.warmtimedido.fragment.user.dance_force_record;

import android.content.Context;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.DanceValueResponseJson;

import java.util.List;

public class DanceForceRecordAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    /**
     * Shared with the fragment by reference. Its size is the row count, so an empty list shows
     * nothing.
     */
    List<DanceValueResponseJson.IntegralRecordJson> data;
    DanceForceRecordAdapter(Context context,List<DanceValueResponseJson.IntegralRecordJson> data) {
        super(context);
        this.context=context;
        this.data=data;
    }

    @Override
    public int getGroupCount() {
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

        return R.layout.rv_record_integral;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tvUsage=holder.get(R.id.tv_usage);
        TextView tvDate=holder.get(R.id.tv_date);
        // childPosition indexes the list directly because there is only one group.
        DanceValueResponseJson.IntegralRecordJson integralRecordJson = data.get(childPosition);

        tvDate.setText(integralRecordJson.getCreateTs());
        // Zero takes this branch, so a value of 0 reads as a gain of 0, and a value of 5 reads as
        // a gain of 5.
        if (integralRecordJson.getDanceValue()>=0){
            tvUsage.setText(integralRecordJson.getIntegOperDesc()+"获得舞力值"+ integralRecordJson.getDanceValue());
        }
        // Negative values keep their minus sign in the text, so -3 is shown after the decrease
        // wording as -3 rather than 3.
        if (integralRecordJson.getDanceValue()<0){
            tvUsage.setText(integralRecordJson.getIntegOperDesc()+"降低舞力值"+ integralRecordJson.getDanceValue());
        }

    }
}
