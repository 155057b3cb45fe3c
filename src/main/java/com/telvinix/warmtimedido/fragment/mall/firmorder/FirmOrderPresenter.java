/*
 * Builds the requests behind the order-confirmation screen, which fetch the user's delivery
 * address and register an order for Alipay or WeChat Pay, and routes each result back to the
 * fragment. Every request goes through the base class's requestByPost, and replies return to the
 * callbacks below keyed by the same URL string, so each case label must match its request URL
 * exactly. The address lookup sets the fragment's flagHasAddress and decides which of the two
 * address views is visible. The payment replies go to the fragment's Alipay call or to WxUtil.
 */
package com.telvinix.warmtimedido.fragment.mall.firmorder;

import android.view.View;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.OrderTemporaryJson;
import com.telvinix.warmtimedido.beans.UserAddressResponse;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.okgo.ResponseErrorCode;
import com.telvinix.warmtimedido.wxapi.Result;
import com.telvinix.warmtimedido.wxapi.WxUtil;

public class FirmOrderPresenter extends BasePresenter {

    /**
     * Kept as the concrete type, besides attachView, because the callbacks write its fields and
     * call its methods directly.
     */
    FirmOrderFragment firmOrderFragment;

    public FirmOrderPresenter(FirmOrderFragment firmOrderFragment) {
        attachView(firmOrderFragment);
        this.firmOrderFragment = firmOrderFragment;
    }

    public void getUserAddress(){
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        // The user ID comes from ShareUtil; both payment requests read it the same way.
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        requestByPost("http://203.0.113.1:8080/wareTime/api/prizeAddress/getUserPrizeAddress", new Gson().toJson(commonRequestJson), UserAddressResponse.class, true);
    }

    /**
     * Sends the order details, with the product name as bizContent, to the Alipay order endpoint;
     * the reply is parsed as OrderTemporaryJson and handled in onSuccess.
     */
    void applyAlipay(double totalPrice, String productName, String productColor, String productSize,
                     int productId, String outTradeNo) {
        OrderTemporaryJson orderTemporaryJson = new OrderTemporaryJson();
        orderTemporaryJson.setOutTradeNo(outTradeNo);
        orderTemporaryJson.setCommodityPrice(totalPrice);
        orderTemporaryJson.setBizContent(productName);
        orderTemporaryJson.setUserId((int) ShareUtil.getInstance().getUserID());
        orderTemporaryJson.setCommodityColor(productColor);
        orderTemporaryJson.setCommoditySize(productSize);
        orderTemporaryJson.setCommodityId(productId);

        requestByPost("http://203.0.113.1:8080/wareTime/api/buyorder/pay", new Gson().toJson(orderTemporaryJson), OrderTemporaryJson.class, true);
    }
    /**
     * Sends the same order fields as applyAlipay except the product name, and the reply is parsed
     * as Result for the WeChat flow.
     */
    void applyWXPay(double totalPrice, String productColor, String productSize,int productId, String outTradeNo){
        OrderTemporaryJson orderTemporaryJson = new OrderTemporaryJson();
        orderTemporaryJson.setOutTradeNo(outTradeNo);
        orderTemporaryJson.setCommodityPrice(totalPrice);
        orderTemporaryJson.setUserId((int) ShareUtil.getInstance().getUserID());
        orderTemporaryJson.setCommodityColor(productColor);
        orderTemporaryJson.setCommoditySize(productSize);
        orderTemporaryJson.setCommodityId(productId);
        requestByPost("http://203.0.113.1:8080/wareTime/api/pay/wxpay", new Gson().toJson(orderTemporaryJson), Result.class, true);
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T bean) {
        switch (url) {
            case "http://203.0.113.1:8080/wareTime/api/prizeAddress/getUserPrizeAddress":
                // A successful lookup means an address exists, so the add-address button is hidden
                // and the address card is shown and filled.
                firmOrderFragment.flagHasAddress = true;
                firmOrderFragment.btnAddAddress.setVisibility(View.GONE);
                firmOrderFragment.btnAddress.setVisibility(View.VISIBLE);
                UserAddressResponse userAddressResponse = (UserAddressResponse) bean;
                firmOrderFragment.setAddress(userAddressResponse);
                break;

            case "http://203.0.113.1:8080/wareTime/api/buyorder/pay":
                OrderTemporaryJson orderTemporaryJson = (OrderTemporaryJson) bean;
                // The fragment's Alipay call gets the bizContent from the server's reply, not the
                // product name that was sent.
                firmOrderFragment.PayAlipay(orderTemporaryJson.getBizContent());
                break;

            case "http://203.0.113.1:8080/wareTime/api/pay/wxpay":
                Result result = (Result) bean;
                WxUtil.getInstance().wxPay(result.getData());
                break;
        }
    }

    @Override
    public void onFailed(String url, int error) {
        switch (url) {
            case "http://203.0.113.1:8080/wareTime/api/prizeAddress/getUserPrizeAddress":
                firmOrderFragment.flagHasAddress = false;
                // Only the no-address error code swaps the card for the add-address button; any
                // other failure leaves visibility unchanged, though the flag is cleared in every
                // case.
                if (error == ResponseErrorCode.NO_ADDRESS.getIndex()) {
                    firmOrderFragment.btnAddAddress.setVisibility(View.VISIBLE);
                    firmOrderFragment.btnAddress.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case "http://203.0.113.1:8080/wareTime/api/prizeAddress/getUserPrizeAddress":
                // A network error also clears the flag but leaves both address views as they were.
                firmOrderFragment.flagHasAddress = false;
                break;
        }
    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void doBefore(String url) {

    }
}
