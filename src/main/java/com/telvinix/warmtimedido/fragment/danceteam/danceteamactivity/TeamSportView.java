/*
 * Sports body of the activity detail page. It is a FrameLayout that inflates its own layout in
 * init, binds its labels and join button with ButterKnife and creates a TeamSportViewPeresenter in
 * initPresenter. postToSetData passes the host's type and id to that presenter. setContent copies
 * the times, title, sign-up time, address, participant count and remarks of a SportsActivity into
 * the labels.
 */
package com.telvinix.warmtimedido.fragment.danceteam.danceteamactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayout;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.SportsActivity;
import com.telvinix.warmtimedido.utils.LogUtil;

/**
 * 运动类View
 */
public class TeamSportView extends BaseFrameLayout {
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;
    @BindView(R.id.tv_activity_report_date)
    TextView tvActivityReportDate;
    @BindView(R.id.tv_activity_joined_num)
    TextView tvActivityJoinedNum;
    @BindView(R.id.tv_activity_place)
    TextView tvActivityPlace;
    @BindView(R.id.tv_activity_description)
    TextView tvActivityDescription;
    @BindView(R.id.btn_join)
    Button btnJoin;

    /**
     * Set in initPresenter; postToSetData dereferences it, so it must be created before the host
     * asks for data.
     */
    private TeamSportViewPeresenter teamSportViewPeresenter;//MVP

    public TeamSportView(@NonNull Context context) {
        super(context);
    }

    public TeamSportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamSportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TeamSportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置内容
     */
    @SuppressLint("SetTextI18n")
    void setContent(SportsActivity sportsActivity) {
        // Start and end are joined with a hyphen as plain strings, without formatting.
        tvActivityDate.setText(sportsActivity.getStartTime() + "-" + sportsActivity.getEndTime());
        tvActivityDescription.setText(sportsActivity.getRemarks());
        tvActivityName.setText(sportsActivity.getActivityTitle());
        tvActivityReportDate.setText(sportsActivity.getSignUpTime());
        tvActivityPlace.setText(sportsActivity.getActivityAddress());
        // Converted with String.valueOf because TextView.setText(int) would treat the number as a
        // string resource id.
        tvActivityJoinedNum.setText(String.valueOf(sportsActivity.getActivityNumber()));

    }

    /**
     * Package-private; TeamActivityFragment calls it after adding this view to its container.
     */
    void postToSetData(int type, int id) {
        teamSportViewPeresenter.getActivityInfo(type, id);
    }

    @Override
    public void init() {
        // The debug log marks when the layout is inflated.
        LogUtil.d("TeamSportView.init");
        // Same null-parent inflation as the group-buy view, so the child gets FrameLayout's
        // default params when it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_team_activity_sport, null);
        ButterKnife.bind(this, view);
        addView(view);

    }

    @Override
    public BaseFrameLayoutPresenter initPresenter() {
        // Returned to the base class and also kept here for postToSetData.
        teamSportViewPeresenter = new TeamSportViewPeresenter(this);
        return teamSportViewPeresenter;
    }

    @OnClick(R.id.btn_join)
    public void onViewClicked() {

    }
}
