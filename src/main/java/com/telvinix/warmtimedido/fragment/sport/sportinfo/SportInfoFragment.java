/*
 * Shows a sport screen whose pager holds three bar charts (week, month, and a third fed by the
 * monthly summary) and fills them from a presenter. initPresenter creates SportInfoPresenter.
 * initFragment then builds the charts and fires three POST requests, and the presenter's onSuccess
 * calls back into setBarChartView with the chart field that matches each URL. The charts must
 * exist before any response arrives, because the callbacks read bcWeek, bcMonth and bcYear
 * directly. ButterKnife binds the views in onCreateView, and the stored Unbinder releases them in
 * onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.sport.sportinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.GoodsViewAdapter;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.fragment.sport.smartwristband.SmartWristbandFragment;
import com.telvinix.warmtimedido.view.CircleProgressBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class SportInfoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    @BindView(R.id.btn_refresh_walk)
    AutoLinearLayout btnRefreshWalk;
    @BindView(R.id.btn_set_target)
    AutoLinearLayout btnSetTarget;
    @BindView(R.id.progress_walk)
    CircleProgressBar progressWalk;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.ll_tab)
    AutoLinearLayout llTab;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.vp_charts)
    ViewPager vpCharts;
    @BindView(R.id.tv_total_walk)
    TextView tvTotalWalk;
    @BindView(R.id.tv_walk_per_day)
    TextView tvWalkPerDay;
    @BindView(R.id.tv_integral_by_walk)
    TextView tvIntegralByWalk;
    @BindView(R.id.tv_calories)
    TextView tvCalories;
    /**
     * Resolved from the theme at bind time. The presenter reads it to colour each bar set, so it
     * only holds the colour after onCreateView has bound the fragment.
     */
    @BindColor(R.color.bt_color_orange_fill)
    int orange;

    /**
     * These three charts are created in createBarCharts, not bound from the layout. The presenter
     * writes data into them by field access, so they stay package-visible.
     */
    BarChart bcWeek;
    BarChart bcMonth;
    BarChart bcYear;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView; the binding
     * rejects a second unbind with an exception.
     */
    Unbinder unbinder;
    /**
     * Assigned only in initPresenter. initFragment dereferences it, so initPresenter has to run
     * before initFragment.
     */
    private SportInfoPresenter sportInfoPresenter;

    public static SportInfoFragment newInstance() {
        return new SportInfoFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_info, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        // Sets a left arrow, a centre title and right-hand text. Clicks on those areas come back
        // through onToolBarClick because this fragment registers itself as the listener.
        appToolBar.setLeftArrowCenterTextTitleRightText("运动", "手环", _mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        getmImmersionBar()
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.bt_color_orange_fill)
                .statusBarColor(R.color.bt_color_orange_fill)
                .init();
        // Charts are built before the requests are sent, so a response never finds bcWeek, bcMonth
        // or bcYear null.
        createBarCharts();
        // The three requests are independent and each reply is routed by its URL in the presenter,
        // so they may complete in any order.
        sportInfoPresenter.getWeekSportData();
        sportInfoPresenter.getMonthSportData();
        sportInfoPresenter.getMonthTotalSportData();
    }

    private void createBarCharts() {
        // Each pager page wraps one chart in a RelativeLayout that fills the page. Pages are added
        // in the order week, month, year, and that is the index order the adapter sees.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ArrayList<View> controlViewList = new ArrayList<>();
        RelativeLayout rl1 = new RelativeLayout(_mActivity);
        bcWeek = new BarChart(_mActivity);
        rl1.addView(bcWeek, layoutParams);
        controlViewList.add(rl1);

        RelativeLayout rl2 = new RelativeLayout(_mActivity);
        bcMonth = new BarChart(_mActivity);
        rl2.addView(bcMonth, layoutParams);
        controlViewList.add(rl2);

        RelativeLayout rl3 = new RelativeLayout(_mActivity);
        bcYear = new BarChart(_mActivity);
        rl3.addView(bcYear, layoutParams);
        controlViewList.add(rl3);

        vpCharts.setAdapter(new GoodsViewAdapter(controlViewList));

        // The no-data text stays on screen until setBarChartView supplies data. When a reply has
        // an empty list the presenter never calls it, so this text remains.
        bcWeek.setContentDescription("");
        bcWeek.setNoDataText("对不起,找不到你的运动数据");
        bcWeek.setDrawValueAboveBar(true);

        bcMonth.setContentDescription("");
        bcMonth.setNoDataText("对不起,找不到你的运动数据");
        bcMonth.setDrawValueAboveBar(true);

        bcYear.setContentDescription("");
        bcYear.setNoDataText("对不起,找不到你的运动数据");
        bcYear.setDrawValueAboveBar(true);
    }

    /**
     * Called from the presenter's onSuccess with the chart that matches the URL. xValue must hold
     * one label per bar, indexed the same way as the BarEntry x positions 0..n-1.
     */
    public void setBarChartView(BarChart barChart, BarData barData, ArrayList<String> xValue) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 with granularity 1 keeps axis values on whole numbers, so each label maps
        // to one bar. For example, three entries at x 0, 1 and 2 are labelled xValue.get(0),
        // get(1) and get(2).
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        YAxis leftAxis = barChart.getAxisLeft();
        YAxis rightAxis = barChart.getAxisRight();

        // X axis labels come from the entry index
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the float axis value to a list index, so the labels rely on bars
                // sitting at integer x positions.
                return xValue.get((int) value);
            }
        };
        xAxis.setValueFormatter(formatter);
        // Both Y axes start at zero so that step counts are drawn from a true baseline.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);

        barChart.setData(barData);
        // setData alone does not redraw the chart; invalidate makes it render the new bars.
        barChart.invalidate();
    }

    @Override
    public BasePresenter initPresenter() {
        sportInfoPresenter = new SportInfoPresenter(this);
        return sportInfoPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        // The left layout pops this fragment and the right layout opens the wristband screen; any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                jumpToSportWatch();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super builds the toolbar-wrapped view, and binding runs against that returned view so
        // the layout's ids are found. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_refresh_walk, R.id.btn_set_target})
    public void onViewClicked(View view) {
        // Both ids listed in the annotation reach this method through the binding's debounced
        // listeners.
        switch (view.getId()) {
            case R.id.btn_refresh_walk:
                break;
            case R.id.btn_set_target:
                break;
        }
    }

    private void jumpToSportWatch() {
        // start pushes SmartWristbandFragment on top and keeps this fragment underneath for a
        // later pop.
        this.start(SmartWristbandFragment.newInstance());
    }
}
