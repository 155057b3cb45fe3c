/*
 * Receives WeChat pay results sent back after a PayReq, shows a success or failure toast, and
 * finishes. A successful payment is also posted on the event bus as a ClassEvent keyed by the
 * success text with an empty payload, so an open screen can react. Results of any other type just
 * close the activity.
 */
package com.telvinix.warmtimedido.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;
    private Context mContext ;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        EventBusUtil.register(this);
        mContext = this;
        LogUtil.d(""+mContext);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest result before handling it again.
        setIntent(intent);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.WX_APP_ID);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 处理微信返回的结果
     */
    @Override
    public void onResp(BaseResp resp) {

        LogUtil.d(""+resp.getType());
        LogUtil.d(""+mContext);
    // errCode 0 is ERR_OK; only that code posts the success event, while cancels and errors both
    // show the failure toast.
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){   //	微信支付返回结果
            LogUtil.d("BaseReq:"+resp.getType());
            if(resp.errCode == 0 ){
                Toast.showText("支付成功");
                EventBusUtil.sendEvent(new ClassEvent("支付成功" , ""));
                finish();
            }else{
                Toast.showText("支付失败");
                finish();
            }
        } else {            // 其他类型直接关闭
            finish();
        }
    }

    public void show() {
        if (loadingDialog != null)
            loadingDialog.show();
    }
    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBusUtil.unregister(this);
    }

    /**
     * Subscriber that takes no action when ClassEvent posts arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(ClassEvent eventBusCome) {


    }

}
