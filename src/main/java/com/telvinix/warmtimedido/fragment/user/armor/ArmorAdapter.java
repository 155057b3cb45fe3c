/*
 * Shows the user's equipment as one flat list on top of the grouped RecyclerView adapter base: a
 * single group with no header or footer, and one child row per entry. The fragment owns the
 * backing list and changes it in place before calling notifyDataSetChanged, so the adapter always
 * reads the current contents. Each row is filled from one EquipmentJson.
 */
package com.telvinix.warmtimedido.fragment.user.armor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.EquipmentResponseJson;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class ArmorAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference and never copied here. Its size is the child count, so an empty list gives
     * zero rows.
     */
    List<EquipmentResponseJson.EquipmentJson> list;

    public ArmorAdapter(Context context, List<EquipmentResponseJson.EquipmentJson> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.size();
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
     * Returns 0 as a placeholder. This matches hasHeader and hasFooter both returning false.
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
        return R.layout.rv_items_armor;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        ImageView ivArmor = holder.get(R.id.iv_armor);
        TextView tvArmorName = holder.get(R.id.tv_armor_name);
        TextView tvArmorAttributes = holder.get(R.id.tv_armor_Attributes);
        TextView tvArmorData = holder.get(R.id.tv_armor_data);
        TextView tvArmorTime = holder.get(R.id.tv_armor_time);

        // childPosition indexes straight into the list because there is only one group.
        EquipmentResponseJson.EquipmentJson equipmentJson = list.get(childPosition);

        // Hands the photo value and the target ImageView to GlideUtil, which does the loading.
        GlideUtil.getIntance().setImageWithCache(equipmentJson.getEquipmentPhoto(), ivArmor);
        tvArmorName.setText(equipmentJson.getEquipmentName());

        // The addition value gets a percent sign after it. For example, an addition of 15 shows as
        // the label followed by 15%.
        tvArmorAttributes.setText("装备属性:  "+equipmentJson.getEquipmentAddition()+"%");
        // The buy date and overdue date are joined with a hyphen, exactly as they arrive, without
        // any reformatting.
        tvArmorData.setText("装备有效期:   "+equipmentJson.getBuyDate()+"-"+equipmentJson.getOverdueDate());
        tvArmorTime.setText("有效天数:"+equipmentJson.getValidDate());


    }
}
