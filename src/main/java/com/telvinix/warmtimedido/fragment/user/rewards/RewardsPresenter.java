/*
 * Fetches the user's reward list with a POST that carries the token JSON, then hands the parsed
 * result to RewardsFragment. The base class reports each stage of a request through the callbacks
 * below and passes along the request URL, and each callback switches on that URL. Only the
 * onSuccess that carries data acts; every other case does nothing.
 */
package com.telvinix.warmtimedido.fragment.user.rewards;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserObtainResponse;
import com.telvinix.warmtimedido.utils.okgo.DataUtil;

public class RewardsPresenter extends BasePresenter {
    private static final String REWARD_LIST_URL = "http://203.0.113.10:8080/wareTime/api/obtain/getObtainList";

    RewardsFragment rewardsFragment;

    public RewardsPresenter(RewardsFragment rewardsFragment) {
        this.rewardsFragment = rewardsFragment;
        attachView(rewardsFragment);
    }

    public void getRewardsList() {
        // UserObtainResponse.class names the type the response is parsed into, which is the type
        // the cast in onSuccess expects.
        requestByPost(REWARD_LIST_URL, DataUtil.getUserTokenJson(), UserObtainResponse.class, true);
    }

    @Override
    public void doBefore(String url) {
        switch (url) {
            case REWARD_LIST_URL:
                break;
        }
    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case REWARD_LIST_URL:
                // The cast is made only for this URL, the one request that named
                // UserObtainResponse as its type.
                UserObtainResponse response = (UserObtainResponse) data;
                rewardsFragment.setRvRewards(response);
                break;
        }
    }
 @Override
    public void onSuccess(String url) {
        switch (url) {
            case REWARD_LIST_URL:
                break;
        }
    }
    @Override
    public void onFailed(String url, int code) {
        switch (url) {
            case REWARD_LIST_URL:
                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case REWARD_LIST_URL:
                break;
        }
    }

    @Override
    public void onFinished(String url) {
        switch (url) {
            case REWARD_LIST_URL:
                break;
        }
    }
}
