/*
 * Requests the message list for the logged-in user and passes a successful reply to NewsFragment.
 * Replies are routed by URL, so the string matched in onSuccess must equal the one posted in
 * getNewsList. The failure, error and finish callbacks do nothing, so the list stays as it was
 * when a request fails.
 */
package com.telvinix.warmtimedido.fragment.home.news;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.InformationResponseJson;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;

public class NewsPresenter extends BasePresenter {

    NewsFragment newsFragment;

    public NewsPresenter(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
        attachView(newsFragment);
    }

    /**
     * 获取消息列表
     */
    void getNewsList() {
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        // The stored user ID is narrowed to int before AppUtil.convertJson serialises it into the
        // request body.
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());

        // The reply is parsed as InformationResponseJson, which is the type onSuccess casts it
        // back to.
        requestByPost("http://203.0.113.36:8080/wareTime/api/information/getInformationList", AppUtil.convertJson(commonRequestJson), InformationResponseJson.class, true);
    }


    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T bBeans) {
        switch (url) {
            case "http://203.0.113.36:8080/wareTime/api/information/getInformationList":
                //获取消息列表
                InformationResponseJson informationJson = (InformationResponseJson) bBeans;
                newsFragment.setNewsList(informationJson.getList());
                break;
        }
    }


    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onNetError(String url) {

    }
}
