/*
 * Issues the two requests behind the mall home screen, one for the recommendation sections and one
 * for the ad list of the top pager, and passes each parsed reply to the matching MallHomeFragment
 * setter. onSuccess matches replies to requests by URL string, so each case label must equal the
 * URL that was posted. Failures and network errors do nothing, which leaves the screen as it was.
 */
package com.telvinix.warmtimedido.fragment.mall.mallhome;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.AdListResponseJson;
import com.telvinix.warmtimedido.beans.CommonRequestBean;
import com.telvinix.warmtimedido.beans.MallHomeRecommendBean;

public class MallHomePresenter extends BasePresenter {
    MallHomeFragment mallHomeFragment;

    public MallHomePresenter(MallHomeFragment mallHomeFragment) {
        attachView(mallHomeFragment);
        this.mallHomeFragment = mallHomeFragment;
    }

    public void getRecommend() {
        // The recommendation request is sent with an empty body.
        requestByPost("http://203.0.113.1:8080/wareTime/api/commodity/getMallHomeRecommend", "", MallHomeRecommendBean.class, true);
    }

    public void getMallViewPager() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        // The ad type is the only field set in this request body.
        commonRequestBean.setAdType(5);
        requestByPost("http://203.0.113.1:8080/wareTime/api/ad/getAdIndexList", new Gson().toJson(commonRequestBean), AdListResponseJson.class, true);
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T bean) {
        switch (url) {
            case "http://203.0.113.1:8080/wareTime/api/ad/getAdIndexList":
                AdListResponseJson getMallPagerRsponse = (AdListResponseJson) bean;
                // The ads arrive as the response's list, which setPager hands to the pager view.
                mallHomeFragment.setPager(getMallPagerRsponse.getList());
                break;

            case "http://203.0.113.1:8080/wareTime/api/commodity/getMallHomeRecommend":
                MallHomeRecommendBean getMallRecommendBean = (MallHomeRecommendBean) bean;
                mallHomeFragment.setRecommendData(getMallRecommendBean.getHomedata());
                break;
        }
    }

    @Override
    public void onFailed(String url, int error) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void doBefore(String url) {

    }
}
