/*
 * Sends requests from the app to WeChat through one SDK api registered with the app id: login
 * authorization, four kinds of share, and payment. getInstance lazily builds a shared instance on
 * the application context. The result of each request comes back later through WXEntryActivity or
 * WXPayEntryActivity, not through these methods, which return nothing.
 */
package com.telvinix.warmtimedido.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.utils.Toast;

public class WxUtil {
    /**
     * Scene codes for the share methods: WX_FRIEND sends to a chat, and any other value sends to
     * the timeline.
     */
    public static final int WX_FRIEND = 0x00;
    public static final int WX_CIRCLE = 0x01;

    private IWXAPI api;
    Context context;
    static WxUtil instance;

    public WxUtil(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(Constants.WX_APP_ID);
    }

    /**
     * Synchronized so that concurrent first calls create a single shared instance.
     */
    public synchronized static WxUtil getInstance() {
        if (null == instance) {
            instance = new WxUtil(DidoApp.getApplication());
        }
        return instance;
    }

    /**
     * Requests authorization with the snsapi_userinfo scope, which the profile request in
     * WXEntryActivity relies on; the state string comes back in the response. If WeChat is not
     * installed, a toast is shown and nothing is sent.
     */
    public void LoginByWx() {
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wxsgdido";
            api.sendReq(req);
        } else {
            Toast.showText("微信出现未知错误");
        }
    }

    public void ShareText(String text, int scene) {


        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string only tags the request; the current time in milliseconds keeps it
        // distinct between shares.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // Any scene other than WX_FRIEND (0) selects the timeline, so 1 and 7 both post there.
        req.scene = scene == WX_FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public void ShareBitmap(Bitmap bitmap, int scene) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imgObj);

        // Scales to a fixed 150x150 thumbnail with filtering, so a non-square image such as
        // 600x300 is stretched to a square.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == WX_FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public void ShareVideo(String videoUrl, String title, String des, Bitmap bitmap, int scene) {
        WXVideoObject wxVideoObject = new WXVideoObject();
        wxVideoObject.videoUrl = videoUrl;

        WXMediaMessage msg = new WXMediaMessage(wxVideoObject);
        msg.title = title;
        msg.description = des;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == WX_FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public void ShareWeb(String url, String title, String des, int scene) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        msg.description = des;
        // Decodes the app logo from resources on every call to use as the link's thumbnail.
        msg.setThumbImage(BitmapFactory.decodeResource(DidoApp.getApplication().getResources(), R.mipmap.dido_logo));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == WX_FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Fills PayReq from the prepay data, with the fixed package value WeChat expects, and sends it
     * from a new thread. The method returns before the request is sent, and the outcome arrives in
     * WXPayEntryActivity.
     */
    public void wxPay(WeiXinPrePay wx) {
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            request.appId = wx.getAppId();
            request.partnerId = wx.getMchId();
            request.prepayId= wx.getPrepayId();
            request.packageValue = "Sign=WXPay";
            request.nonceStr= wx.getNonceStr();
            request.timeStamp= wx.getTimeStamp();
            request.sign= wx.getPaySign();
            api.sendReq(request);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
