/*
 * Presenter paired with AddRewardsFragment: the constructor keeps the fragment and registers it
 * with BasePresenter through attachView, and every network callback it overrides has an empty
 * body, so no reply changes the screen.
 */
package com.telvinix.warmtimedido.fragment.user.addrewards;

import com.telvinix.warmtimedido.baseclass.BasePresenter;

public class AddRewardsPresent extends BasePresenter {
    AddRewardsFragment addRewardsFragment;

    public AddRewardsPresent(AddRewardsFragment addRewardsFragment) {
        this.addRewardsFragment = addRewardsFragment;
        // attachView hands the fragment to BasePresenter, while the field above keeps its concrete
        // type.
        attachView(addRewardsFragment);
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T response) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onNetError(String url) {

    }
}
