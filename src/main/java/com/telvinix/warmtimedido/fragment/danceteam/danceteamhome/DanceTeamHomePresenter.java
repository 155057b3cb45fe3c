/*
 * Drives the dance team home screen. It builds JSON request bodies from the stored user id and the
 * locally cached team id, posts them through the base presenter, and routes each reply back to the
 * fragment by matching the request URL. A successful team info load chains into loading the team
 * video list. Activity pages advance the fragment's activityIndex, and the leader and exit
 * requests come back without a body. Failures and network errors stop any running pull-to-refresh
 * spinner before the URL-specific handling.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamhome;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.beans.DancerActivityResponse;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.DataUtil;

public class DanceTeamHomePresenter extends BasePresenter{

    /**
     * Each URL is also the switch key in the callbacks, so two requests sharing a URL would be
     * handled by the same case.
     */
    private static final String GET_TEAM_BY_TEAM_ID = "http://203.0.113.10:8080/wareTime/api/team/getDanceTeam";
    private static final String GET_TEAM_VIDEO_LIST = "http://203.0.113.10:8080/wareTime/api/team/getDanceTeamVideo";
    private static final String GET_ACTIVITY_LIST_BY_TEAM_ID = "http://203.0.113.10:8080/wareTime/api/danceActivity/getActivityByTeamId";
    private static final String EXIT_TEAM = "http://203.0.113.10:8080/wareTime/api/team/logoutDanceTeam";
    private static final String GET_IS_LEADER_BY_TEAM_ID = "http://203.0.113.10:8080/wareTime/api/danceActivity/getLeaderId";

    private DanceTeamHomeFragment danceTeamHomeFragment;

    /**
     * Registers the fragment with the base presenter and also keeps a typed reference, because the
     * callbacks reach fragment-only members such as srTeamVideo, activityIndex and isLeader.
     */
    public DanceTeamHomePresenter(DanceTeamHomeFragment danceTeamHomeFragment) {

        attachView(danceTeamHomeFragment);
        this.danceTeamHomeFragment = danceTeamHomeFragment;
    }

    /**
     * Fetches the current user's team by user id. A success here is what triggers the video list
     * fetch, so this one call loads both.
     */
    public void getTeamByUserID(){
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        requestByPost(GET_TEAM_BY_TEAM_ID,
                new Gson().toJson(commonRequestJson),
                DanceTeamResponseBean.class,
                true);
    }

    void getTeamVideoList(){
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        // The team id is read from the GreenDao cached user at call time, not from the team reply.
        commonRequestJson.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        requestByPost(GET_TEAM_VIDEO_LIST,
                new Gson().toJson(commonRequestJson),
                CircleVideoResponse.class,
                false);
    }

    /**
     * onSuccess advances the fragment's activityIndex, not this argument, so the two only stay in
     * step when callers pass activityIndex here.
     */
    void getTeamActivityList(int pageIndex){
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        commonRequestJson.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        commonRequestJson.setPageIndex(pageIndex);
        requestByPost(GET_ACTIVITY_LIST_BY_TEAM_ID,
                new Gson().toJson(commonRequestJson) ,
                DancerActivityResponse.class,
                false);
    }

    void exitTeam(){
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        // Sent with no response class, so its success is handled in the single-argument onSuccess.
        requestByPost(EXIT_TEAM,
                AppUtil.convertJson(commonRequestJson),
                null,
                true);
    }

    void isleader(){
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        commonRequestJson.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        // No response class is given: a success reply alone means the user leads the team, and a
        // failure reply means they do not.
        requestByPost(GET_IS_LEADER_BY_TEAM_ID,
                AppUtil.convertJson(commonRequestJson),
                null,
                false);
    }

    @Override
    public <T> void onSuccess(String url, T result) {
        switch (url){
            case GET_TEAM_BY_TEAM_ID:
                danceTeamHomeFragment.setHomeIsVisible(true);
                DanceTeamResponseBean danceTeamResponseBean = (DanceTeamResponseBean) result;
                danceTeamHomeFragment.setTeamInfo(danceTeamResponseBean);
                // The video list is requested only after the team info has arrived, so a failed
                // team fetch leaves the video list unloaded.
                getTeamVideoList();
                break;
            case GET_TEAM_VIDEO_LIST:
                CircleVideoResponse circleVideoResponse = (CircleVideoResponse) result;
                danceTeamHomeFragment.setTeamVideoList(circleVideoResponse.getList());
                // Clears the spinner only when a pull-to-refresh started this load.
                if(danceTeamHomeFragment.srTeamVideo.isRefreshing()){
                    danceTeamHomeFragment.srTeamVideo.setRefreshing(false);
                }
                break;
            case GET_ACTIVITY_LIST_BY_TEAM_ID:
                DancerActivityResponse  dancerActivityResponse = (DancerActivityResponse) result;
                danceTeamHomeFragment.setTeamActivity(dancerActivityResponse.getSportsList());
                // Paging check with totalPage 3: at activityIndex 1 the index moves to 2 and the
                // adapter keeps offering more, while at 3 the index stays and hasData becomes
                // false. Only an exact match stops paging.
                if(dancerActivityResponse.getTotalPage() == danceTeamHomeFragment.activityIndex){
                    danceTeamHomeFragment.activityAdapter.sethasData(false);
                }else{
                    danceTeamHomeFragment.activityIndex++;
                    danceTeamHomeFragment.activityAdapter.sethasData(true);
                }
                if(danceTeamHomeFragment.srTeamActivity.isRefreshing()){
                    danceTeamHomeFragment.srTeamActivity.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url){
            case EXIT_TEAM:
                // Refreshes the user through DataUtil, shows a success toast and then calls the
                // fragment's pop().
                DataUtil.refreshUser();
                Toast.showText("退出成功");
                danceTeamHomeFragment.pop();
                break;
            case GET_IS_LEADER_BY_TEAM_ID:
                // The flag is set before setRightEnable is called, so that method sees the new
                // value if it reads it.
                danceTeamHomeFragment.isLeader = true;
                danceTeamHomeFragment.setRightEnable();
                break;
        }
    }

    @Override
    public void onFailed(String url, int code) {
        // Both spinners are stopped whatever the URL, since any of the loads may have been started
        // by a refresh.
        if(danceTeamHomeFragment.srTeamActivity.isRefreshing()){
            danceTeamHomeFragment.srTeamActivity.setRefreshing(false);
        }
        if(danceTeamHomeFragment.srTeamVideo.isRefreshing()){
            danceTeamHomeFragment.srTeamVideo.setRefreshing(false);
        }

        switch (url){
            case GET_TEAM_BY_TEAM_ID:
                // A failed team fetch hides the home content.
                danceTeamHomeFragment.setHomeIsVisible(false);
                break;
            case GET_IS_LEADER_BY_TEAM_ID:
                // Any failure reply from the leader check is treated as not a leader.
                danceTeamHomeFragment.isLeader = false;
                danceTeamHomeFragment.setRightEnable();
                break;

        }
    }

    @Override
    public void onNetError(String url) {
        if(danceTeamHomeFragment.srTeamActivity.isRefreshing()){
            danceTeamHomeFragment.srTeamActivity.setRefreshing(false);
        }
        if(danceTeamHomeFragment.srTeamVideo.isRefreshing()){
            danceTeamHomeFragment.srTeamVideo.setRefreshing(false);
        }

        // Unlike onFailed, a network error leaves isLeader at its previous value. Only the team
        // fetch hides the home content here.
        switch (url){
            case GET_TEAM_BY_TEAM_ID:
                danceTeamHomeFragment.setHomeIsVisible(false);
                break;
        }
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public void onFinished(String url) {

    }
}
