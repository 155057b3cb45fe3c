/*
 * Fetches the current user's dancer details with a POST request and passes the parsed response to
 * the fragment's setData. Of the callbacks, only the two-argument onSuccess does anything;
 * failure, network error, before and finished events are ignored.
 */
package com.telvinix.warmtimedido.fragment.user.userinfo;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.DancerDetailsResponse;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;

public class UserInfoPresenter extends BasePresenter {
    /**
     * Serves as both the request address and the switch key in onSuccess, so the two must stay the
     * same string.
     */
    private static final String URL_WAREFORCEDETAIL = "http://203.0.113.10:8080/wareTime/api/user/getDanceDetails ";

    UserInfoFragment userInfoFragment;

    public UserInfoPresenter(UserInfoFragment userInfoFragment) {
        this.userInfoFragment = userInfoFragment;
        attachView(userInfoFragment);
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T t) {
        switch (url) {
            // Other URLs fall through silently, so only this request updates the fragment.
            case URL_WAREFORCEDETAIL:
                userInfoFragment.setData((DancerDetailsResponse) t);
                break;
        }
    }

    @Override
    public void onFailed(String url, int responseCode) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void doBefore(String url) {

    }

    void getData() {
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        // The stored user id is narrowed to int for the request body.
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        // The response is parsed into DancerDetailsResponse, which is the type onSuccess casts it
        // to.
        requestByPost(URL_WAREFORCEDETAIL, AppUtil.convertJson(commonRequestJson), DancerDetailsResponse.class, true);
    }
}
