/*
 * Drives the group-buy creation form in CreateBuyView. It loads the commodity list, shows date
 * pickers that write the chosen dates back into the view, and posts the finished activity.
 * Requests go through requestByPost. The results come back through the onSuccess overloads, which
 * tell calls apart by comparing the request URL string. A successful save replaces the current
 * fragment with the success screen.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.BuyCommodityResponse;
import com.telvinix.warmtimedido.beans.TeamBuyActivity;
import com.telvinix.warmtimedido.beans.TeamBuyCommodity;
import com.telvinix.warmtimedido.fragment.danceteam.danceteamhome.CreateSuccessFragment;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.Calendar;

public class CreateBuyPresenter extends BaseFrameLayoutPresenter {
    /**
     * The form's view; the presenter reads its input fields and date strings and writes picker
     * results and the product list back into it.
     */
    CreateBuyView createBuyView;

    public CreateBuyPresenter(CreateBuyView createBuyView) {
        this.createBuyView = createBuyView;
    }

    /**
     * Posts an empty body, and the reply is parsed as BuyCommodityResponse. It reaches the
     * two-argument onSuccess, which passes the list to setProduct.
     */
    void getProductList() {
        requestByPost("http://203.0.113.10:8080/wareTime/api/danceActivity/getTeamBuyCommodity", "", BuyCommodityResponse.class, true);
    }

    /**
     * 创建团购活动
     */
    void createBuy(TeamBuyCommodity teamBuyCommodity) {

        // Assembles the request from the chosen commodity's id, the two date strings saved by the
        // picker, and the current text of the description and name fields.
        TeamBuyActivity teamBuy = new TeamBuyActivity();
        teamBuy.setCommodityId(teamBuyCommodity.getId());
        // dataStart and dateEnd hold whatever the date picker last wrote, in the same
        // year/month/day form the picker builds.
        teamBuy.setStartTime(createBuyView.dataStart);
        teamBuy.setEndTime(createBuyView.dateEnd);
        teamBuy.setRemarks(createBuyView.tvDescription.getText().toString());
        teamBuy.setTitle(createBuyView.tvActivityName.getText().toString());
        // No response class is given for the save call. Its success is matched by URL in the
        // one-argument onSuccess.
        requestByPost("http://203.0.113.10:8080/wareTime/api/danceActivity/saveTeamBuyActivity", new Gson().toJson(teamBuy), null, true);

    }

    public void showDatePicker(final Context context, final int where) {
        // The dialog opens on today's year, month and day.
        Calendar ca = Calendar.getInstance();//获取当前日期
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        int mHour = ca.get(Calendar.HOUR_OF_DAY);
        int mMinute = ca.get(Calendar.MINUTE);
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            //回调方法的参数列表均有dataPicker时间控件和年月日前端响应事件参数，
            // 可以将前端月份+1，切换到标准月份
            @Override
            public void onDateSet(DatePicker dataPicker, int selectedYear, int selectedMonth, int selectedDay) {

                // Calendar months start at 0, hence the +1. No zero padding is added, so
                // selectedMonth 2 and selectedDay 5 give the year followed by "/3/5".
                String date = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;
                LogUtil.d(date);

                // where picks which field and label receive the date. A value other than START or
                // END only logs the date.
                switch (where) {
                    case CreateBuyView.START:
                        createBuyView.dataStart = date;
                        createBuyView.tvActivityDateStart.setText(date);
                        break;
                    case CreateBuyView.END:
                        createBuyView.dateEnd = date;
                        createBuyView.tvActivityDateEnd.setText(date);
                        break;
                }
            }
        };
        //日期选择对话框，参数为
        //上下文
        //回调信息
        //年
        //月
        //日
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                datePickerListener,
                mYear,
                mMonth,
                mDay);
        datePickerDialog.show();
    }

    @Override
    public <T> void onSuccess(String url, T t) {
        // The URL must match the commodity-list request string exactly, or the response is
        // dropped.
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/danceActivity/getTeamBuyCommodity": {
                BuyCommodityResponse buyCommodityResponse = (BuyCommodityResponse) t;
                createBuyView.setProduct(buyCommodityResponse.getList());
            }
            break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url) {
            // When the save URL matches, the view's fragment starts CreateSuccessFragment through
            // startWithPop.
            case "http://203.0.113.10:8080/wareTime/api/danceActivity/saveTeamBuyActivity": {
               createBuyView.fragment.startWithPop(CreateSuccessFragment.newInstance());
            }
            break;
        }
    }

    @Override
    public void onFailed(String url, int status) {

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
}
