/*
 * Sends the upload screen's requests and reacts to their results. uploadVideo posts the name,
 * description and team id as JSON together with the thumbnail and video files; success on that
 * endpoint pops the screen, while a team video list result records its size in the fragment's
 * videoNum. The other callbacks do nothing.
 */
package com.telvinix.warmtimedido.fragment.danceteam.upload_video;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

import java.io.File;

public class UploadVideoPresenter extends BasePresenter {

    UploadVideoFragment uploadVideoFragment;
    public UploadVideoPresenter(UploadVideoFragment uploadVideoFragment){
        this.uploadVideoFragment = uploadVideoFragment;
    }

    void getVideoList(){
        CommonRequestJson requestJson = new CommonRequestJson();
        // The team id is read from the user record held by GreenDaoManager.
        requestJson.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        requestByPost("http://203.0.113.10:8080/wareTime/api/team/getDanceTeamVideo", new Gson().toJson(requestJson), CircleVideoResponse.class, true);
    }

    void uploadVideo(String videoName, String disCription, File img, File video){
        CircleVideoResponse circleVideoResponse = new CircleVideoResponse();
        // CircleVideo is an inner class, so it is created through an outer CircleVideoResponse
        // instance.
        CircleVideoResponse.CircleVideo circleVideo = circleVideoResponse.new CircleVideo();
       circleVideo.setVideoName(videoName);
       circleVideo.setVideoContent(disCription);
       circleVideo.setTeamId(GreenDaoManager.getmInstance().getUser().getTeamId());
        // Both files are passed after the JSON body; no response class is given, and success for
        // this endpoint is handled in onSuccess(String).
        requestByPost("http://203.0.113.10:8080/wareTime/api/team/addDanceTeamVide", AppUtil.convertJson(circleVideo), null, true ,img, video);
    }

    @Override
    public <T> void onSuccess(String url, T result) {
        // Dispatch is by the request address string, so each case must match the address used in
        // the request exactly.
        switch (url){
            case "http://203.0.113.10:8080/wareTime/api/team/getDanceTeamVideo":
                CircleVideoResponse circleVideoResponse = (CircleVideoResponse) result;
                uploadVideoFragment.videoNum = circleVideoResponse.getList().size();
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url){
            case "http://203.0.113.10:8080/wareTime/api/team/addDanceTeamVide":
                // Leaving the screen is the only feedback the user gets for a successful upload.
                uploadVideoFragment.pop();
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
