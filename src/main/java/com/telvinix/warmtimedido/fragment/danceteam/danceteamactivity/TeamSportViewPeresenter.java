/*
 * Requests the details of one team-buy activity and hands the parsed reply to its TeamSportView.
 * getActivityInfo posts the id and type as Gson JSON. The base presenter then calls onSuccess with
 * the same URL and a SportsActivity result, which is cast and passed to setContent.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.SportsActivity;
import com.telvinix.warmtimedido.beans.TeamBuyActivity;

public class TeamSportViewPeresenter extends BaseFrameLayoutPresenter {
    TeamSportView teamSportView;
    TeamSportViewPeresenter(TeamSportView teamSportView){
        this.teamSportView=teamSportView;
    }

    /**
     * The endpoint is chosen by its literal URL, and that same string is the case label in
     * onSuccess.
     */
    void getActivityInfo(int type,int id){
        //获取团购活动详细信息信息
        TeamBuyActivity teamBuyActivity=new TeamBuyActivity();
        teamBuyActivity.setId(id);
        teamBuyActivity.setType(type);
        requestByPost("http://203.0.113.10:8080/wareTime/api/danceActivity/getTeamBuyActivityById",new Gson().toJson(teamBuyActivity),SportsActivity.class,true);
    }


    @Override
    public <T> void onSuccess(String url, T result) {
        switch (url){
            // Replies are matched by exact URL text, so this label must match the string posted in
            // getActivityInfo or the reply is ignored.
            case "http://203.0.113.10:8080/wareTime/api/danceActivity/getTeamBuyActivityById":
                SportsActivity sportsActivity= (SportsActivity) result;
                teamSportView.setContent(sportsActivity);
                break;
        }
    }

    @Override
    public void doBefore(String api) {

    }

    @Override
    public void onSuccess(String api) {

    }

    @Override
    public void onFailed(String api, int responseCode) {

    }

    @Override
    public void onNetError(String api) {

    }

    @Override
    public void onFinished(String api) {

    }
}
