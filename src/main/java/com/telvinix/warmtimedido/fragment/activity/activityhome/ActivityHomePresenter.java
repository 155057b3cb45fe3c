/*
 * Presenter for ActivityHomeFragment that attaches the fragment as its view and keeps a reference
 * to it. It issues no requests and every network callback is empty; the home screen's content
 * comes through the fragment's WebView instead.
 */
package com.telvinix.warmtimedido.fragment.activity.activityhome;

import com.telvinix.warmtimedido.baseclass.BasePresenter;

public class ActivityHomePresenter extends BasePresenter {
    ActivityHomeFragment activityHomeFragment;

    public  ActivityHomePresenter(ActivityHomeFragment activityHomeFragment){
        attachView(activityHomeFragment);
        this.activityHomeFragment=activityHomeFragment;
    }

    @Override
    public void doBefore(String url) {
    }


    @Override
    public void onFinished(String url) {
    }

    @Override
    public void onFailed(String url, int errorid) {
    }

    @Override
    public void onNetError(String url) {
    }

    @Override
    public void onSuccess(String url) {
    }

    @Override
    public <T> void onSuccess(String url, T data) {
    }
}
