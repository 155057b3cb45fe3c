/*
 * Shows one activity's page: a title text filled from a server lookup, and a two-button radio
 * group whose selection swaps a child fragment into the join_activity frame. newInstance stores
 * the activity id under "ACTIVITY_ID" in the arguments, where both addDetails and
 * ActivityJoinPresenter read it back, so the key must match in all three places. initFragment
 * wires the radio group, which places the child fragment at once, and then asks the presenter for
 * details. The presenter answers through addDetails on success, and the left toolbar arrow pops
 * this fragment.
 */
package com.telvinix.warmtimedido.fragment.activity.activity_join;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.ActivityJson;
import com.telvinix.warmtimedido.fragment.activity.activity_vote.ActivityVoteFragment;
import com.telvinix.warmtimedido.utils.LogUtil;

public class ActivityJoinFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    private FrameLayout frameLayout;
    private TextView joinText;
    private RadioGroup radioGroup;
    private RadioButton radioButtonDetails;
    private RadioButton radioButtonComments;
    /**
     * One child instance, created in addview and reused for both radio buttons, so switching tabs
     * re-inserts the same fragment rather than building a new one.
     */
    ActivityVoteFragment activityVoteFragment;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.black)
    int black;

    private ActivityJoinPresenter activityJoinPresenter;

    /**
     * newInstance is the place shown that sets the argument; if the arguments lack the key, getInt
     * returns 0 and that id is what gets logged and sent to the server.
     */
    public static ActivityJoinFragment newInstance(int activityId) {
        ActivityJoinFragment activityJoinFragment = new ActivityJoinFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("ACTIVITY_ID",activityId);
        activityJoinFragment.setArguments(bundle);
        return activityJoinFragment;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up by hand here rather than bound, so these fields stay null until
        // this method has run.
        View view = inflater.inflate(R.layout.fragment_activity_join, container, false);
        radioGroup=(RadioGroup)view.findViewById(R.id.join_gadioGroup);
        radioButtonDetails=(RadioButton) view.findViewById(R.id.join_details);
        radioButtonComments=(RadioButton)view.findViewById(R.id.join_comments);
        frameLayout=(FrameLayout)view.findViewById(R.id.join_activity);
        joinText=(TextView)view.findViewById(R.id.join_text);
        return view;
    }

    @Override
    public void setToolBar(AppToolBar toolbar) {
        toolbar.setLeftArrowCenterTextTitle("精彩活动",_mActivity);
        toolbar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        // Relies on initPresenter having already assigned activityJoinPresenter, which the last
        // step calls; addview comes first so the radio group and child fragment are set up before
        // the request is made.
        setUpDownOrange();
        addview();
         activityJoinPresenter.getDetailsActivity();
    }

    /**
     * Called by ActivityJoinPresenter.onSuccess with the parsed reply; it puts the activity name
     * into the title text and logs the id and the name.
     */
    public void addDetails(ActivityJson activityJson){
    int activityId=getArguments().getInt("ACTIVITY_ID");
        LogUtil.e("activityId--------",activityId);
        joinText.setText(activityJson.getName());
        LogUtil.e("name--------",activityJson.getName());
    }

    private void addview(){
    activityVoteFragment=new ActivityVoteFragment();
        // Both buttons map to the same child fragment, so each check change replaces the frame's
        // content with that one instance through the activity's fragment manager.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(radioGroup.isClickable()){
                    radioGroup.clearCheck();
                }
                FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
                ActivityVoteFragment activityVoteFragme=null;
                switch (checkedId){
                    case R.id.join_details:
                        activityVoteFragme=activityVoteFragment;
                        break;
                    case R.id.join_comments:
                        activityVoteFragme=activityVoteFragment;
                        break;

                }
                transaction.replace(R.id.join_activity,activityVoteFragme);
                transaction.commit();
            }
        });
        // check() fires the listener above right away, so the details button is selected and the
        // child fragment is shown during setup.
        radioGroup.check(R.id.join_details);

    }

    @Override
    public BasePresenter initPresenter() {
        activityJoinPresenter=new ActivityJoinPresenter(this);
        return activityJoinPresenter;
    }

    @Override
    public void onToolBarClick(View v) {
        // Only the left toolbar area is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
        }
    }
}
