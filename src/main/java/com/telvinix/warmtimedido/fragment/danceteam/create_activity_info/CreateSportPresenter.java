/*
 * Backs the sports-activity form. It opens date pickers that write a formatted date into one of
 * the form's three date views. On submit, it reads every field of CreateSportView into a
 * SportsActivity, serializes that to JSON with Gson and posts it. When the post succeeds for that
 * endpoint, the owning fragment moves on to the success page; the other network callbacks do
 * nothing.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.app.DatePickerDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.SportsActivity;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.CreateSuccessFragment;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.util.Calendar;

public class CreateSportPresenter extends BaseFrameLayoutPresenter {

    /**
     * Serves both as the request address and as the key that onSuccess(String) matches to
     * recognize this request's reply.
     */
    private static final String SAVE_SPORTS_ACTIVITY = "http://203.0.113.1:8080/wareTime/api/danceActivity/saveSportsActivity";

    /**
     * The form being served; its fields are read and written directly, so they must be bound
     * before any method here runs.
     */
    CreateSportView createSportView;

    public CreateSportPresenter(CreateSportView createSportView) {
        this.createSportView = createSportView;
    }
    /**
     * type is one of CreateSportView's START_TIME, END_TIME or APPLY_TIME and picks which view
     * receives the date; any other value still shows the picker but writes nothing.
     */
    public void showDatePicker(Context context, final int type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The dialog opens on today's date, taken from the Calendar above.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, selectedYear, selectedMonth, dayOfMonth) -> {
            // DatePicker months count from 0, hence the +1: picking the first month's ninth day
            // gives the year followed by "/1/9".
            String date = selectedYear + "/" + (selectedMonth + 1) + "/" + dayOfMonth;
            LogUtil.d(date);
            switch (type) {
                case CreateSportView.START_TIME://开始时间
                    createSportView.tvActivityDateStart.setText(date);
                    break;
                case CreateSportView.END_TIME://结束时间
                    createSportView.tvActivityDateEnd.setText(date);
                    break;
                case CreateSportView.APPLY_TIME://报名时间
                    createSportView.tvActivityReportDate.setText(date);
                    break;
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    public void createSportActivity() {
        SportsActivity sportsActivity = new SportsActivity();
        sportsActivity.setActivityAddress(createSportView.etActivityPlace.getText().toString());
        // The count and the integral must be whole numbers: an empty or other value is reported
        // and nothing is sent.
        try {
            sportsActivity.setActivityNumber(Integer.parseInt(createSportView.etActivityJoinedNum.getText().toString()));
            sportsActivity.setActivityTitle(createSportView.etActivityName.getText().toString());
            sportsActivity.setStartTime(createSportView.tvActivityDateStart.getText().toString());
            sportsActivity.setEndTime(createSportView.tvActivityDateEnd.getText().toString());
            sportsActivity.setSignUpTime(createSportView.tvActivityReportDate.getText().toString());
            sportsActivity.setIntegral(Integer.parseInt(createSportView.etActivityJoinedIntegral.getText().toString()));
        } catch (NumberFormatException e) {
            Toast.showText("活动人数和参加所需积分须填整数");
            return;
        }
        // Reached only when both numbers parsed, so a partly filled SportsActivity is never sent.
        Gson gson = new Gson();
        String json = gson.toJson(sportsActivity);
        requestByPost(SAVE_SPORTS_ACTIVITY, json, null, true);

    }

    @Override
    public <T> void onSuccess(String url, T object) {

    }

    @Override
    public void onSuccess(String url) {
        switch (url) {
            case SAVE_SPORTS_ACTIVITY://创建体育
                // Navigates through the view's fragment, which only CreateSportView's
                // fragment-taking constructor sets.
                createSportView.fragment.startWithPop(CreateSuccessFragment.newInstance());
                break;
        }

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
    public void onFailed(String url, int error) {

    }
}
