/*
 * Screen that shows dance-value history for a chosen date entry. initFragment sets up the list and
 * the date popup, then asks the presenter for the total. That response arrives in setPopAndTotal,
 * which fills the popup with dates and requests records for the first date. The records arrive in
 * setList together with their period total. Picking a date in the popup, which is opened from
 * btnChooseDate, requests that date's records and updates the date label. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.user.dance_force_record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.DanceValueResponseJson;
import com.telvinix.warmtimedido.popup.DatePop;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DanceForceRecordFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    Unbinder unbinder;
    @BindView(R.id.tv_total_dance_force)
    TextView tvTotalDanceForce;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_month_total)
    TextView tvMonthTotal;
    @BindView(R.id.btn_choose_date)
    AutoLinearLayout btnChooseDate;
    @BindView(R.id.rv_dance_force_record)
    RecyclerView rvDanceForceRecord;
    /**
     * Set in initPresenter. Both initFragment and the popup listener call it, so initPresenter has
     * to run before initFragment.
     */
    private DanceForceRecordPresenter forceRecordPresenter;

    private ArrayList<DanceValueResponseJson.IntegralRecordJson> container;
    private DanceForceRecordAdapter danceforceAdapter;
    /**
     * Created in initPop. setPopAndTotal calls setDateList on it, so initPop must run before the
     * total response is handled, and initFragment calls it before getTotal.
     */
    private DatePop datePop;

    public DanceForceRecordFragment() {
    }

    public static DanceForceRecordFragment newInstance() {

        return new DanceForceRecordFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dance_force_record, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCenterTextTitle("舞力值记录",_mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()){
            case R.id.main_left_layout:
                pop();
                break;
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        initAdapter();
        initPop();
        // Starts the chain: first the total response, then the records for the first date.
        forceRecordPresenter.getTotal();
    }

    /**
     * Called with the total response. If the date list is empty, the date label and the record
     * list stay as they are and no record request is sent. Otherwise the first entry becomes the
     * default selection and its records are requested.
     */
    public void setPopAndTotal(int totalDanceValue, List<String> list) {
        tvTotalDanceForce.setText("舞力值:"+totalDanceValue);
        datePop.setDateList(list);
        if (list.size()>0){
            tvDate.setText(list.get(0));
            forceRecordPresenter.getRecord(list.get(0));
        }
    }

    private void initAdapter() {
        container = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        // Draws a divider between rows.
        rvDanceForceRecord.addItemDecoration(new DividerItemDecoration(_mActivity,DividerItemDecoration.VERTICAL));
        rvDanceForceRecord.setLayoutManager(manager);
        danceforceAdapter = new DanceForceRecordAdapter(_mActivity, container);
        rvDanceForceRecord.setAdapter(danceforceAdapter);
    }

    private void initPop() {
        datePop = new DatePop(_mActivity);
        datePop.setShareListener(new DatePop.ChooseDateListener() {
            @Override
            public void onDateClick(View view, int position, long id, ArrayAdapter<String> arrayAdapter, String date) {
                forceRecordPresenter.getRecord(date);
                tvDate.setText(date);
            }
        });
    }
    @SuppressLint("SetTextI18n")
    void setList(List<DanceValueResponseJson.IntegralRecordJson> records, int totalDanceValue) {
        tvMonthTotal.setText("本月总舞力值:"+totalDanceValue);
        container.clear();
        container.addAll(records);
        danceforceAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter initPresenter() {
        forceRecordPresenter = new DanceForceRecordPresenter(this);
        return forceRecordPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the date popup anchored at the button.
     */
    @OnClick(R.id.btn_choose_date)
    public void onViewClicked() {
        datePop.showAtBottom(btnChooseDate);
    }
}
