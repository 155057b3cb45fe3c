/*
 * Presenter for the activity detail fragment: it attaches the fragment as its view and keeps a
 * reference to it, and every network callback is empty. The detail data is requested by the child
 * views' own presenters, not by this one.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import com.telvinix.warmtimedido.baseclass.BasePresenter;

public class TeamActivityPresenter extends BasePresenter {
    TeamActivityFragment teamActivityFragment;

    public TeamActivityPresenter(TeamActivityFragment teamActivityFragment) {
        attachView(teamActivityFragment);
        this.teamActivityFragment = teamActivityFragment;
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T result) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void onFinished(String url) {

    }
}
