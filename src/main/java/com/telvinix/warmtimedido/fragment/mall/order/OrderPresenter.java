/*
 * Requests the logged-in user's order list by POST and passes the parsed OrderResponse list to the
 * attached OrderFragment. getOrderList sends a JSON body that holds only the user id. onSuccess
 * acts only when the tag equals the GET_ORDER URL, and every other callback does nothing.
 */
package com.telvinix.warmtimedido.fragment.mall.order;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.OrderResponse;
import com.telvinix.warmtimedido.utils.ShareUtil;

public class OrderPresenter extends BasePresenter {

    private static final String GET_ORDER = "http://203.0.113.10:8080/wareTime/api/buyorder/getOrder";

    OrderFragment orderFragment;

    public OrderPresenter(OrderFragment orderFragment) {
        attachView(orderFragment);
        this.orderFragment = orderFragment;
    }

    public void getOrderList() {
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        // The stored user id is narrowed to int for the request body.
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        requestByPost(GET_ORDER, new Gson().toJson(commonRequestJson), OrderResponse.class, true);
    }


    @Override
    public void onSuccess(String TAG) {

    }

    @Override
    public <T> void onSuccess(String TAG, T result) {
        // Only the GET_ORDER tag is handled, so results under any other tag are dropped.
        switch (TAG) {
            case GET_ORDER:
                OrderResponse orderResponse = (OrderResponse) result;
                orderFragment.setOrder(orderResponse.getList());
                break;
        }
    }

    @Override
    public void onNetError(String TAG) {

    }

    @Override
    public void doBefore(String TAG) {

    }

    @Override
    public void onFailed(String TAG, int errorCode) {

    }

    @Override
    public void onFinished(String TAG) {

    }
}
