/*
 * Loads dance-value data for the stored user and passes it to DanceForceRecordFragment. getTotal
 * posts a request that returns the overall total and the available dates. getRecord posts one for
 * a given date that returns that date's records and period total. Both request bodies are
 * IntegralRecordJson objects serialised with Gson, and the responses come back through onSuccess,
 * which dispatches on the URL string to the matching fragment method.
 */
package com.telvinix.warmtimedido.fragment.user.dance_force_record;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.DanceValueJson;
import com.telvinix.warmtimedido.beans.DanceValueResponseJson;
import com.telvinix.warmtimedido.utils.ShareUtil;

import java.util.List;

public class DanceForceRecordPresenter extends BasePresenter {
    DanceForceRecordFragment danceForceRecordFragment;

    public DanceForceRecordPresenter(DanceForceRecordFragment danceForceRecordFragment) {
        this.danceForceRecordFragment = danceForceRecordFragment;
    }

    @Override
    public void doBefore(String url) {

    }

    /**
     * The request body reuses the record type and sets only userId and createTs. createTs carries
     * the date string exactly as the popup or the first date entry supplied it.
     */
    void getRecord(String date) {
        DanceValueResponseJson danceValueResponseJson = new DanceValueResponseJson();
        // IntegralRecordJson is an inner class, so it needs an enclosing DanceValueResponseJson
        // instance to be created.
        DanceValueResponseJson.IntegralRecordJson danceRequestJson = danceValueResponseJson.new IntegralRecordJson();
        danceRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        danceRequestJson.setCreateTs(date);

        Gson gson = new Gson();
        String json = gson.toJson(danceRequestJson);
        requestByPost("http://203.0.113.10:8080/wareTime/api/dance/getDanceValueList", json, DanceValueResponseJson.class, true);
    }

    void getTotal() {
        DanceValueResponseJson danceValueResponseJson = new DanceValueResponseJson();
        DanceValueResponseJson.IntegralRecordJson danceRequestJson = danceValueResponseJson.new IntegralRecordJson();
        // Only the user id is filled in for the total request.
        danceRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());

        Gson gson = new Gson();
        String json = gson.toJson(danceRequestJson);
        // Parsed as DanceValueJson, a different type from the record call, and onSuccess casts to
        // match.
        requestByPost("http://203.0.113.10:8080/wareTime/api/dance/getDanceValueDate", json, DanceValueJson.class, true);
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T value) {
        // Each case label must equal the URL given to requestByPost, because an unmatched URL
        // falls through both cases with no cast and no update.
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/dance/getDanceValueList":

                DanceValueResponseJson response = (DanceValueResponseJson) value;

                List<DanceValueResponseJson.IntegralRecordJson> records = response.getList();

                danceForceRecordFragment.setList(records, response.getTotalDanceValue());
                break;
            case "http://203.0.113.10:8080/wareTime/api/dance/getDanceValueDate":
                DanceValueJson danceValueJson = (DanceValueJson) value;
                // Hands over the total and the date list. The fragment then calls getRecord for
                // the first date, so this response triggers the second request.
                danceForceRecordFragment.setPopAndTotal(danceValueJson.getTotalDanceValue(), danceValueJson.getList());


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

}
