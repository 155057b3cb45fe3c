/*
 * Shows the user's points history, with an all-time total, a month picker and the records for the
 * chosen month. initFragment builds the list and the date popup, then asks the presenter for the
 * total. That reply arrives in setPopAndTotal, which fills the popup and requests records for the
 * first date; each record reply arrives in setList. Picking a date in the popup requests that
 * date's records. View fields are bound in onCreateView and cleared in onDestroyView, so they are
 * only usable between those calls.
 */
package com.telvinix.warmtimedido.fragment.home.integralrecord;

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
import com.telvinix.warmtimedido.beans.IntegralResponseJson;
import com.telvinix.warmtimedido.popup.DatePop;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecoardFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    private IntegralRecordPresenter integralRecordPresenter;
    private IntegralRecordAdapter integralRecordAdapter;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_month_total)
    TextView tvMonthTotal;
    @BindView(R.id.btn_choose_date)
    AutoLinearLayout btnChooseDate;
    @BindView(R.id.rv_integral_record)
    RecyclerView rvIntegralRecord;
    private DatePop datePop;
    /**
     * The adapter is given this same list instance, so it is refilled in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<IntegralResponseJson.IntegralRecordJson> container;
    Unbinder unbinder;

    public static IntegralRecoardFragment newInstance() {
        return new IntegralRecoardFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_recoard,container,false);
    }

    @Override
    public void setToolBar(AppToolBar toolbar) {
        toolbar.setLeftArrowCenterTextTitle("积分记录",_mActivity);
        toolbar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        if(v.getId()==R.id.main_left_layout)
            pop();
    }

    @Override
    protected void initFragment() {
        // Order matters: the list and popup must exist before getTotal, because its reply goes
        // through setPopAndTotal, which touches datePop, and then setList, which touches container
        // and the adapter.
        setUpDownOrange();
        initAdapter();
        initPop();
        integralRecordPresenter.getTotal();
    }

    /**
     * With dates ["A","B","C"], the popup lists all three, the label shows "A" and only A's
     * records are requested. With an empty list the popup is emptied, the date label keeps its old
     * text and no record request is made.
     */
    public void setPopAndTotal(int total, List<String> list) {
        tvTotalIntegral.setText("总积分:"+total);
        datePop.setDateList(list);
        if (list.size() > 0) {
            tvDate.setText(list.get(0));
            integralRecordPresenter.getRecord(list.get(0));
        }
    }

    private void initPop() {
        this.datePop = new DatePop(_mActivity);
        // The label changes at once, while the list only changes when the reply for the new date
        // reaches setList.
        this.datePop.setShareListener(new DatePop.ChooseDateListener() {
            public void onDateClick(View view, int pos, long id, ArrayAdapter<String> adapter, String date) {
                integralRecordPresenter.getRecord(date);
                IntegralRecoardFragment.this.tvDate.setText(date);
            }
        });
    }

    private void initAdapter() {
        container = new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        rvIntegralRecord.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        rvIntegralRecord.setLayoutManager(manager);
        integralRecordAdapter=new IntegralRecordAdapter(_mActivity,container);
        rvIntegralRecord.setAdapter(integralRecordAdapter);
    }

    @SuppressLint("SetTextI18n")
    void setList(List<IntegralResponseJson.IntegralRecordJson> data,int total){
        tvMonthTotal.setText("本月总积分:"+total);
        container.clear();
        container.addAll(data);
        integralRecordAdapter.notifyDataSetChanged();
    }
    @Override
    public BasePresenter initPresenter() {
        // Kept in a field because initFragment, setPopAndTotal and the date popup all call this
        // presenter.
        integralRecordPresenter=new IntegralRecordPresenter(this);
        return integralRecordPresenter;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Binding uses the view returned by super, which contains the ids the binder looks up.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_choose_date)
    public void onViewClicked() {
        // The popup is anchored to the date button and uses the instance created in initPop.
        this.datePop.showAtBottom(this.btnChooseDate);
    }

}
