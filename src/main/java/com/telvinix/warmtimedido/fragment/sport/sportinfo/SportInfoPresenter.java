/*
 * Requests week, month and monthly-summary step data and turns each reply into bar chart data for
 * SportInfoFragment. Each get method posts the user token JSON to its own URL. The callback
 * overrides receive that request URL and switch on it to tell the three requests apart. On
 * success, dealWithBarData maps the response list to bar entries and labels, and the matching
 * chart in the fragment is updated. The presenter holds the fragment directly and reads its chart
 * and colour fields, so those must be set before a reply arrives.
 */
package com.telvinix.warmtimedido.fragment.sport.sportinfo;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.SportData;
import com.telvinix.warmtimedido.beans.SportsResponse;
import com.telvinix.warmtimedido.utils.okgo.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class SportInfoPresenter extends BasePresenter {
    private static final String URL_WEEK_SPORT = "http://203.0.113.10:8080/wareTime/api/sport/getSportsByWeek";
    private static final String URL_MONTH_SPORT = "http://203.0.113.10:8080/wareTime/api/sport/getSportsByMonth";
    private static final String URL_MONTH_TOTAL_SPORT = "http://203.0.113.10:8080/wareTime/api/sport/getSportsMonthSummary";

    /**
     * Set in the constructor and also handed to attachView. It is used for direct access to the
     * charts and the colour.
     */
    SportInfoFragment sportInfoFragment;
    public SportInfoPresenter(SportInfoFragment sportInfoFragment) {
        this.sportInfoFragment = sportInfoFragment;
        attachView(sportInfoFragment);
    }

    public void getWeekSportData() {
        // All three requests send the same token body and expect SportsResponse; only the URL
        // differs, and that URL is what identifies the reply later.
        requestByPost(URL_WEEK_SPORT, DataUtil.getUserTokenJson(), SportsResponse.class, true);
    }

    public void getMonthSportData() {
        requestByPost(URL_MONTH_SPORT, DataUtil.getUserTokenJson(), SportsResponse.class, true);
    }

    public void getMonthTotalSportData() {
        requestByPost(URL_MONTH_TOTAL_SPORT, DataUtil.getUserTokenJson(), SportsResponse.class, true);
    }

    // Builds the bar data and x axis labels; null when the response has no entries
    private SportData dealWithBarData(SportsResponse response, String dataLabel) {
        if (response.getList().size() > 0) {
            ArrayList<String> xValue = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();
            // Entry i takes the i-th item's step count as its height and its time as its label. A
            // list of 3 items therefore yields bars at x 0, 1 and 2, matching the index lookup in
            // the fragment's axis formatter.
            for (int i = 0; i < response.getList().size(); i++) {
                SportsResponse.SportsJson sportsJson = response.getList().get(i);
                xValue.add(sportsJson.getTime());
                barEntries.add(new BarEntry(i, sportsJson.getStepNumber()));
            }
            BarDataSet barDataSet = new BarDataSet(barEntries, dataLabel);
            // Uses the colour resolved by the fragment's view binding. The label passed in names
            // the data set in the chart legend.
            barDataSet.setColor(sportInfoFragment.orange);

            SportData sportData = new SportData();
            sportData.setBarData(new BarData(barDataSet));
            sportData.setxValue(xValue);
            return sportData;
        }
        return null;
    }

    @Override
    public void doBefore(String url) {
        switch (url) {
            case URL_WEEK_SPORT:
                break;
            case URL_MONTH_SPORT:
                break;
            case URL_MONTH_TOTAL_SPORT:
                break;
        }
    }

    @Override
    public <T> void onSuccess(String url, T response) {
        // A switch on a Java string compares with equals, so the URL passed in must match one of
        // the constants exactly; any other URL matches no case.
        switch (url) {
            case URL_WEEK_SPORT:
                // The reply is cast to SportsResponse, the type given in the get methods. A null
                // result means an empty list, and the chart keeps its no-data text.
                SportData weekData = dealWithBarData((SportsResponse) response, "周运动");
                if (weekData != null) {
                    sportInfoFragment.setBarChartView(sportInfoFragment.bcWeek,weekData.getBarData(),weekData.getxValue());
                }
                break;
            case URL_MONTH_SPORT:
                SportData monthData = dealWithBarData((SportsResponse) response, "月运动");
                if (monthData != null) {
                    sportInfoFragment.setBarChartView(sportInfoFragment.bcMonth,monthData.getBarData(),monthData.getxValue() );
                }
                break;
            case URL_MONTH_TOTAL_SPORT:
                // The monthly summary reply feeds bcYear, the third pager page.
                SportData monthTotalData = dealWithBarData((SportsResponse) response, "月汇总");
                if (monthTotalData != null) {
                    sportInfoFragment.setBarChartView(sportInfoFragment.bcYear,monthTotalData.getBarData(),monthTotalData.getxValue());
                }
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        switch (url) {
            case URL_WEEK_SPORT:
                break;
            case URL_MONTH_SPORT:
                break;
            case URL_MONTH_TOTAL_SPORT:
                break;
        }
    }

    @Override
    public void onFailed(String url, int code) {
        switch (url) {
            case URL_WEEK_SPORT:
                break;
            case URL_MONTH_SPORT:
                break;
            case URL_MONTH_TOTAL_SPORT:
                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case URL_WEEK_SPORT:
                break;
            case URL_MONTH_SPORT:
                break;
            case URL_MONTH_TOTAL_SPORT:
                break;
        }
    }

    @Override
    public void onFinished(String url) {
        switch (url) {
            case URL_WEEK_SPORT:
                break;
            case URL_MONTH_SPORT:
                break;
            case URL_MONTH_TOTAL_SPORT:
                break;
        }
    }
}
