/*
 * Receives results that WeChat hands back to the app, mainly login authorizations, but this class
 * also handles pay results. For a granted login it trades the code for tokens at the WeChat OAuth
 * endpoint and saves the tokens and openid through ShareUtil. It then fetches the user profile and
 * posts it on the event bus as LOGIN_BY_WX before finishing. Every other outcome shows a toast
 * where relevant and finishes, so the activity lives only while a result is being handled.
 */
package com.telvinix.warmtimedido.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;
import com.telvinix.warmtimedido.utils.okgo.ResponseErrorCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private Context mContext ;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        EventBusUtil.register(this);
        mContext = this;
        loadingDialog = new LoadingDialog(this, "请稍后...");
        LogUtil.d(""+mContext);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.WX_APP_ID);
        // handleIntent reads the result WeChat started this activity with and calls back onResp or
        // onReq on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new result instead of the one that
        // created the activity, which matters when the activity is reused.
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
        // A login result with ERR_OK keeps the activity open until the token and profile requests
        // end; cancel, denial and any other error code finish it at once.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {      // 登陆结果
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:    //用户同意
                    Toast.showText("授权成功");
                    //用户换取access_token的code,仅在ErrCode为0时有效
                    getAccessToken(((SendAuth.Resp) resp).code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:   //用户取消
                    Toast.showText("你取消了登陆");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:    //用户拒绝授权
                    Toast.showText("授权失败");
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){   //	微信支付返回结果
            LogUtil.d("BaseReq:"+resp.getType());
            // errCode 0 is ERR_OK; any other code, including a user cancel, counts as a failed
            // payment, and both paths finish.
            if(resp.errCode == 0 ){
                Toast.showText("支付成功");
                LogUtil.d(resp.transaction);

            }else{
                Toast.showText("支付失败");
            }
            finish();
        } else {            // 其他类型直接关闭
            finish();
        }
    }

    /**
     * 获取access_token
     */
    private void getAccessToken(String code) {
        StringBuilder result = new StringBuilder();
        result.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        result.append("?");
        result.append("appid");
        result.append("=");
        result.append(Constants.WX_APP_ID);
        result.append("&");
        result.append("secret");
        result.append("=");
        result.append(Constants.WX_APP_SECRET);
        result.append("&");
        result.append("code");
        result.append("=");
        result.append(code);
        result.append("&");
        result.append("grant_type=authorization_code");
        OkgoUtil.getInstance().get(result.toString(), new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog appears once the request is subscribed; it is dismissed in onError,
                // in onComplete, or in the profile request's handlers.
                show();
            }

            @Override
            public void onNext(Response<String> s) {
                String json = s.body();

                Gson gson = new Gson();
                WXLoginAccessResponse response = gson.fromJson(json, WXLoginAccessResponse.class);
                // Gson leaves errcode at 0 when the JSON has no errcode key, so a normal token
                // response passes this check and only an error body with a nonzero code stops
                // here.
                if (response.errcode != 0) {    //错误返回,如code过期或已使用
                    Toast.showText("授权失败");
                    finish();
                    return;
                }
                // Each value is written only when present, so a missing field leaves the value
                // ShareUtil held before untouched.
                if (response.access_token != null)
                    ShareUtil.getInstance().setWXAccessToken(response.access_token);
                if (response.refresh_token != null)
                    ShareUtil.getInstance().setWXRefreshToken(response.refresh_token);
                if (response.openid != null)
                    ShareUtil.getInstance().setOpenID(response.openid);
                //获取用户个人信息
                StringBuilder builder = new StringBuilder();
                builder.append("https://api.weixin.qq.com/sns/userinfo");
                builder.append("?");
                builder.append("access_token");
                builder.append("=");
                builder.append(response.access_token);
                builder.append("&");
                builder.append("openid");
                builder.append("=");
                builder.append(response.openid);
                // Profile request built from the fresh token and openid; its outcome decides when
                // the activity finishes.
                OkgoUtil.getInstance().get(builder.toString(), new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<String> s) {
                        dismiss();
                        String json = s.body();
                        LogUtil.json(json);
                        Gson gson = new Gson();
                        WXUserInfoJson response = gson.fromJson(json, WXUserInfoJson.class);
                        // Hands the parsed profile to whichever screen subscribes for LOGIN_BY_WX,
                        // then closes this activity.
                        EventBusUtil.sendEvent(new ClassEvent(EventBusInfoCode.LOGIN_BY_WX , response));
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        Toast.showText(ResponseErrorCode.NET_ERROR.getName());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
            @Override
            public void onError(Throwable e) {
                dismiss();
                Toast.showText(ResponseErrorCode.NET_ERROR.getName());
                finish();
            }
            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }
    /**
     * show and dismiss guard against a missing dialog, and dismiss also skips a dialog that is not
     * showing.
     */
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
        // Balances the registration in onCreate so the bus no longer holds this finished activity.
        EventBusUtil.unregister(this);
    }

    /**
     * Main-thread subscriber for ClassEvent posts while registered; it takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(ClassEvent eventBusCome) {


    }

}
