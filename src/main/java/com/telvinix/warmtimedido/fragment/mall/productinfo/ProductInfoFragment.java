/*
 * Shows one commodity's details for the id passed to newInstance: name, picture, price plus
 * points, postage, stock and a column of detail images. It leads to the order screen once a
 * specification is chosen. initFragment asks the presenter for the details and builds the choose
 * dialog. The presenter's success reply calls setDetail, which fills the views, records the
 * commodity type and gives the dialog its colour list. The buy button opens that dialog, and
 * confirming a complete choice starts FirmOrderFragment with the stored commodity and the chosen
 * colour, size, price and image.
 */
package com.telvinix.warmtimedido.fragment.mall.productinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.SpecificationsResponse;
import com.telvinix.warmtimedido.dialog.ProductChooseDialog;
import com.telvinix.warmtimedido.fragment.mall.firmorder.FirmOrderFragment;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;

public class ProductInfoFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    /**
     * Argument key under which newInstance stores the commodity id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.container_info)
    LinearLayout containerInfo;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    Unbinder unbinder;
    @BindView(R.id.iv_product)
    ImageView ivProduct;


    /**
     * Commodity id read from the arguments; it stays 0 when no arguments were set.
     */
    private int mParam1;
    /**
     * Commodity type from the last detail reply, 0 until one arrives. The dialog uses it both to
     * build its content and to decide whether a choice is complete.
     */
    public int productType = 0;

    /**
     * The id goes into the arguments Bundle rather than a field, so Android restores it when the
     * fragment is recreated.
     */
    public static ProductInfoFragment newInstance(int param1) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private ProductInfoPresenter productInfoPresenter;

    private ProductChooseDialog productChooseDialog;
    /**
     * Last detail reply. jumpToFirmOrder takes the commodity from it.
     */
    private SpecificationsResponse sBean;

    public ProductInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        // The dialog built next gets its content later, in setDetail, when this reply arrives.
        productInfoPresenter.getProductDetailById(mParam1);
        productChooseDialog = new ProductChooseDialog(_mActivity);
        productChooseDialog.setViewListener(new ProductChooseDialog.DialogTextListener() {
            @Override
            public void viewOnClick() {
                // Goes on only when the dialog reports a full selection for the current type;
                // otherwise a toast is shown and the dialog stays open.
                if (productChooseDialog.getIsChosen(productType)) {
                    LogUtil.d("价格:" + productChooseDialog.getPrice());
                    jumpToFirmOrder(productChooseDialog.getColor(), productChooseDialog.getSize(), productChooseDialog.getPrice(), productChooseDialog.getImageUrl(), productChooseDialog.getSid());

                    productChooseDialog.dismiss();
                } else {
                    Toast.showText("未选择规格型号");
                }

            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        productInfoPresenter = new ProductInfoPresenter(this);
        return productInfoPresenter;
    }

    @SuppressLint("SetTextI18n")
    public void setDetail(SpecificationsResponse detail) {
        sBean = detail;
        // The type is read first because the dialog content set below depends on it.
        productType = sBean.getCommodity().getCommodityType();
        tvProductName.setText(detail.getCommodity().getCommodityName());
        GlideUtil.getIntance().setImageWithCache(detail.getCommodity().getCommodityImg(), ivProduct);
        tvProductPrice.setText("售价:" + detail.getCommodity().getCommodityPrice() + "元+"
                + detail.getCommodity().getCommodityIntegral() + "积分");
        tvTransportPrice.setText("运费:" + detail.getCommodity().getCommodityPostage() + "元");
        tvStorage.setText("库存:" + detail.getCommodity().getCommodityStock() + "件");
        // The dialog receives the colour list together with the commodity type and id.
        productChooseDialog.setContent(detail.getColorList(), productType, mParam1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds one full-width image view per detail URL to containerInfo. A null list adds
        // nothing, and each call appends to the images already there.
        if (detail.getDetailsList() != null) {
            for (String imgUrl : detail.getDetailsList()) {
                ImageView imageView = new ImageView(_mActivity);
                containerInfo.addView(imageView, layoutParams);
                GlideUtil.getIntance().setImageWithCache(imgUrl, imageView);
            }
        }
    }

    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_info, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitle("商品详情", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        // The null check covers a tap before initFragment has built the dialog; the isShowing
        // check avoids showing it twice.
        if (productChooseDialog != null && !productChooseDialog.isShowing()) {
            productChooseDialog.show();
        }
    }

    public void jumpToFirmOrder(String color, String size, Double price, String imageUrl, int sid) {
        start(FirmOrderFragment.newInstance(sBean.getCommodity(), color, size, price, imageUrl));
    }

}
