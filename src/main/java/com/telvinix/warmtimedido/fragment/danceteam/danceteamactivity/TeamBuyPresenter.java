/*
 * Loads a group-buy activity for TeamBuyView. getActivityInfo puts the id and type into a
 * TeamBuyActivity, serializes it to JSON with Gson and posts it through the inherited
 * requestByPost, asking for a TeamBuyActivityResponse. onSuccess matches the url and passes the
 * parsed response to the view's setContent. The other callbacks do nothing, so a failed or
 * erroring request leaves the view unfilled.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.TeamBuyActivity;
import com.telvinix.warmtimedido.beans.TeamBuyActivityResponse;

public class TeamBuyPresenter extends BaseFrameLayoutPresenter {
    TeamBuyView teamBuyView;

    public TeamBuyPresenter(TeamBuyView teamBuyView) {
        this.teamBuyView=teamBuyView;
    }

    /**
     * Package-private; it is reached through TeamBuyView.postToSetData, and the result arrives
     * later through onSuccess rather than as a return value.
     */
    void getActivityInfo(int type,int id){
        TeamBuyActivity teamBuyActivity = new TeamBuyActivity();
        teamBuyActivity.setId(id);
        teamBuyActivity.setType(type);
        String params = new Gson().toJson(teamBuyActivity);
        // 获得团购类活动详情
        requestByPost("http://203.0.113.10:8080/wareTime/api/danceActivity/getTeamBuyActivityById",params, TeamBuyActivityResponse.class,true);
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T result) {
        // Dispatch is by url string, so the url here must match the one posted in getActivityInfo
        // exactly; results for any other url are ignored.
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/danceActivity/getTeamBuyActivityById":
                // The cast is unchecked at compile time; it holds because the request named
                // TeamBuyActivityResponse as its result type.
                TeamBuyActivityResponse teamBuyActivityResponse = (TeamBuyActivityResponse) result;
                teamBuyView.setContent(teamBuyActivityResponse);
                break;
        }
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
}
