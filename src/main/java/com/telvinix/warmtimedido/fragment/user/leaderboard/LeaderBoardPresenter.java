/*
 * Fetches the three leaderboards for LeaderBoardFragment. Each getter builds a CommonRequestJson
 * with the stored user id, adds the team id where needed, and posts it along with the class to
 * decode the reply into. The typed onSuccess then tells the replies apart by their url string and
 * passes each to the matching LeaderboardView on the fragment. Both team-based requests are sent
 * only when the local user record has a non-zero team id; otherwise a toast says the user has not
 * joined a team.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

/**
 * 跳舞值排行
 */

public class LeaderBoardPresenter extends BasePresenter {
    LeaderBoardFragment leaderBoardFragment;

    public LeaderBoardPresenter(LeaderBoardFragment leaderBoardFragment) {
        this.leaderBoardFragment = leaderBoardFragment;
    }

    /**
     * 获取个人排行
     */
    void getPersonalLeaderBoard() {
        CommonRequestJson json = new CommonRequestJson();
        json.setUserId((int) ShareUtil.getInstance().getUserID());
        // Same endpoint as the in-team request, but the body carries no team id.
        requestByPost("http://203.0.113.1:8080/wareTime/api/dance/getMyRanking", AppUtil.convertJson(json), DancerValueResponse.class, true);
    }

    /**
     * 获取个人舞力值在队排行
     */
    void getPersonalInTeamLeaderBoard() {
        // Team id 0 is treated as no team, so the request is skipped and only the toast appears.
        if (GreenDaoManager.getmInstance().getUser().getTeamId() != 0) {
            CommonRequestJson json = new CommonRequestJson();
            json.setUserId((int) ShareUtil.getInstance().getUserID());
            json.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
            // trailing spaces keep this request distinguishable from the personal ranking in onSuccess
            requestByPost("http://203.0.113.1:8080/wareTime/api/dance/getMyRanking  ", AppUtil.convertJson(json), DancerValueResponse.class, true);
        } else {
            Toast.showText("你还未加入舞队");
        }
    }

    /**
     * 获取团队排行
     */
    void getTeamLeaderBoard() {
        if (GreenDaoManager.getmInstance().getUser().getTeamId() != 0) {
            CommonRequestJson json = new CommonRequestJson();
            json.setUserId((int) ShareUtil.getInstance().getUserID());
            json.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
            // Decoded as DancerTeamValueResponse, which onSuccess casts back to before calling
            // setListTeam.
            requestByPost("http://203.0.113.1:8080/wareTime/api/danceTeam/getTeamRanking", AppUtil.convertJson(json), DancerTeamValueResponse.class, true);
        } else {
            Toast.showText("你还未加入舞队");
        }
    }


    @Override
    public void doBefore(String url) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T response) {

        // A String switch compares with equals, so each case must match the posted url exactly,
        // spaces included, and any other url does nothing. Each cast must agree with the class
        // that requestByPost was given for that url.
        switch (url) {
            case "http://203.0.113.1:8080/wareTime/api/dance/getMyRanking":                       //获取排行榜
                leaderBoardFragment.personalLeaderboard.setListPersonal((DancerValueResponse) response);
                break;
            case "http://203.0.113.1:8080/wareTime/api/dance/getMyRanking  ":                       //获取排行榜
                leaderBoardFragment.personalInTeamLeaderboard.setListPersonal((DancerValueResponse) response);
                break;
            case "http://203.0.113.1:8080/wareTime/api/danceTeam/getTeamRanking":                       //获取排行榜
                leaderBoardFragment.teamLeaderBoard.setListTeam((DancerTeamValueResponse) response);
                break;
        }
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
