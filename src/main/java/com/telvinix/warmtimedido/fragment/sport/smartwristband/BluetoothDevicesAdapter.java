/*
 * Presents a device list as one group of child rows, with no headers or footers, and each row
 * shows one Bluetooth device's name and address. The list is the one passed to the constructor and
 * is held by reference. The owner therefore adds or clears entries in that list and then calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.telvinix.warmtimedido.fragment.sport.smartwristband;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;

import java.util.ArrayList;

public class BluetoothDevicesAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Same list object the caller passed in; this adapter only reads it.
     */
    ArrayList<BluetoothDevice> devices;
    Context context;
    public BluetoothDevicesAdapter(Context context, ArrayList<BluetoothDevice> devices) {
        super(context);
        this.devices = devices;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A single group holds every device, so groupPosition plays no part when binding.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty list yields zero rows.
        return devices.size();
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
        // No layout is needed, since hasHeader and hasFooter always return false; the footer
        // layout below is 0 for the same reason.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_items_bluetooth;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView device_name = holder.get(R.id.tv_device_name);
        TextView device_mac = holder.get(R.id.tv_device_mac);
        BluetoothDevice device = devices.get(childPosition);
        // A null name and an empty name both fall back to "未知蓝牙设备".
        if(device.getName()!=null && !device.getName().equals("")) {
            device_name.setText(devices.get(childPosition).getName());
        }else{
            device_name.setText("未知蓝牙设备");
        }
        // A missing or empty address gets the same fallback text as the name.
        if(device.getAddress()!=null && !device.getAddress().equals("")  ) {
            device_mac.setText(devices.get(childPosition).getAddress());
        }else{
            device_mac.setText("未知蓝牙设备");
        }

    }
}
