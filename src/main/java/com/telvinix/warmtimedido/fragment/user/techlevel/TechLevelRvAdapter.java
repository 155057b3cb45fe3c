/*
 * Binds technical-level entries to the rows of a grouped adapter set up as a single group with no
 * header or footer, so child positions are list indexes. The list is the fragment's instance and
 * is refilled in place. getChildItem returns one entry by that same index.
 */
package com.telvinix.warmtimedido.fragment.user.techlevel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.UserTechnicalResponse;
import com.telvinix.warmtimedido.dialog.TypeBean;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.ArrayList;

public class TechLevelRvAdapter extends GroupedRecyclerViewAdapter {

    Context context;
    ArrayList<UserTechnicalResponse.UserTechnicalJson> data;

    public TechLevelRvAdapter(Context context, ArrayList<UserTechnicalResponse.UserTechnicalJson> data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Read on each call, so the row count tracks the shared list.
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
        return R.layout.rv_items_techical_level;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tv_category = holder.get(R.id.tv_category);
        TextView tv_level = holder.get(R.id.tv_level);
        TextView tv_assess = holder.get(R.id.tv_assess);
        TextView tv_time = holder.get(R.id.tv_time);
        ImageView imageView = holder.get(R.id.imageView);
        ImageView is_checked = holder.get(R.id.is_checked);

        UserTechnicalResponse.UserTechnicalJson userTechnicalJson = data.get(childPosition);
        tv_category.setText(userTechnicalJson.getTechnicalCategory());
        // The level text comes from TypeBean, looked up from the category and level pair rather
        // than shown as the raw level value.
        tv_level.setText(TypeBean.getNameByType(userTechnicalJson.getTechnicalCategory(), userTechnicalJson.getTechnicalLevel()));
        tv_assess.setText(userTechnicalJson.getTechnicalCompany());
        tv_time.setText(userTechnicalJson.getTechnicalData());
        // A status of 1 hides is_checked; any other value shows it.
        if (userTechnicalJson.getTechnicalStatus() == 1) {
            is_checked.setVisibility(View.GONE);
        } else {
            is_checked.setVisibility(View.VISIBLE);
        }
        try {
            // Only the first semicolon-separated certificate path is loaded; for example,
            // "c1.png;c2.png" loads c1.png.
            String[] split = userTechnicalJson.getTechnicalCertificate().split(";");
            GlideUtil.getIntance().setImageWithCache(split[0], imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public Object getChildItem(int position) {
        // position must lie in 0 to size minus 1; otherwise ArrayList throws.
        return data.get(position);
    }
}
