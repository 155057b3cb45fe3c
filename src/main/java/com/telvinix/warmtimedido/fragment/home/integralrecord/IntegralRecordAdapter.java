package com.telvinix.warmtimedido.fragment.home.integralrecord;

import android.content.Context;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.IntegralResponseJson;

import java.util.List;

/**
 * One group with no header or footer; every child row is one record from data.
 */
public class IntegralRecordAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    List<IntegralResponseJson.IntegralRecordJson> data;

    /**
     * data is the fragment's own list, so its changes show after the fragment calls
     * notifyDataSetChanged.
     */
    IntegralRecordAdapter(Context context, List<IntegralResponseJson.IntegralRecordJson> data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int i) {
        // The group index is ignored because there is only group 0.
        return data.size();
    }

    @Override
    public boolean hasHeader(int i) {
        return false;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

    @Override
    public int getHeaderLayout(int i) {
        return 0;
    }

    @Override
    public int getFooterLayout(int i) {
        return 0;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.rv_record_integral;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int i, int i1) {
        TextView tvUsage = baseViewHolder.get(R.id.tv_usage);
        TextView tvDate = baseViewHolder.get(R.id.tv_date);
        // i1 is the child position inside the single group, so it indexes data directly.
        IntegralResponseJson.IntegralRecordJson record = data.get(i1);
        tvDate.setText(record.getCreateTs());
        // Positive and zero values use the earned wording and negative values the spent wording.
        // The value is printed with its sign, for example -20.
        if (record.getIntegOperValue() >= 0 ) {
            tvUsage.setText(record.getIntegOperDesc()+"获得积分"+record.getIntegOperValue()+"");
        }
        if (record.getIntegOperValue() < 0) {
            tvUsage.setText(record.getIntegOperDesc()+"花费积分"+record.getIntegOperValue()+"");
        }
    }

}
