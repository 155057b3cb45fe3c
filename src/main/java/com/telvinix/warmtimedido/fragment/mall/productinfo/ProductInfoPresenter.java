/*
 * Fetches one commodity's details by id with a JSON POST and hands the parsed reply to
 * ProductInfoFragment.setDetail. Any failure or network error for that request pops the detail
 * screen, so the user goes back rather than seeing empty fields. doBefore, onFinished and the
 * URL-only onSuccess do nothing here.
 */
package com.telvinix.warmtimedido.fragment.mall.productinfo;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.SpecificationsResponse;
import com.telvinix.warmtimedido.utils.LogUtil;

public class ProductInfoPresenter extends BasePresenter {
    private static final String PRODUCTDETAIL = "http://203.0.113.10:8080/wareTime/api/commodity/getCommodityDetails";
    ProductInfoFragment productInfoFragment;
    ProductInfoPresenter(ProductInfoFragment fragment){
        this.attachView(fragment);
        this.productInfoFragment=fragment;
    }
    void getProductDetailById(int commodityId){
        LogUtil.d(commodityId+"");
        // The only field set on the request body is the commodity id.
        CommonRequestJson commonRequestJson=new CommonRequestJson();
        commonRequestJson.setCommodityId(commodityId);
        requestByPost(PRODUCTDETAIL,new Gson().toJson(commonRequestJson),SpecificationsResponse.class,true);
    }
    @Override
    public <T> void onSuccess(String url, T bean) {
        switch (url){
            case PRODUCTDETAIL:
                // This cast holds because this URL is always requested with
                // SpecificationsResponse.class.
                SpecificationsResponse specificationsResponse= (SpecificationsResponse) bean;
                productInfoFragment.setDetail(specificationsResponse);
                break;
        }
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onFailed(String url,int code) {
        switch (url){
            case PRODUCTDETAIL:
                // The error code is not checked; every failure for this URL closes the screen.
                productInfoFragment.pop();
                break;
        }

    }

    @Override
    public void onNetError(String url) {
        switch (url){
            case PRODUCTDETAIL:
                productInfoFragment.pop();
                break;
        }
    }

    @Override
    public void doBefore(String url) {
    }

    @Override
    public void onFinished(String url) {
    }
}
