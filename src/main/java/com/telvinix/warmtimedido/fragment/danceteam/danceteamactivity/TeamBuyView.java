/*
 * Group-buy body of the activity detail page. It is a FrameLayout that inflates its own layout in
 * init, binds its fields with ButterKnife and creates a TeamBuyPresenter in initPresenter. The
 * host calls postToSetData, the presenter fetches the activity, and setContent fills the texts,
 * the product image and two progress bars from the response and its commodity. The pay button
 * opens a TeamBuyDialog.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayout;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.TeamBuyActivityResponse;
import com.telvinix.warmtimedido.dialog.TeamBuyDialog;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.Toast;

/**
 * 团购类View
 */
public class TeamBuyView extends BaseFrameLayout {
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;//活动名称
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;//活动时间
    @BindView(R.id.iv_prodduct)
    ImageView ivProdduct;//商品图标
    @BindView(R.id.tv_product_name)
    TextView tvProductName;//商品名称
    @BindView(R.id.tv_product_description)
    TextView tvProductDescription;//商品描述
    @BindView(R.id.tv_integral)
    TextView tvIntegral;//商品积分需求
    @BindView(R.id.tv_price)
    TextView tvPrice;//商品价格
    @BindView(R.id.tv_progress_integral)
    TextView tvProgressIntegral;//积分进度
    @BindView(R.id.progressBar_integral)
    ProgressBar progressBarIntegral;//积分进度条
    @BindView(R.id.tv_progress_mnoney)
    TextView tvProgressMnoney;//现金进度
    @BindView(R.id.progressBar_money)
    ProgressBar progressBarMoney;//现金进度条
    @BindView(R.id.tv_description)
    TextView tvDescription;//描述

    /**
     * Set in initPresenter and used by postToSetData, so it must exist before the host asks for
     * data.
     */
    private TeamBuyPresenter teamBuyPresenter;//MVP

    public TeamBuyView(@NonNull Context context) {
        super(context);
    }

    public TeamBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TeamBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // Inflated with a null parent and then added as a child, so the XML root's layout
        // attributes are dropped and FrameLayout's default params apply.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_team_activity_buy, null);
        // Fields are bound against the inflated child, so they can be used as soon as init
        // returns.
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 设置内容
     */
    @SuppressLint("SetTextI18n")
    public void setContent(TeamBuyActivityResponse teamBuyActivityResponse) {
        // The start and end values are joined as strings with a hyphen between them, without any
        // date formatting.
        tvActivityDate.setText(teamBuyActivityResponse.getStartTime() + "-" + teamBuyActivityResponse.getEndTime());
        tvActivityName.setText(teamBuyActivityResponse.getTitle());
        tvDescription.setText(teamBuyActivityResponse.getRemarks());

        // Integral and price both come from the commodity, which also gives the targets for the
        // two progress lines below.
        tvIntegral.setText("积分:" + teamBuyActivityResponse.getCommotidy().getIntegral());//设置积分
        tvPrice.setText("价格:" + teamBuyActivityResponse.getCommotidy().getPrice());//设置价格
        tvProductName.setText(teamBuyActivityResponse.getCommotidy().getName());//商品名
        GlideUtil.getIntance().setImageWithCache(teamBuyActivityResponse.getCommotidy().getImg(), ivProdduct);
        // Shown as collected over target, for example 30/120 when 30 of 120 points have been
        // gathered.
        tvProgressIntegral.setText(teamBuyActivityResponse.getIntegralSum() + "/" + teamBuyActivityResponse.getCommotidy().getIntegral());//设置总积分/目标积分
        tvProgressMnoney.setText(teamBuyActivityResponse.getPriceSum() + "/" + teamBuyActivityResponse.getCommotidy().getPrice());//设置总金额/目标金额
        tvProductDescription.setText(teamBuyActivityResponse.getCommotidy().getDescribe());

        //设置进度百分比
        progressBarIntegral.setProgress(teamBuyActivityResponse.getIntegralSum() * 100 / teamBuyActivityResponse.getCommotidy().getIntegral());
        // The integral bar above uses integer math, multiplying before dividing, so 30 of 120
        // gives 30*100/120 = 25. The money bar divides first, scales by 100 and then truncates the
        // result to int.
        progressBarMoney.setProgress((int)(teamBuyActivityResponse.getPriceSum() / teamBuyActivityResponse.getCommotidy().getPrice() * 100));
    }

    @Override
    public BaseFrameLayoutPresenter initPresenter() {
        // Kept in a field so postToSetData can reach the presenter later.
        teamBuyPresenter = new TeamBuyPresenter(this);
        return teamBuyPresenter;
    }

    /**
     * 支付按钮
     */
    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // Clicks reach here through the binding's debounced listener.
        submit();
    }

    /**
     * Package-private; TeamActivityFragment calls it after adding this view, and the content shows
     * up asynchronously.
     */
    void postToSetData(int type, int id) {
        teamBuyPresenter.getActivityInfo(type, id);
    }

    //确认提交作为支持
    private void submit(){
        // A new dialog is built on each click, so no input is carried over between attempts.
        TeamBuyDialog teamBuyDialog = new TeamBuyDialog(getContext());
        teamBuyDialog.setViewListener(new TeamBuyDialog.DialogTextListener() {
            @Override
            public void submitClick() {
                // A NumberFormatException from the dialog's getters, thrown when the input cannot
                // be parsed, becomes a toast asking for amount and points, and the dialog stays
                // open.
                try {
                    if (teamBuyDialog.getMoney() == 0.00){
                        teamBuyDialog.getIntegral();
                    }else {
                        teamBuyDialog.getMoney();
                    }
                } catch (NumberFormatException e) {
                    Toast.showText("请填写支持金额和积分");
                }

            }

            @Override
            public void cancelClick() {
                // Only cancel dismisses the dialog; submitClick leaves it showing.
                teamBuyDialog.dismiss();
            }
        });
        teamBuyDialog.show();
    }
}
