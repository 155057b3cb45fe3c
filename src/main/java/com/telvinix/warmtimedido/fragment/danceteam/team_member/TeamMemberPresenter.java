/*
 * Sends the member list, kick and leadership transfer requests and applies their results to
 * TeamMemberFragment. The list request reads the team id from the locally stored user and returns
 * a DanceTeamResponseBean whose teammates refill the fragment's list. Kick and transfer send the
 * current user as leader plus the target user id, and expect no response body. Results are matched
 * by request URL; the failure, network error, finish and before-request callbacks do nothing.
 */
package com.telvinix.warmtimedido.fragment.danceteam.team_member;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

public class TeamMemberPresenter extends BasePresenter {
    TeamMemberFragment teamMemberFragment;
    /**
     * Index of the row being kicked, saved by kickMember and read when the kick succeeds; a second
     * kick sent before the first returns overwrites it.
     */
    int position;
    public TeamMemberPresenter(TeamMemberFragment teamMemberFragment) {
        this.teamMemberFragment = teamMemberFragment;
    }


    void getTeamMember(){
        CommonRequestJson json = new CommonRequestJson();
        // The team id comes from the user stored through GreenDaoManager, not from this screen.
        json.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        requestByPost("http://203.0.113.1:8080/wareTime/api/team/getDanceTeamMember",AppUtil.convertJson(json),DanceTeamResponseBean.class,true);
    }

    void kickMember(int userID,int position){
        this.position = position;
        CommonRequestJson json = new CommonRequestJson();
        // The caller's own id is sent as the leader, narrowed to int.
        json.setDanceTeamLeader((int) ShareUtil.getInstance().getUserID());
        json.setUserId(userID);
        requestByPost("http://203.0.113.1:8080/wareTime/api/team/kickPeople",AppUtil.convertJson(json),null,true);
    }

    void changeLeader(int userID){
        CommonRequestJson requestJson = new CommonRequestJson();
        requestJson.setDanceTeamLeader((int) ShareUtil.getInstance().getUserID());
        requestJson.setUserId(userID);
        requestByPost("http://203.0.113.1:8080/wareTime/api/team/transferTeam", AppUtil.convertJson(requestJson),null,true);
    }
    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url){
            case "http://203.0.113.1:8080/wareTime/api/team/getDanceTeamMember":
                DanceTeamResponseBean  bean = (DanceTeamResponseBean) data;
                // The fragment copies these teammates into its own list.
                teamMemberFragment.setMemberList(bean.getTeammates());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url){
            case  "http://203.0.113.1:8080/wareTime/api/team/kickPeople":
                // Removes at the saved index. For example, kicking the row at index 2 stores 2,
                // and success removes entry 2 and notifies a removal at 2.
                teamMemberFragment.memberAdapter.removeData(position);
                Toast.showText("逐出成功");
                break;
            case "http://203.0.113.1:8080/wareTime/api/team/transferTeam":
                Toast.showText("转让成功");
                // Closes the member screen after a transfer instead of reloading the list.
                teamMemberFragment.pop();
                break;
                default:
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

    @Override
    public void doBefore(String url) {

    }
}
