/*
 * Sends the two network requests for joining a team and passes their results back to
 * JoinDanceTeamFragment. The QR code lookup returns a DanceTeamResponseBean, which fills the team
 * view and sets the fragment's team id. The application expects no body; on success it shows a
 * toast and disables the apply action. Results are told apart by request URL, so each case label
 * must match the URL its request sends. The failure, network error, finish and before-request
 * callbacks do nothing.
 */
package com.telvinix.warmtimedido.fragment.danceteam.joindanceteam;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;

public class JoinDanceTeamPresenter extends BasePresenter {
    JoinDanceTeamFragment joinDanceTeamFragment;
    JoinDanceTeamPresenter(JoinDanceTeamFragment joinDanceTeamFragment) {
        // attachView registers the fragment with the base presenter, and the field keeps a typed
        // reference for the callbacks.
        this.attachView(joinDanceTeamFragment);
        this.joinDanceTeamFragment = joinDanceTeamFragment;
    }

    void getTeamInfoByQrCode(String teamQrCode){
        DanceTeamResponseBean bean = new DanceTeamResponseBean();
        bean.setTeamQrCode(teamQrCode);
        // The response class tells requestByPost what to parse the body into; the parsed object
        // arrives in onSuccess(url, data).
        requestByPost("http://203.0.113.1:8080/wareTime/api/team/getDanceTeamByQrcode", AppUtil.convertJson(bean), DanceTeamResponseBean.class, true);
    }

    void applyJoinDanceTeam(int teamID){
        CommonRequestJson json = new CommonRequestJson();
        // The applicant is the logged-in user id from ShareUtil, narrowed to int.
        json.setUserId((int) ShareUtil.getInstance().getUserID());
        json.setTeamId(teamID);
        // With a null response class, success arrives through the one-argument onSuccess.
        requestByPost("http://203.0.113.1:8080/wareTime/api/team/applyDanceTeam",AppUtil.convertJson(json),null,true);
    }
    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url){
            case "http://203.0.113.1:8080/wareTime/api/team/getDanceTeamByQrcode":
                DanceTeamResponseBean bean= (DanceTeamResponseBean) data;
                // Fills the view and records the id that the apply action sends later.
                joinDanceTeamFragment.viewTeamInfo.setContent(bean);
                joinDanceTeamFragment.setTeamID(bean.getTeamId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url){
            case "http://203.0.113.1:8080/wareTime/api/team/applyDanceTeam":
                Toast.showText("申请成功,请耐心等待队长通过");
                // Turns the apply action off so it can't be sent again from this screen.
                joinDanceTeamFragment.setRightEnable(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(String url, int code) {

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
