/*
 * Requests the user's technical-level list with a POST that carries the token JSON, then passes
 * the parsed UserTechnicalResponse to TechLevelFragment. The base class callbacks carry the
 * request URL and switch on it. Only the onSuccess that carries data does anything.
 */
package com.telvinix.warmtimedido.fragment.user.techlevel;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserTechnicalResponse;
import com.telvinix.warmtimedido.utils.okgo.DataUtil;

public class TechLevelPresenter extends BasePresenter {
    private static final String TECHNICAL_LIST_URL = "http://203.0.113.10:8080/wareTime/api/technical/getTechnicalList";

    /**
     * Final: the fragment is fixed at construction, so each presenter serves exactly one fragment.
     */
    private final TechLevelFragment techLevelFragment;

    public TechLevelPresenter(TechLevelFragment techLevelFragment) {
        this.techLevelFragment = techLevelFragment;
        attachView(techLevelFragment);
    }

    public void getTechicalData() {
        // The response class given here is what onSuccess casts the data to.
        requestByPost(TECHNICAL_LIST_URL, DataUtil.getUserTokenJson(), UserTechnicalResponse.class, true);
    }

    @Override
    public void doBefore(String url) {
        switch (url) {
            case TECHNICAL_LIST_URL:

                break;
        }
    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case TECHNICAL_LIST_URL:
                UserTechnicalResponse response = (UserTechnicalResponse) data;
                // Each successful fetch replaces the fragment's list with this response's entries.
                techLevelFragment.setRvTech(response);
                break;
        }
    }
     @Override
    public void onSuccess(String url) {
    }
    @Override
    public void onFailed(String url, int code) {
        switch (url) {
            case TECHNICAL_LIST_URL:
                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case TECHNICAL_LIST_URL:
                break;
        }
    }

    @Override
    public void onFinished(String url) {
        switch (url) {
            case TECHNICAL_LIST_URL:
                break;
        }
    }
}
