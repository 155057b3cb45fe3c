/*
 * Backs the search screen with two POST requests: recommended videos, and a keyword search. A
 * search first saves the keyword to history through GreenDaoManager and has the fragment redraw
 * its tags, then sends the request. Replies are routed by URL to setRecommendVideo or
 * jumpToResult. The failure callbacks do nothing, so an error leaves the screen unchanged.
 */
package com.telvinix.warmtimedido.fragment.video.search;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.adapter.perfect_video.SearchBean;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.new_perfect_video.AllVideoBean;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

public class SearchPresenter extends BasePresenter {
    private static final String URL_GET_RECOMMEND_VIDEO = "http://203.0.113.1:8080/wareTime/api/perfect_video/get_recommend_video";
    private static final String URL_SEARCH_VIDEO = "http://203.0.113.1:8080/wareTime/api/perfect_video/search_video";

    private final SearchFragment searchFragment;

    SearchPresenter(SearchFragment searchFragment) {
        attachView(searchFragment);
        this.searchFragment = searchFragment;
    }

    void getRecommendVideo() {
        // The recommended list needs no parameters, so the body is an empty string.
        requestByPost(URL_GET_RECOMMEND_VIDEO, "", AllVideoBean.class, true);
    }

    void searchVideo(String keyWords) {
        // History is saved before the request goes out, so the term is kept even when the search
        // fails.
        setSearchInfo(keyWords);
        SearchBean searchBean = new SearchBean();
        searchBean.setKeyWords(keyWords);
        // The keyword travels as the JSON form of a SearchBean.
        requestByPost(URL_SEARCH_VIDEO, new Gson().toJson(searchBean), AllVideoBean.class, true);
    }

    void setSearchInfo(String searchInfo) {
        GreenDaoManager.getmInstance().saveSearchHistory(searchInfo);
        searchFragment.refreshHistory();
    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case URL_GET_RECOMMEND_VIDEO:
                AllVideoBean allVideoBean = (AllVideoBean) data;
                // Only the race videos from the reply fill the recommended list.
                searchFragment.setRecommendVideo(allVideoBean.getRaceVideos());
                break;
            case URL_SEARCH_VIDEO:
                AllVideoBean allVideoBean1 = (AllVideoBean) data;
                // Whether to navigate or show a toast is decided in the fragment, from the size of
                // the race video list.
                searchFragment.jumpToResult(allVideoBean1);
                break;
        }
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void onFailed(String url,int code) {

    }
}
