/*
 * Finds nearby Bluetooth devices and lists them. initFragment first sets up the list and then
 * checks the adapter: if Bluetooth is off, it asks the user to enable it and waits for
 * onActivityResult; otherwise it starts discovery at once. The broadcast receiver is registered
 * last. Each found device arrives as a broadcast, and the receiver appends it to devices, the same
 * list that BluetoothDevicesAdapter shows, then refreshes the rows. The toolbar's right button
 * starts a new search, and onDestroy cancels any discovery and unregisters the receiver.
 */
package com.telvinix.warmtimedido.fragment.sport.smartwristband;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.util.ArrayList;

public class SmartWristbandFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth; every Bluetooth step below
     * checks for null and then does nothing, which leaves the list empty.
     */
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Shared with devicesAdapter. It is created in setWatchAdapter, cleared at the start of each
     * scan and filled by the receiver.
     */
    private ArrayList<BluetoothDevice> devices;
    private BluetoothDevicesAdapter devicesAdapter;
    @BindView(R.id.rv_watch_list)
    RecyclerView rvWatchList;
    Unbinder unbinder;

    public static SmartWristbandFragment newInstance() {
        return new SmartWristbandFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_wristband,container,false);
    }

    @Override
    public void setToolBar(AppToolBar bar) {
        bar.setLeftArrowCenterTextTitleRightText("滴动手环","搜索",_mActivity);
        //toolbar 的点击事件交给本fragment处理
        bar.setOnToolBarClickLisenear(this);
    }

    /**
     * setWatchAdapter must run before isBluetoothOn, because scanning clears devices and notifies
     * devicesAdapter, and both would still be null otherwise.
     */
    @Override
    protected void initFragment() {
        // 初始化recycler view
        setWatchAdapter();
        // 判断蓝牙是否打开
        isBluetoothOn();

        // 设置广播接受器
        registerRec();
    }


    /**
     * Handles the two actions added in registerRec; any other action falls through to default.
     */
    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("bluetooth_receiver");
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    //获取到ACTION_FOUND这条广播数据，表地找到新设备,  获取该广播中包含的设备数据，
                    // 默认用EXTRA_DEVICE作为key获取，获得后反序列化成bluetoothdevice对象
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    LogUtil.d("找到设备");
                    //把设备信息加入到列表，这里可以使用set去重
                    devices.add(device);
                    //通知adapter数据更改了，刷新ui
                    devicesAdapter.notifyDataSetChanged();
                    break;
                // Only a toast is shown; devices found so far stay in the list.
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    //获取到ACTION_DISCOVERY_FINISHED广播，标志着搜索结束
                    Toast.showText("蓝牙搜索结束");
                    break;
                default:
                    break;
            }
        }
    };
    private void setWatchAdapter() {
        devices = new ArrayList<>();
        devicesAdapter = new BluetoothDevicesAdapter(_mActivity, devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWatchList.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        rvWatchList.setLayoutManager(layoutManager);
        rvWatchList.setAdapter(devicesAdapter);

    }

    /* 判断蓝牙是否打开 */
    private void isBluetoothOn() {
        if(bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1 is the value onActivityResult checks to continue the flow after
                // the enable dialog.
                startActivityForResult(enableBtIntent, 1);
            }else{
                    scanBlueTooth();
            }
        }
    }

    /* 搜索蓝牙设备 */
    private void scanBlueTooth() {
        if(bluetoothAdapter!=null){
            Toast.showText("蓝牙扫描中");
            // A search that is already running is left alone, so repeated taps on the search
            // button do not reset the list; the toast above still shows on each tap.
            if(bluetoothAdapter.isDiscovering()){
                return;
            }
            LogUtil.d("蓝牙扫描中...");
            // Clearing before startDiscovery limits the list to devices found by this run.
            devices.clear();
            devicesAdapter.notifyDataSetChanged();
            bluetoothAdapter.startDiscovery();
        }
    }

    private void registerRec() {
        IntentFilter intentFilter = new IntentFilter();
        //创建filter，这里添加一个ACTION_FOUND是找到设备广播，
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        //还有一个ACTION_DISCOVERY_FINISHED是搜索结束的广播
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //注册广播接受者
        _mActivity.registerReceiver(mBluetoothReceiver, intentFilter);

    }

    /**
     * Called from onDestroy so that discovery does not keep running after the screen is gone.
     */
    private void stopScan() {
        if(bluetoothAdapter!=null && bluetoothAdapter.isDiscovering()){
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onToolBarClick(View view) {
        // The left button closes the screen; the right button, labelled "搜索", starts a new search.
        switch (view.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                scanBlueTooth();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.showText("蓝牙已打开");
                scanBlueTooth();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.showText("蓝牙未打开");
                pop();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registerRec call in initFragment.
        super.onDestroy();
        stopScan();
        _mActivity.unregisterReceiver(mBluetoothReceiver);
    }

    // 初始化mvp  不需要mvp传null即可
    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
