/*
 * Fetches and deletes team videos for the management screen. getVideoList posts the stored user's
 * team id and, on success, pushes the parsed list into the fragment; deleteVideo posts one video
 * id and, on success, shows a toast and tells the fragment to drop the row it recorded before the
 * request. Failures, network errors and the start and finish callbacks are ignored.
 */
package com.telvinix.warmtimedido.fragment.danceteam.video_mange;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

public class VideoManagePresent extends BasePresenter {

    VideoMangeFragment videoMangeFragment;
    public VideoManagePresent(VideoMangeFragment videoMangeFragment){
        this.videoMangeFragment = videoMangeFragment;
    }

    void getVideoList(){
        CommonRequestJson requestJson = new CommonRequestJson();
        requestJson.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        requestByPost("http://203.0.113.10:8080/wareTime/api/team/getDanceTeamVideo", new Gson().toJson(requestJson), CircleVideoResponse.class, true);
    }

    void deleteVideo(int id){
        CommonRequestJson requestJson = new CommonRequestJson();
        requestJson.setId(id);
        // Only the id goes into the request; the fragment must have stored the row index in
        // deletePosition before this call, since the success callback learns nothing but the
        // endpoint.
        requestByPost("http://203.0.113.10:8080/wareTime/api/team/deleteVideo", AppUtil.convertJson(requestJson), null, true);
    }

    @Override
    public <T> void onSuccess(String url, T result) {
        switch (url){
            case "http://203.0.113.10:8080/wareTime/api/team/getDanceTeamVideo":
                CircleVideoResponse circleVideoResponse = (CircleVideoResponse) result;
                // Replaces the fragment's list contents instead of appending, so repeated fetches
                // do not duplicate rows.
                videoMangeFragment.setVideoList(circleVideoResponse.getList());
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url){
            case "http://203.0.113.10:8080/wareTime/api/team/deleteVideo":
                Toast.showText("删除成功");
                videoMangeFragment.removeItem();
                break;
        }
    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void onFinished(String url) {
    }
}
