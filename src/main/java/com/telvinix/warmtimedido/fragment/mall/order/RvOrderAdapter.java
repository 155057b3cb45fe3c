/*
 * Lays out orders as one group with no header or footer, where each OrderJson in container becomes
 * one rv_order_items row. Each bound row shows the trade number, points and price, a product line,
 * a recipient block, a shipped or not-shipped status, and the time string.
 */
package com.telvinix.warmtimedido.fragment.mall.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.OrderResponse;

import java.util.List;

public class RvOrderAdapter extends GroupedRecyclerViewAdapter {

    Context context;
    /**
     * Kept by reference, because OrderFragment refills this same list and then calls notify.
     */
    List<OrderResponse.OrderJson> container;

    public RvOrderAdapter(Context context, List<OrderResponse.OrderJson> container) {
        super(context);
        this.context = context;
        this.container = container;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return container.size();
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
        return R.layout.rv_order_items;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tvOrderCode = holder.get(R.id.tv_order_code);
        TextView tvProductName = holder.get(R.id.tv_product_name);
        TextView tvIntegral = holder.get(R.id.tv_integral);
        TextView tvPrice = holder.get(R.id.tv_price);
        TextView tvStatus = holder.get(R.id.tv_status);
        TextView tvDate = holder.get(R.id.tv_date);
        TextView tvAddress=holder.get(R.id.tv_address);
        OrderResponse.OrderJson orderJson = container.get(childPosition);
        // Recipient name, phone and address sit on three lines separated by CRLF, each after its
        // own Chinese label.
        tvAddress.setText("收货人:"+orderJson.getUserAddressJson().getUserRelname()+"\r\n"+"电话:"+orderJson.getUserAddressJson().getPhone()+"\r\n"+"收货地址:"+orderJson.getUserAddressJson().getAddress());
        tvOrderCode.setText(orderJson.getOutTradeNo());
        // Appending an empty string turns the numeric value into text for setText.
        tvIntegral.setText(orderJson.getCommodityIntegral()+"");
        tvPrice.setText(orderJson.getCommodityPrice()+"");
        // The product line joins name, color and size with slashes; for example "Mug", "Blue" and
        // "L" give "Mug/Blue/L".
        tvProductName.setText(orderJson.getCommodity().getCommodityName()+"/"+orderJson.getCommodityColor()+"/"+orderJson.getCommoditySize());
        // A handleStatus of 1 shows green shipped text; any other value, including 0, shows red
        // not-shipped text.
        if(orderJson.getHandleStatus()==1){
            tvStatus.setTextColor(context.getResources().getColor(R.color.font_green));
            tvStatus.setText("已发货");
        }else{
            tvStatus.setTextColor(context.getResources().getColor(R.color.redColor));
            tvStatus.setText("未发货");
        }
        tvDate.setText(orderJson.getTime());

    }
}
