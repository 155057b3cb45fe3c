/*
 * Presenter for the team-created screen: it attaches the fragment as its view, and its only action
 * forwards a share request to the WxUtil singleton. Every network callback is empty because this
 * screen makes no requests.
 */
package com.telvinix.warmtimedido.fragment.danceteam.createteamsuccess;

import android.graphics.Bitmap;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.wxapi.WxUtil;

public class CreateTeamSuccessPresenter extends BasePresenter {
    CreateTeamSuccessFragment createTeamSuccessFragment;

    public CreateTeamSuccessPresenter(CreateTeamSuccessFragment createTeamSuccessFragment) {
        // The fragment is both attached through the base class and kept in a field.
        attachView(createTeamSuccessFragment);
        this.createTeamSuccessFragment = createTeamSuccessFragment;
    }


    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T result) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void onFinished(String url) {

    }

    /**
     * type is a WxUtil target constant; the fragment passes WX_FRIEND or WX_CIRCLE.
     */
    public void share(Bitmap qrCode,int type){
        WxUtil.getInstance().ShareBitmap(qrCode, type);
    }

}
