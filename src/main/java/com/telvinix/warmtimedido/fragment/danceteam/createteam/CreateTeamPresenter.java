/*
 * Sends the create-dance-team request for CreateTeamFragment and reacts to the result. createTeam
 * reads the fragment's text fields directly, adds the stored user id as team leader, serialises
 * the bean with Gson and posts it with the cover file through BasePresenter.requestByPost, naming
 * DanceTeamResponseBean as the response type. Results come back through the callbacks keyed by
 * request URL; on success the user data is refreshed and the fragment moves to the success screen.
 */
package com.telvinix.warmtimedido.fragment.danceteam.createteam;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.DanceTeamJson;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.okgo.DataUtil;

import java.io.File;

public class CreateTeamPresenter extends BasePresenter {
    CreateTeamFragment createTeamFragment;

    CreateTeamPresenter(CreateTeamFragment createTeamFragment) {
        // The fragment is attached to the base presenter and also kept here for direct access to
        // its fields.
        attachView(createTeamFragment);
        this.createTeamFragment = createTeamFragment;
    }

    /**
     * Must run only while the fragment's views are bound, since it reads the EditText fields;
     * CreateTeamFragment calls it only after textIsNull passes.
     */
    void createTeam(File file) {
        DanceTeamJson danceTeamJson = new DanceTeamJson();
        danceTeamJson.setDanceTeamArea(createTeamFragment.etArea.getText().toString());
        danceTeamJson.setDanceTeamCity(createTeamFragment.etCity.getText().toString());
        danceTeamJson.setDanceTeamProvince(createTeamFragment.etProvince.getText().toString());
        danceTeamJson.setDanceTeamName(createTeamFragment.etTeamName.getText().toString());
        // The stored user id is narrowed to int by the cast for the leader field.
        danceTeamJson.setDanceTeamLeader((int) ShareUtil.getInstance().getUserID());
        danceTeamJson.setDanceTeamIntroduction(createTeamFragment.etTeamIntroduction.getText().toString());
        Gson gson = new Gson();
        requestByPost("http://203.0.113.10:8080/wareTime/api/team/createDanceTeam", gson.toJson(danceTeamJson), DanceTeamResponseBean.class, true, file);

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T o) {
        // The switch matches the full request URL string, so it must stay identical to the one
        // passed in createTeam; results for any other URL are ignored.
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/team/createDanceTeam":
                // The cast holds because createTeam named DanceTeamResponseBean as the response
                // type for this URL.
                DanceTeamResponseBean danceTeamResponseBean = (DanceTeamResponseBean) o;
                DataUtil.refreshUser();
                createTeamFragment.jumpToCreateSuccess(danceTeamResponseBean);

                break;
        }
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onFailed(String url, int code) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/team/createDanceTeam":
                break;
        }
    }
}
