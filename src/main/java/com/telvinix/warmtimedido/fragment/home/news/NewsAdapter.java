/*
 * Feeds a list of information items to a grouped RecyclerView as one group with no header or
 * footer, giving one child row per item. The list is held by reference, so NewsFragment refreshes
 * the rows by changing that same list and notifying the adapter.
 */
package com.telvinix.warmtimedido.fragment.home.news;

import android.content.Context;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.InformationResponseJson;

import java.util.List;

public class NewsAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Shared with NewsFragment.setNewsList, which clears and refills it in place. It must not be
     * null, since getChildrenCount reads its size.
     */
    List<InformationResponseJson.InformationJson> data;

    public NewsAdapter(Context context, List<InformationResponseJson.InformationJson> data) {
        super(context);
        this.data = data;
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
        // Never used for inflation, because hasHeader and hasFooter return false for every group.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_items_news;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tvUserName = holder.get(R.id.tv_user_name);
        TextView tvNewsContent = holder.get(R.id.tv_news_content);
        // With a single group, childPosition indexes data directly; for example, child 2 shows the
        // third item's content and user name.
        InformationResponseJson.InformationJson informationJson = data.get(childPosition);

        tvNewsContent.setText(informationJson.getNewsContent());
        tvUserName.setText(informationJson.getUserName());
    }
}
