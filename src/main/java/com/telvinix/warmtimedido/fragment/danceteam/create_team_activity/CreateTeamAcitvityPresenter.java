/*
 * Presenter for the create-activity chooser, built by CreateTeamActivityFragment.initPresenter
 * with that fragment as its only argument; it keeps the fragment reference, sends no requests, and
 * none of its request callbacks act on a result.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_team_activity;

import com.telvinix.warmtimedido.baseclass.BasePresenter;

public class CreateTeamAcitvityPresenter extends BasePresenter{
    CreateTeamActivityFragment createTeamActivityFragment;
    public CreateTeamAcitvityPresenter(CreateTeamActivityFragment createTeamActivityFragment) {
        this.createTeamActivityFragment=createTeamActivityFragment;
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

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onFailed(String url, int code) {

    }
}
