/*
 * Sends points requests for the stored user and routes each reply to the fragment according to the
 * request URL. getTotal posts the user id and expects an IntegralJson, whose total and date list
 * go to setPopAndTotal. getRecord also posts a date and expects an IntegralResponseJson, whose
 * list and total go to setList. The failure, network-error and lifecycle callbacks are empty, so
 * an unsuccessful request leaves the screen unchanged.
 */
package com.telvinix.warmtimedido.fragment.home.integralrecord;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.IntegralJson;
import com.telvinix.warmtimedido.beans.IntegralRecordJson;
import com.telvinix.warmtimedido.beans.IntegralResponseJson;
import com.telvinix.warmtimedido.utils.ShareUtil;

public class IntegralRecordPresenter extends BasePresenter {
    /**
     * Each constant is both the request target and the switch key in onSuccess, so a request is
     * routed only if its URL matches one of these cases.
     */
    private static final String INTEGRAL_RECORD = "http://203.0.113.36:8080/wareTime/api/integral/getIntegralList";
    private static final String INTEGRAL_TOTAL = "http://203.0.113.36:8080/wareTime/api/integral/getIntegral";

    IntegralRecoardFragment integralRecoardFragment;

    IntegralRecordPresenter(IntegralRecoardFragment fragment) {
        this.attachView(fragment);
        this.integralRecoardFragment = fragment;
    }

    void getRecord(String date) {
        IntegralRecordJson recordJson = new IntegralRecordJson();
        // The stored user id is narrowed to int before being sent as the owner.
        recordJson.setOwnerUserId((int) ShareUtil.getInstance().getUserID());
        // The chosen date is sent in the createTs field, so the server filters records by it.
        recordJson.setCreateTs(date);
        // The bean is serialized with Gson as the JSON body, and IntegralResponseJson is the type
        // the reply is parsed into.
        this.requestByPost(INTEGRAL_RECORD, new Gson().toJson(recordJson), IntegralResponseJson.class, true);
    }

    void getTotal() {
        IntegralRecordJson recordJson = new IntegralRecordJson();
        recordJson.setOwnerUserId((int) ShareUtil.getInstance().getUserID());
        this.requestByPost(INTEGRAL_TOTAL, new Gson().toJson(recordJson),IntegralJson.class, true);
    }

    @Override
    public <T> void onSuccess(String url, T object) {
        // Each cast matches the class passed with that URL's request, and replies for any other
        // URL are ignored.
        switch (url) {
            case INTEGRAL_RECORD:
                IntegralResponseJson responseJson= (IntegralResponseJson) object;
                integralRecoardFragment.setList(responseJson.getList(),responseJson.getTotalIntegral());
                break;
            case INTEGRAL_TOTAL:
                IntegralJson integralJson = (IntegralJson) object;
                integralRecoardFragment.setPopAndTotal(integralJson.getTotalIntegral(), integralJson.getList());
                break;
        }
    }

    @Override
    public void onSuccess(String url) {

    }
    @Override
    public void onFailed(String url,int code) {  }
    @Override
    public void doBefore(String url) { }
    @Override
    public void onNetError(String url) { }
    @Override
    public void onFinished(String url) {
    }
}
