/*
 * Shows a form for creating a group-buy activity: the user picks a commodity from a dialog list,
 * picks start and end dates, and presses pay. The view builds its presenter in initPresenter. In
 * init it then uses that presenter to load the product list, and later to open date pickers and to
 * submit. The dialog is filled through setProduct and reports the chosen item back through a
 * listener. Pressing pay checks the chosen commodity and the two date strings, in that order, and
 * hands the commodity to the presenter only when all three are set.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFragment;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayout;
import com.telvinix.warmtimedido.baseclass.BaseFrameLayoutPresenter;
import com.telvinix.warmtimedido.beans.TeamBuyCommodity;
import com.telvinix.warmtimedido.dialog.ActivityBuyAdapter;
import com.telvinix.warmtimedido.dialog.TeamActivityBuyDialog;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

public class CreateBuyView extends BaseFrameLayout {
    Context context;
    /**
     * Set only by the constructor that takes a fragment; the attribute-set constructors leave it
     * null.
     */
    BaseFragment fragment;

    private TeamActivityBuyDialog teamActivityBuyDialog;
    /**
     * The commodity last picked in the dialog; it stays null until a list item is clicked, and the
     * pay button refuses to submit while it is null.
     */
    private TeamBuyCommodity teamBuyCommodity;
    private CreateBuyPresenter createBuyPresenter;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_activity_date_start)
    TextView tvActivityDateStart;
    @BindView(R.id.tv_activity_date_end)
    TextView tvActivityDateEnd;
    /**
     * Public and never assigned inside this class, so both stay null until code outside sets them;
     * the pay handler treats null as "date not chosen".
     */
    public String dataStart;
    public String dateEnd;
    @BindView(R.id.iv_prodduct)
    ImageView ivProdduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_description)
    TextView tvProductDescription;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.btn_choose_product)
    CardView btnChooseProduct;
    @BindView(R.id.cv_product)
    CardView cvProduct;
    @BindView(R.id.select_product)
    AutoFrameLayout selectProduct;


    public CreateBuyView(@NonNull Context context, BaseFragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    public CreateBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CreateBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CreateBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Passes the loaded commodities to the dialog, so it can only work once init has created
     * teamActivityBuyDialog.
     */
    void setProduct(List<TeamBuyCommodity> list){
        teamActivityBuyDialog.setList(list);
    }

    @Override
    public void init() {
        // Inflated with a null parent and then added by hand, so the root's XML layout parameters
        // are not resolved against this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_team_create_activity_buy, null);
        // Binding has to happen before anything touches the @BindView fields, such as
        // setBuyContent after a list click.
        ButterKnife.bind(this, view);
        addView(view);
        // createBuyPresenter is assigned only in initPresenter, so this call needs initPresenter
        // to have run before init.
        createBuyPresenter.getProductList();
        teamActivityBuyDialog = new TeamActivityBuyDialog(getContext());
        teamActivityBuyDialog.setViewListener(new TeamActivityBuyDialog.DialogTextListener() {
            @Override
            public void viewOnClick() {
                teamActivityBuyDialog.dismiss();
            }

            @Override
            public void onListClick(ActivityBuyAdapter adapter, View view, int position, long id) {
                // The adapter item is cast to TeamBuyCommodity, so the adapter's items must be of
                // that type; storing it lets the pay button's first check pass.
                teamBuyCommodity = (TeamBuyCommodity) adapter.getItem(position);
                setBuyContent(teamBuyCommodity);
                teamActivityBuyDialog.dismiss();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setBuyContent(TeamBuyCommodity teamBuyCommodity) {
        // Hiding the choose-product card leaves the filled product details in place of the prompt;
        // the name is shown twice, once after a fixed prefix as the activity title and once as the
        // product name.
        btnChooseProduct.setVisibility(GONE);
        tvActivityName.setText("团购活动:" + teamBuyCommodity.getName());
        tvProductName.setText(teamBuyCommodity.getName());
        tvProductDescription.setText(teamBuyCommodity.getDescribe());
        tvIntegral.setText("积分:" + teamBuyCommodity.getIntegral());
        tvPrice.setText("价格:" + teamBuyCommodity.getPrice());
        // The image goes through GlideUtil's cached loading path, keyed by the commodity's image
        // value.
        GlideUtil.getIntance().setImageWithCache(teamBuyCommodity.getImg(), ivProdduct);
    }

    @Override
    public BaseFrameLayoutPresenter initPresenter() {
        createBuyPresenter = new CreateBuyPresenter(this);
        return createBuyPresenter;
    }

    @OnClick({R.id.tv_activity_date_start, R.id.tv_activity_date_end})
    public void onViewClicked(View view) {
        // Both date views share this handler; the view id picks which constant, START or END, goes
        // to the presenter's date picker.
        switch (view.getId()) {
            case R.id.tv_activity_date_start://开始时间
                LogUtil.d("选择开始日期");
                createBuyPresenter.showDatePicker(getContext(), START);
                break;
            case R.id.tv_activity_date_end://结束时间
                LogUtil.d("选择结束日期");
                createBuyPresenter.showDatePicker(getContext(), END);
                break;
        }
    }


    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // Checks run in a fixed order and only the first missing item is reported: with a
        // commodity chosen but no dates, only the start-date prompt appears.
        if (teamBuyCommodity == null) {
            Toast.showText("请选择商品");
        } else if (dataStart == null) {
            Toast.showText("请选择开始日期");
        } else if (dateEnd == null){
            Toast.showText("请选择结束日期");
        }else {
            createBuyPresenter.createBuy(teamBuyCommodity);
        }
    }

    /**
     * Type codes passed to the presenter's showDatePicker to tell the start picker from the end
     * picker.
     */
    public static final int START = 1;
    public static final int END = 2;
    @OnClick(R.id.select_product)
    public void onViewClicked1() {
        // Opens the commodity dialog, which init must already have built.
        teamActivityBuyDialog.show();
    }
}
