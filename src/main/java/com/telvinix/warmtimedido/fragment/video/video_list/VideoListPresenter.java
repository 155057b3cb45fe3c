/*
 * Fetches one page of a video class for VideoListFragment. getVideoList turns the class id and
 * page number into a JSON body with Gson and posts it. The response comes back parsed as an
 * AllVideoBean. On success the page is appended through refreshList, and when the request ends the
 * fragment's loading flag is cleared so that scrolling can trigger the next request.
 */
package com.telvinix.warmtimedido.fragment.video.video_list;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.adapter.perfect_video.AllVideoRequestBean;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.new_perfect_video.AllVideoBean;
import com.telvinix.warmtimedido.beans.new_perfect_video.PageBean;

public class VideoListPresenter extends BasePresenter {


    private final VideoListFragment videoListFragment;

    /**
     * Attaches the fragment as the base presenter's view and also keeps it typed, so the
     * fragment's own members can be reached.
     */
    VideoListPresenter(VideoListFragment fragment){
        this.attachView(fragment);
        videoListFragment = fragment;
    }

    /**
     * The request body nests a PageBean holding currectPage inside an AllVideoRequestBean holding
     * the class id, serialized with Gson.
     */
    void getVideoList(int typeId, int currectPage) {
        PageBean pageBean = new PageBean();
        pageBean.setCurrentPage(currectPage);
        AllVideoRequestBean allVideoRequestBean = new AllVideoRequestBean();
        allVideoRequestBean.setClassId(typeId);
        allVideoRequestBean.setPageBean(pageBean);
        String jsonString = new Gson().toJson(allVideoRequestBean);
        this.requestByPost("http://203.0.113.10:8080/wareTime/api/perfect_video/get_all_class_video",
                jsonString, AllVideoBean.class,false);
    }

    @Override
    public void doBefore(String functionName) {

    }

    @Override
    public <T> void onSuccess(String functionName, T result) {
        switch (functionName){
            // Only a callback whose functionName equals the address posted to in getVideoList
            // reaches refreshList, so the two strings must stay identical. Any other name is
            // ignored.
            case "http://203.0.113.10:8080/wareTime/api/perfect_video/get_all_class_video":
                AllVideoBean allVideoBean = (AllVideoBean) result;
                videoListFragment.refreshList(allVideoBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String functionName) {

    }

    @Override
    public void onNetError(String functionName) {
        // A network error also clears loading, so the next idle scroll at the bottom retries the
        // same page.
        videoListFragment.loading = false;
    }

    @Override
    public void onFinished(String functionName) {
        videoListFragment.loading = false;
    }

    @Override
    public void onFailed(String functionName, int code) {

    }
}
