/*
 * Shows a bottom sheet where the user picks a product colour and then a size, and fetches the
 * matching sizes, price and image from the server as the choices change. setContent fills the
 * colour group. Checking a colour clears any chosen size, asks for price and image through
 * getImgPrize, and asks for sizes through getSizes, whose reply rebuilds the size group in
 * setSizes. Checking a size asks for price and image again with both choices. Each reply's payload
 * is decrypted with Aes before parsing, and the results stay in fields that the caller reads
 * through getIsChosen and the getters.
 */
package com.telvinix.warmtimedido.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.beans.CommonReturnJson;
import com.telvinix.warmtimedido.beans.Specifications;
import com.telvinix.warmtimedido.beans.SpecificationsResponse;
import com.telvinix.warmtimedido.utils.Aes;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;
import com.telvinix.warmtimedido.utils.okgo.ResponseErrorCode;
import com.telvinix.warmtimedido.view.AutoRadioGroup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductChooseDialog extends BaseDialog {

    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rg_color)
    AutoRadioGroup rgColor;
    @BindView(R.id.rg_size)
    AutoRadioGroup rgSize;
    @BindView(R.id.btn_cancle)
    RelativeLayout btnCancle;

    /**
     * Text of the checked colour button, null until a colour is first checked. Unchecking a button
     * does not clear it; only a new check overwrites it.
     */
    private String colorString = null;
    /**
     * Text of the checked size button. It is reset to null whenever a colour is checked, so a size
     * picked for the previous colour is never sent with the new one.
     */
    private String sizesString = null;
    /**
     * These three are filled from the last successful getImgPrize reply. The image link is stored
     * only when the reply has one; the id and price are stored on every successful reply.
     */
    private String specificationsImg;
    private int sId;
    private double commodityPrice;


    public ProductChooseDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
        Log.e("TextDialog", "TextDialog");
        Log.e("dialog_text_alert", "2131427391");
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks the annotated
        // ids up in the dialog's content and throws if any is missing.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_product, null, false));
        ButterKnife.bind(this);

        setGrayBottom();
        setBottomUpAnimation();
    }

    /**
     * Adds one padded radio button per colour string, in list order, then installs the colour
     * listener. A null list adds no buttons but still installs the listener. The listener captures
     * type and productId and sends them with every later request. The colour group is not cleared
     * first, so each call adds its buttons after any already there.
     */
    public void setContent(List<String> list, int type, int productId) {
        Resources resources = getContext().getResources();
        rgColor.setHorizontalSpacing(10);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RadioButton rb = new RadioButton(getContext());
                rb.setText(list.get(i));
                // Without the button drawable only the tab_circle background remains, so the
                // listener shows the checked state by switching the text colour.
                rb.setButtonDrawable(null);
                rb.setPadding(10, 10, 10, 10);
                rb.setBackgroundResource(R.drawable.tab_circle);
                rb.setTextColor(resources.getColor(R.color.bt_color_orange_fill));
                rgColor.addView(rb);
            }
        }
        rgColor.setListener(new AutoRadioGroup.OnclickListener() {

            @Override
            public void OnChanged(CompoundButton v, boolean isChecked) {
                if (isChecked) {
                    // The size is cleared before getImgPrize so the price request carries only the
                    // new colour. For example, switching from red with size L to blue sends colour
                    // blue and no size.
                    sizesString = null;
                    colorString = v.getText().toString();
                    getImgPrize(type, productId);

                    v.setTextColor(resources.getColor(R.color.white));
                    // Asks for the sizes of this colour; the reply replaces the buttons in rgSize.
                    getSizes(colorString, productId, type, resources);
                } else {
                    v.setTextColor(resources.getColor(R.color.bt_color_orange_fill));
                }
            }
        });
    }

    /**
     * Posts the product id and colour as JSON and, on success, passes the decrypted size list to
     * setSizes. A reply with a false state shows the error text for its code; a network failure
     * shows a network-error toast. Both failures empty the size group, so sizes from the previous
     * colour can no longer be picked.
     */
    private void getSizes(String colorString, final int productId, final int type, final Resources resources) {
        Specifications specifications = new Specifications();
        specifications.setCommodityId(productId);
        specifications.setCommodityColor(colorString);

        OkgoUtil.getInstance().post("http://203.0.113.10:8080/wareTime/api/commodity/getDistinctCommoditySize", new Gson().toJson(specifications), new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Response<String> response) {
                String result = response.body();
                CommonReturnJson commonReturnJson = new Gson().fromJson(result, CommonReturnJson.class);
                if (commonReturnJson.isState()) {
                    try {
                        // The payload is encrypted. Decryption or parse errors are caught and only
                        // printed, which leaves the size group as it was.
                        String json = Aes.getInstance().decrypt(commonReturnJson.getReturnJson());
                        LogUtil.d(json);
                        SpecificationsResponse specificationsResponse = new Gson().fromJson(json, SpecificationsResponse.class);
                        setSizes(type, productId, resources, specificationsResponse.getSizeList());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.showText(ResponseErrorCode.getStringByIndex(commonReturnJson.getErrorCode()));
                    rgSize.removeAllViews();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.showText("网络错误");
                rgSize.removeAllViews();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears the size group first, so each colour's reply replaces the previous sizes instead of
     * adding to them. It then adds one button per size and installs the size listener; a null list
     * leaves the group empty.
     */
    private void setSizes(final int type, final int productId, final Resources resources, List<String> list) {
        rgSize.removeAllViews();
        rgSize.setHorizontalSpacing(10);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RadioButton rb = new RadioButton(getContext());
                rb.setBackgroundResource(R.drawable.tab_circle);
                rb.setText(list.get(i));
                rb.setButtonDrawable(null);
                rb.setPadding(10, 10, 10, 10);
                rb.setTextColor(resources.getColor(R.color.bt_color_orange_fill));
                rgSize.addView(rb);
            }
        }
        rgSize.setListener(new AutoRadioGroup.OnclickListener() {

            @Override
            public void OnChanged(CompoundButton v, boolean isChecked) {
                if (isChecked) {
                    // Sends both the colour and this size to getImgPrize, so the price and image
                    // follow the full choice.
                    sizesString = v.getText().toString();
                    getImgPrize(type, productId);
                    v.setTextColor(resources.getColor(R.color.white));
                } else {
                    v.setTextColor(resources.getColor(R.color.bt_color_orange_fill));
                }
            }
        });
    }


    /**
     * 根据该商品的种类请求相应的图片和价格
     * 请求该商品的图片和价格
     *
     * @param productType
     * @param productId
     */

    private void getImgPrize(int productType, int productId) {
        // Only choices made so far go into the request. With a colour but no size, it carries
        // type, id and colour only.
        Specifications specifications = new Specifications();
        specifications.setType(productType);
        specifications.setCommodityId(productId);
        if (colorString != null) {
            specifications.setCommodityColor(colorString);
        }
        if (sizesString != null) {
            specifications.setCommoditySize(sizesString);
        }
        OkgoUtil.getInstance().post("http://203.0.113.10:8080/wareTime/api/commodity/getCommodityImgOrPrice", new Gson().toJson(specifications), new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Response<String> response) {
                String result = response.body();
                CommonReturnJson commonReturnJson = new Gson().fromJson(result, CommonReturnJson.class);
                if (commonReturnJson.isState()) {
                    try {
                        String json = Aes.getInstance().decrypt(commonReturnJson.getReturnJson());
                        LogUtil.d(json);
                        Specifications specifications = new Gson().fromJson(json, Specifications.class);
                        // Every successful reply overwrites sId, the stored price and the shown
                        // price.
                        sId = specifications.getSpecificationsId();
                        LogUtil.d(specifications.getCommodityPrice() + "元");
                        tvPrice.setText(specifications.getCommodityPrice() + "元");
                        // The stored link and the shown image change only when the reply includes
                        // an image, so a reply without one keeps the previous picture.
                        if (specifications.getSpecificationsImg() != null) {
                            specificationsImg = specifications.getSpecificationsImg();
                            GlideUtil.getIntance().setImageWithCache(specifications.getSpecificationsImg(), ivProduct);
                        }
                        commodityPrice = specifications.getCommodityPrice();
                        LogUtil.d(commodityPrice + "commodityPrice");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a false state the earlier price, image and id stay in place.
                    Toast.showText(ResponseErrorCode.getStringByIndex(commonReturnJson.getErrorCode()));
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.showText("网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Decides whether the selection is complete for a product type. Type 1 needs both a colour and
     * a size, types 2 and 3 need only a colour, and any other type gives false. For example, with
     * a colour set and size null, type 2 returns true and type 1 returns false.
     */
    public boolean getIsChosen(int type) {
        LogUtil.d("productType:" + type);
        LogUtil.d(sizesString + "|||||||" + colorString);
        if (type == 1) {
            if (sizesString == null || colorString == null) {
                return false;
            } else {
                return true;
            }
        } else if (type == 2 || type == 3) {
            if (colorString == null) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public String getColor() {
        return colorString;
    }

    public String getSize() {
        return sizesString;
    }

    public String getImageUrl() {
        return specificationsImg;
    }

    /**
     * Boxes the stored price, which is 0.0 until a successful price reply arrives.
     */
    public Double getPrice() {
        return commodityPrice;
    }

    /**
     * Stays 0 until a successful getImgPrize reply sets it.
     */
    public int getSid() {
        return sId;
    }

    private Context context;

    private DialogTextListener dialogTextListener;

    public interface DialogTextListener {
        void viewOnClick();
    }

    public void setViewListener(DialogTextListener dialogTextListener) {
        this.dialogTextListener = dialogTextListener;
    }

    /**
     * The binding class wires this to a debounced click listener on the cancel button. The
     * listener is called without a null check, so setViewListener must run before the first click.
     */
    @OnClick(R.id.btn_cancle)
    public void onViewClicked() {
        dialogTextListener.viewOnClick();
    }
}
