/*
 * Feeds point records into a grouped recycler base as one group with no header or footer, one
 * child row per record. The list is the fragment's container held by reference, so the child count
 * and row contents follow whatever the fragment puts into it, once the adapter is notified.
 */
package com.telvinix.warmtimedido.fragment.home.integralrecord;

import android.content.Context;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.IntegralResponseJson;

import java.util.List;

public class IntegralRecordAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    List<IntegralResponseJson.IntegralRecordJson> data;

    IntegralRecordAdapter(Context context, List<IntegralResponseJson.IntegralRecordJson> data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // With a single group, groupPosition is always 0 and is ignored by the bind methods.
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

    /**
     * These layouts return 0 because hasHeader and hasFooter report no header or footer for any
     * group.
     */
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
        // Each child row inflates this layout, which holds tv_usage and tv_date.
        return R.layout.rv_record_integral;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
        TextView tvUsage = baseViewHolder.get(R.id.tv_usage);
        TextView tvDate = baseViewHolder.get(R.id.tv_date);
        // childPosition is the position inside the single group, so it indexes data directly.
        IntegralResponseJson.IntegralRecordJson record = data.get(childPosition);
        // The creation time is shown as the string it arrives as.
        tvDate.setText(record.getCreateTs());
        // Positive and zero values use the earned wording and negative values the spent wording.
        // The value is printed with its sign, for example -20.
        if (record.getIntegOperValue() >= 0 ) {
            tvUsage.setText(record.getIntegOperDesc()+"获得积分"+record.getIntegOperValue()+"");
        }
        // The two conditions exclude each other, so exactly one text is set on each bind,
        // overwriting whatever a recycled row showed before.
        if (record.getIntegOperValue() < 0) {
            tvUsage.setText(record.getIntegOperDesc()+"花费积分"+record.getIntegOperValue()+"");
        }
    }

}
