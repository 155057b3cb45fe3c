/*
 * Confirms a one-item purchase: it shows the chosen commodity, size, colour, price and postage
 * beside the user's delivery address, and sends the order to FirmOrderPresenter once a payment
 * method is picked. Arguments are read in onCreate and views are bound in onCreateView.
 * initFragment then fills the product section and requests the address. PayAlipay runs the Alipay
 * SDK on a worker thread and returns its result through mHandler. That result, or a matching event
 * from the event bus, can replace this page with PaySuccessFragment. Leaving by the toolbar arrow
 * or the back key first asks for confirmation.
 */
package com.telvinix.warmtimedido.fragment.mall.firmorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.alipay.OrderInfoUtil2_0;
import com.telvinix.warmtimedido.alipay.Result;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.Commodity;
import com.telvinix.warmtimedido.beans.UserAddressResponse;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.dialog.TextAdapter;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.dialog.TypeBean;
import com.telvinix.warmtimedido.dialog.WxPayOrAliPayDialog;
import com.telvinix.warmtimedido.fragment.mall.PaySuccessFragment;
import com.telvinix.warmtimedido.fragment.mall.address.AddressFragment;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

public class FirmOrderFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    /**
     * Unit price of the chosen variant as passed to newInstance. setContent adds postage to it to
     * get the displayed and charged total.
     */
    private double price;
    private String size;
    private String color;
    private String imageUrl;
    private Commodity commodity;

    @BindView(R.id.tv_product_size)
    TextView tvProductSize;
    @BindView(R.id.tv_product_color)
    TextView tvProductColor;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.btn_add_address)
    AutoLinearLayout btnAddAddress;
    @BindView(R.id.btn_address)
    CardView btnAddress;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Bundle keys shared by newInstance and onCreate: param1 holds the Commodity, param2 the size,
     * param3 the colour, param4 the price and param5 the image URL.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";

    /**
     * Set as the what of the message that carries the Alipay result. mHandler handles every
     * message it receives as such a result.
     */
    private int SDK_PAY_FLAG = 9999;

    private String orderInfo;

    private String productDescription;

    private String productName;

    /**
     * Product price plus postage, computed in setContent and passed to both payment requests.
     */
    private double totalPrice;

    private FirmOrderPresenter firmOrderPresenter;

    public FirmOrderFragment() {
        // Required empty public constructor
    }


    /**
     * The parameter order is colour then size, while the bundle stores size under param2 and
     * colour under param3. onCreate reads them back with the same keys, so the values stay
     * matched.
     */
    public static FirmOrderFragment newInstance(Commodity commodity, String color, String size, double price, String imageUrl) {
        FirmOrderFragment fragment = new FirmOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, commodity);
        args.putString(ARG_PARAM2, size);
        args.putString(ARG_PARAM3, color);
        args.putDouble(ARG_PARAM4, price);
        args.putString(ARG_PARAM5, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default and commodity stays null, and setContent
        // dereferences commodity. The fragment therefore has to be created through newInstance.
        if (getArguments() != null) {
            commodity = (Commodity) getArguments().getSerializable(ARG_PARAM1);
            size = getArguments().getString(ARG_PARAM2);
            color = getArguments().getString(ARG_PARAM3);
            price = getArguments().getDouble(ARG_PARAM4);
            imageUrl = getArguments().getString(ARG_PARAM5);
        }
    }

    @Override
    public void receiveEvent(ClassEvent classEvent) {
        // Cases are matched on the event's Msg text. Only the success text acts: it switches to
        // the success page 100 ms later through a Handler on the current thread's looper.
        // ADDRESS_REFRESH is sent by AddressPresenter after a save and reloads the address shown
        // here.
        switch (classEvent.Msg) {
            case "支付成功":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startWithPop(PaySuccessFragment.newInstance());
                    }
                }, 100);
                break;
            case "支付失败":

                break;

            case EventBusInfoCode.ADDRESS_REFRESH:
                firmOrderPresenter.getUserAddress();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initFragment() {
        setUpDownOrange();
        setContent();
        firmOrderPresenter.getUserAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs whenever the hidden state changes, whether the page is hidden or shown again, and
        // reloads the address each time.
        firmOrderPresenter.getUserAddress();
    }

    /**
     * Needs commodity from onCreate and the bound views. Example: price 99.0 with postage 10.0
     * gives a total label of 109.0元 and stores 109.0 in totalPrice. The name and the size/colour
     * text are kept for the Alipay order parameters.
     */
    private void setContent() {
        tvProductSize.setText("尺寸:" + size);
        tvProductColor.setText("颜色:" + color);
        tvProductPrice.setText(price + "元");
        tvTransportPrice.setText(commodity.getCommodityPostage() + "元");
        tvTotal.setText((price + commodity.getCommodityPostage()) + "元");
        tvProductName.setText(commodity.getCommodityName());

        totalPrice = price + commodity.getCommodityPostage();

        GlideUtil.getIntance().setImageWithCache(imageUrl, ivProductImage);

        productName = commodity.getCommodityName();
        productDescription = "尺寸:"+size+"/颜色:"+color;
    }

    /**
     * Checked before payment is offered. While it is false, the buy button only shows a toast
     * asking for an address.
     */
    boolean flagHasAddress = false;

    public void setAddress(UserAddressResponse userAddressResponse) {
        tvUserName.setText(userAddressResponse.getUserRelname());
        tvUserPhone.setText(userAddressResponse.getPhone());
        tvUserAddress.setText(userAddressResponse.getAddress());
    }

    @Override
    public BasePresenter initPresenter() {
        firmOrderPresenter = new FirmOrderPresenter(this);
        return firmOrderPresenter;
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firm_order, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCenterTextTitle("确认订单", _mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:
                exit();
                break;
        }
    }

    /**
     * Returning true consumes the back key, so the page is popped only if the user confirms in the
     * dialog shown by exit.
     */
    @Override
    public boolean onBackPressedSupport() {
        exit();
        return true;
    }

    /**
     * Confirming dismisses the dialog and then pops this page. Declining only dismisses the
     * dialog.
     */
    private void exit() {
        TextDialog textDialog = new TextDialog(_mActivity);
        textDialog.setContent("是否取消当前订单返回?");
        textDialog.setTitle("返回将会取消订单");
        textDialog.setBtnContent("确认返回", "留在当前页");
        textDialog.setButton(new TextDialog.DialogTextListener() {
            @Override
            public void yes() {
                textDialog.dismiss();
                pop();
            }

            @Override
            public void no() {
                textDialog.dismiss();
            }
        });
        textDialog.show();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both address views open the same editor. Buying checks flagHasAddress before the payment
     * dialog appears.
     */
    @OnClick({R.id.btn_add_address, R.id.btn_address, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                jumpToAddress();
                break;
            case R.id.btn_address:
                jumpToAddress();
                break;
            case R.id.btn_buy:
                if (!flagHasAddress) {
                    Toast.showText("未设置地址,请先设置地址");
                    return;
                }
                showPayWay();
                break;
        }
    }

    private void showPayWay() {
        final WxPayOrAliPayDialog wxPayOrAliPayDialog = new WxPayOrAliPayDialog(_mActivity);
        wxPayOrAliPayDialog.setCancelable(false);
        wxPayOrAliPayDialog.setViewListener(new WxPayOrAliPayDialog.DialogTextListener() {
            @Override
            public void viewOnClick() {
                wxPayOrAliPayDialog.dismiss();
            }

            @Override
            public void onListClick(TextAdapter adapter, View view, int position, long id) {
                // Id 1 selects WeChat Pay with a fresh out-trade number, and any other id takes
                // the Alipay path. The dialog is dismissed before either request starts. Because
                // of setCancelable(false), it closes only through these listener callbacks.
                TypeBean item = (TypeBean) adapter.getItem(position);
                wxPayOrAliPayDialog.dismiss();
                if (item.getId() == 1) {
                    String out = OrderInfoUtil2_0.getOutTradeNo();
                    firmOrderPresenter.applyWXPay(totalPrice, color, size, commodity.getCommodityId(), out);
                } else {
                    Map<String, String> map = OrderInfoUtil2_0.buildOrderParamMap(totalPrice, productName, productDescription);
                    LogUtil.d("biz_content:" + map.get("biz_content"));
                    // The out-trade number travels in the map under the key out and is removed
                    // from it. Only biz_content and that number go on to the presenter.
                    String out = map.get("out");
                    map.remove("out");
                    firmOrderPresenter.applyAlipay(totalPrice, map.get("biz_content"), color, size, commodity.getCommodityId(), out);
                }
            }
        });
        wxPayOrAliPayDialog.show();
    }

    public void PayAlipay(String info) {
        // Every plus sign becomes %20, so a+b becomes a%20b. The result is stored in orderInfo,
        // which runnable reads on the new thread.
        orderInfo = info.replace("+", "%20");
        LogUtil.d(orderInfo);
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Result result = new Result((Map<String, String>) msg.obj);
            String resultInfo = result.getResultStatus();
            String resultStatus = resultInfo;
            String memo = result.getMemo();
            LogUtil.d(resultInfo + ":" + memo);

            // Only the status string 9000 takes the success branch: a toast, a non-cancellable
            // loading dialog for one second, then a switch to the success page. Any other status
            // shows a failure toast.
            if (resultStatus.equals("9000")) {
                Toast.showText("支付成功");
                //支付成功,显示正在处理中
                final LoadingDialog loadingDialog = new LoadingDialog(_mActivity, "正在处理订单,请稍后...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        startWithPop(PaySuccessFragment.newInstance());
                    }
                }, 1000); // 1秒后执行Task

            } else {
                Toast.showText("支付失败");
            }
        }
    };
    Runnable runnable = new Runnable() {
        // payV2 blocks until the Alipay flow returns, so this runs on the thread started by
        // PayAlipay. Its result map goes back through mHandler instead of touching views here.
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(_mActivity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * start pushes AddressFragment over this page without removing it, so the pop after a save
     * returns here.
     */
    void jumpToAddress() {
        start(AddressFragment.newInstance());
    }
}
