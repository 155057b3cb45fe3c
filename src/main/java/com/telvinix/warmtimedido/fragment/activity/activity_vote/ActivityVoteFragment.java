/*
 * Child page placed inside ActivityJoinFragment's frame. It inflates the vote layout, hides the
 * toolbar passed to setToolBar so that only the parent's toolbar shows, and creates an
 * ActivityVotePresenter, but requests no data itself. The click handler pops on the left arrow id,
 * in the same way as the other fragments.
 */
package com.telvinix.warmtimedido.fragment.activity.activity_vote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;

public class ActivityVoteFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{
    private ActivityVotePresenter activityVotePresenter;

    public static ActivityVoteFragment newInstance() {
        return new ActivityVoteFragment();
    }


    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_vote, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolbar) {
        // GONE rather than INVISIBLE, so the hidden toolbar takes no space in the embedded layout.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
    }

    @Override
    public BasePresenter initPresenter() {
        activityVotePresenter=new ActivityVotePresenter(this);
        return activityVotePresenter;
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
        }
    }
}
