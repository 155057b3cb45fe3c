/*
 * Presenter for ActivityVoteFragment. getActivityInfo posts a fixed JSON body to the ad-list
 * endpoint through requestByPost, passing null as the reply type. Every callback matches that
 * endpoint's URL. On a typed success the data is cast to UserInfoJson into a local and not handed
 * on, and the other callbacks take no action.
 */
package com.telvinix.warmtimedido.fragment.activity.activity_vote;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserInfoJson;

public class ActivityVotePresenter extends BasePresenter {
    ActivityVoteFragment activityVoteFragment;

    public  ActivityVotePresenter(ActivityVoteFragment activityVoteFragment){
        attachView(activityVoteFragment);
        this.activityVoteFragment=activityVoteFragment;
    }

    public void getActivityInfo() {
        // The body is a fixed literal, not built from any object or from the fragment's data.
        String json = "{user:\"123\"}";
        String Url = "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList";
        // No reply class is given here, unlike ActivityJoinPresenter, which passes ActivityJson
        // for its reply.
        requestByPost(Url,json,null,true);
    }

    @Override
    public void doBefore(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList":

                break;
        }
    }


    @Override
    public void onFinished(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList":

                break;
        }
    }

    @Override
    public void onFailed(String url, int errorid) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList":

                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList":
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList":

                break;
        }
    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/ad/getAdIndexList":

                // If data is null the cast passes; any object that is not a UserInfoJson throws
                // ClassCastException at this line.
                UserInfoJson userInfoJson = (UserInfoJson) data;
                break;
        }
    }
}
