/*
 * Fetches one activity's details for ActivityJoinFragment. getDetailsActivity reads the id from
 * the fragment's arguments, serializes it with Gson into the POST body, and hands it to the base
 * class's requestByPost with ActivityJson as the reply type. The base class reports back through
 * the callbacks below. Only a typed success has an effect, passing the parsed object to the
 * fragment's addDetails; the other callbacks match the URL but take no action.
 */
package com.telvinix.warmtimedido.fragment.activity.activity_join;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.ActivityJson;

public class ActivityJoinPresenter extends BasePresenter {
    ActivityJoinFragment activityJoinFragment;

    public  ActivityJoinPresenter(ActivityJoinFragment activityJoinFragment){
        attachView(activityJoinFragment);
        this.activityJoinFragment=activityJoinFragment;
    }

//获取活动详情
    public void getDetailsActivity() {
        // Only the id is set on this object before it is serialized into the request body.
        ActivityJson activityJson = new ActivityJson();
        activityJson.setActivityId(activityJoinFragment.getArguments().getInt("ACTIVITY_ID"));
        String json = new Gson().toJson(activityJson);
        String url = "http://203.0.113.10:8080/wareTime/api/activity/getActivityById";
         requestByPost(url,json, ActivityJson.class,true);
    }

    @Override
    public void doBefore(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/activity/getActivityById":

                break;
        }
    }


    @Override
    public void onFinished(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/activity/getActivityById":

                break;
        }
    }

    @Override
    public void onFailed(String url, int errorid) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/activity/getActivityById":

                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/activity/getActivityById":
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/activity/getActivityById":

                // The cast matches the ActivityJson class passed to requestByPost; every callback
                // identifies the request by comparing against the same URL string, so the literals
                // here and in getDetailsActivity must stay identical.
                ActivityJson activityJson = (ActivityJson) data;
                 activityJoinFragment.addDetails(activityJson);

                break;
        }
    }

}
