/*
 * Wraps the payment order response; only its data payload is exposed.
 */
package com.telvinix.warmtimedido.wxapi;

/**
 * @Description: 微信支付下单(api/pay/wxpay)的响应
 */
public class Result {

    private WeiXinPrePay data;//调起微信支付所需的参数

    public WeiXinPrePay getData() {
        return data;
    }
}
