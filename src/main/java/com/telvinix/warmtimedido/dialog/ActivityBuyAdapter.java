/*
 * getCount, getItem and getItemId all read the same list by position, and getView fills a reused
 * or newly inflated row from it, so every position the ListView asks for must be valid in that
 * list.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.TeamBuyCommodity;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

/**
 * ListView adapter of TeamActivityBuyDialog: one row per commodity with its image, name, integral
 * and price. It keeps the caller's list, so changes show after notifyDataSetChanged.
 */
public class ActivityBuyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<TeamBuyCommodity> list;

    public ActivityBuyAdapter(Context context, List<TeamBuyCommodity> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The TeamBuyCommodity of that row.
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The commodity's own id doubles as the row id.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back by the ListView is reused as is; a new one is inflated only when none
        // is given.
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is still
            // passed so the row gets layout params that fit it.
            convertView = inflater.inflate(R.layout.item_activity_buy, parent, false);
        }
        TeamBuyCommodity commodity = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_buy_name)).setText(commodity.getName());
        ((TextView) convertView.findViewById(R.id.tv_buy_price))
                .setText("积分:" + commodity.getIntegral() + "  价格:" + commodity.getPrice() + "元");
        // Texts and image are set on every call, because a reused row still shows the commodity it
        // held before.
        GlideUtil.getIntance().setImageWithCache(commodity.getImg(), (ImageView) convertView.findViewById(R.id.iv_buy_img));
        return convertView;
    }
}
