/*
 * Holds the six strings needed to start a WeChat payment, read through plain getters. Nothing in
 * the class assigns them, so each stays null until set from outside the class.
 */
package com.telvinix.warmtimedido.wxapi;

/**
 * @Description: 调起微信支付的参数, WxUtil.wxPay把它填进PayReq
 */
public class WeiXinPrePay {

    private String appId;
    private String mchId;//商户号(partnerId)
    private String prepayId;//预支付交易会话id
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
