/*
 * Loads two kinds of data for the dance-circle screen and pushes the results into
 * DanceCircleFragment: one request fills the race and teach video lists, the other fetches one
 * page of coach information. Both go through requestByPost inherited from BasePresenter, and the
 * results come back through onSuccess, where the URL picks the branch. Coach paging state is split
 * between the fragment's indexCoach field and the adapter's loadState and hasData flags. This
 * presenter reads and updates all three after each coach reply.
 */
package com.telvinix.warmtimedido.fragment.video.dancecircle;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CoachInformationResponse;
import com.telvinix.warmtimedido.beans.new_perfect_video.VideoListBean;

public class DanceCirclePresenter extends BasePresenter {
    /**
     * Each URL constant is both the request target and a case label in the callbacks, so any edit
     * must keep the two in step.
     */
    private static final String URL_GET_PERFECT_VIDEO = "http://203.0.113.1:8080/wareTime//api/perfect_video/get_perfect_video";
    private static final String URL_GET_COACH_INFORMATION = "http://203.0.113.1:8080/wareTime/api/video/getCoachInformationList";

    DanceCircleFragment danceCircleFragment;

    public DanceCirclePresenter(DanceCircleFragment danceCircleFragment) {
        attachView(danceCircleFragment);
        this.danceCircleFragment = danceCircleFragment;
    }

    public void getTeachVideoList(boolean flag) {
        // The request body is an empty string. The flag is passed through to requestByPost
        // unchanged.
        requestByPost(URL_GET_PERFECT_VIDEO, "", VideoListBean.class, flag);
    }

    /**
     * Only the page index is set on the request object. The reply is parsed as
     * CoachInformationResponse.
     */
    public void getCoachList(int indexCoach, boolean flag) {
        CircleVideoResponse circleVideoResponse = new CircleVideoResponse();
        circleVideoResponse.setPageIndex(indexCoach);
        // Gson serialises the request object, with its page index, into the JSON body sent to the
        // server.
        requestByPost(URL_GET_COACH_INFORMATION, new Gson().toJson(circleVideoResponse), CoachInformationResponse.class, flag);
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case URL_GET_PERFECT_VIDEO:
                // The cast holds because the video request asked for VideoListBean.class, and the
                // URL says which request this reply belongs to.
                VideoListBean videoListBean = (VideoListBean) data;
                danceCircleFragment.setRaceList(videoListBean.getRaceVideo());
                danceCircleFragment.setTeachList(videoListBean.getTeachVideo());

                break;
            case URL_GET_COACH_INFORMATION:
                CoachInformationResponse coachInformationResponse = (CoachInformationResponse) data;
                danceCircleFragment.setCoachList(coachInformationResponse.getList());
                // The footer is hidden before the page check, so it disappears on every successful
                // coach reply, even the last page.
                danceCircleFragment.starCoachAdapter.setLoadState(false);
//                如果总页面数目 = 当前第几页，就说明没有数据了
                if (coachInformationResponse.getTotalPage() == danceCircleFragment.indexCoach) {
                    danceCircleFragment.starCoachAdapter.sethasData(false);
                } else {
                    danceCircleFragment.indexCoach++;
                    danceCircleFragment.starCoachAdapter.sethasData(true);
                }
                // The refresh spinner is stopped only if a pull-to-refresh actually started it.
                if (danceCircleFragment.rfStarCoach.isRefreshing())
                    danceCircleFragment.rfStarCoach.setRefreshing(false);
                break;
        }
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public void onFinished(String url) {
    }

    /**
     * A coach page that does not come (here or in onFailed) hides the load-more footer again; the
     * next fling asks for the same page.
     */
    @Override
    public void onNetError(String url) {
        if (URL_GET_COACH_INFORMATION.equals(url)) {
            danceCircleFragment.starCoachAdapter.setLoadState(false);
        }
    }

    @Override
    public void onFailed(String url,int code) {
        // Only coach failures change the UI. A failed video request leaves the screen as it was.
        switch (url) {
            case URL_GET_COACH_INFORMATION:
                danceCircleFragment.starCoachAdapter.setLoadState(false);
                break;
            case URL_GET_PERFECT_VIDEO:
                break;
        }
    }

}
