/*
 * Drives a payment test screen: applyWxPay builds a fixed order, posts it as JSON, and on a
 * successful reply hands the returned data to the WeChat pay helper. Replies come back through the
 * BasePresenter callbacks, which route them by comparing the request URL with the same literal
 * string used when posting, so the two strings must stay identical. A second request, the user
 * lookup, posts an empty body with no response class; its case is listed in the untyped onSuccess.
 */
package com.telvinix.warmtimedido.fragment.test;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.alipay.OrderInfoUtil2_0;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.OrderTemporaryJson;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.wxapi.Result;
import com.telvinix.warmtimedido.wxapi.WxUtil;

public class TestPresenter extends BasePresenter {
    WXPayTestFragment wxPayTestFragment;

    public TestPresenter(WXPayTestFragment wxPayTestFragment) {
        this.wxPayTestFragment = wxPayTestFragment;
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T response) {
        switch (url) {
            //申请微信订单
            case "http://203.0.113.10:8080/wareTime/api/pay/wxpay":
                // The cast holds because applyWxPay posts this URL with Result.class as the
                // response type.
                Result result = (Result) response;
                WxUtil.getInstance().wxPay(result.getData());
                break;
        }
    }

    /**
     * 申请微信支付订单
     */
    void applyWxPay() {
        // Test order with price 0.01, commodity id 1 and a fixed colour and size; only the trade
        // number and the user id change between calls. The user id from ShareUtil is cast to int
        // to fit the order bean.
        OrderTemporaryJson orderTemporary = new OrderTemporaryJson();
        orderTemporary.setOutTradeNo(OrderInfoUtil2_0.getOutTradeNo());
        orderTemporary.setCommodityPrice(0.01);
        orderTemporary.setUserId((int) ShareUtil.getInstance().getUserID());
        orderTemporary.setCommodityColor("红色");
        orderTemporary.setCommoditySize("XXL");
        orderTemporary.setCommodityId(1);
        Gson gson = new Gson();
        String json = gson.toJson(orderTemporary);
        requestByPost("http://203.0.113.10:8080/wareTime/api/pay/wxpay", json, Result.class, true);
    }

    /**
     * 查询用户信息
     */
    void getUser() {
        // Posts an empty body with a null response class; the matching case in onSuccess(String)
        // below takes no action.
        requestByPost("http://203.0.113.10:8080/wareTime/api/wx_mini/get_user", "", null, true);
    }

    @Override
    public void onSuccess(String url) {
        switch (url) {
            //查询用户信息
            case "http://203.0.113.10:8080/wareTime/api/wx_mini/get_user":

                break;
        }
    }

    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onNetError(String url) {

    }
}
