/*
 * Network side of the coach screen: it posts JSON requests and routes each reply back to the
 * fragment by matching the request URL. getImgListAndImgList sends the coach object with its video
 * type set; on success it fills the fragment's video list and photos. pressGood sends a like, and
 * on success it raises both counters and rewrites the label. The failure and network-error
 * callbacks are empty, so on those outcomes the screen stays as it was.
 */
package com.telvinix.warmtimedido.fragment.video.starcoach;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.beans.ThumbsUp;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.okgo.Posturl;

public class StarCoachPresenter extends BasePresenter {


    /**
     * Used to read the coach and to push replies back into the view.
     */
    StarCoachFragment starCoachFragment;

    public StarCoachPresenter(StarCoachFragment starCoachFragment) {
        attachView(starCoachFragment);
        this.starCoachFragment = starCoachFragment;
    }

    @Override
    public void doBefore(String url) {

    }

    /**
     * 获取教练的视频列表和图片列表
     */
    public void getImgListAndImgList() {
        // Sets the type on the fragment's own coach object, so mParam1 keeps this value
        // afterwards.
        starCoachFragment.mParam1.setVideoType(Posturl.COACH_VIDEO);
        // The reply is parsed as CircleVideoResponse and delivered to onSuccess(url, bean).
        requestByPost("http://203.0.113.1:8080/wareTime/api/video/getCircleVideoCoachList", new Gson().toJson(starCoachFragment.mParam1), CircleVideoResponse.class, true);
    }

    /**
     * 为教练点赞
     */
    public void pressGood() {
        ThumbsUp thumbsUp = new ThumbsUp();
        thumbsUp.setType(Posturl.COACH);
        // The stored user id is narrowed to int for the request.
        thumbsUp.setUserId((int) ShareUtil.getInstance().getUserID());
        thumbsUp.setCoachId(starCoachFragment.mParam1.getCoachId());
        // No response type is passed; this URL is handled in the onSuccess overload without a
        // bean.
        requestByPost("http://203.0.113.1:8080/wareTime/api/video/addThumbsUpByCoach", new Gson().toJson(thumbsUp), null, true);
    }


    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T bean) {
        // Dispatch is by exact URL string, so each case must match the string used in the request.
        switch (url) {
            case "http://203.0.113.1:8080/wareTime/api/video/getCircleVideoCoachList":
                CircleVideoResponse circleVideoResponse = (CircleVideoResponse) bean;
                starCoachFragment.setVideoList(circleVideoResponse.getList());

                starCoachFragment.setImage(circleVideoResponse.getCoachImgList());

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String url) {
        switch (url) {
            // 点赞
            case "http://203.0.113.1:8080/wareTime/api/video/addThumbsUpByCoach":
                starCoachFragment.thumb++;
                starCoachFragment.thumbsUp++;
                // Writes through the fragment's bound label, using the same format as setContent.
                starCoachFragment.tvThumbNum.setText("赞(" + starCoachFragment.thumbsUp + ")");
        }
    }

    @Override
    public void onFinished(String url) {

    }
}
