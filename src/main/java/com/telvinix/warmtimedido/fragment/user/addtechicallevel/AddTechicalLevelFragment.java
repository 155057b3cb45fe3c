/*
 * Form for submitting a technical certificate: the user picks a category, then a level within that
 * category, then an issue date, types the issuing body and attaches up to three photos. The
 * toolbar's right button checks these and passes them to AddTechicalLevelPresenter.addToServer.
 * The pickers run in the presenter and write back through setCategoryTypeBean, setCertificate and
 * setDate. Photos come back through onActivityResult, keyed by the request code that names the
 * slot. ButterKnife binds the view fields in onCreateView and clears them in onDestroyView, so
 * they are usable only between those two calls.
 */
package com.telvinix.warmtimedido.fragment.user.addtechicallevel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.dialog.TypeBean;
import com.telvinix.warmtimedido.utils.BitmapUtil;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.io.File;
import java.util.ArrayList;

public class AddTechicalLevelFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    private AddTechicalLevelPresenter addTechicalLevelPresenter;
    Unbinder unbinder;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.ed_access)
    EditText edAccess;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    /**
     * Photo for each slot; it stays null until that slot's picker returns, and only the first is
     * required at submit.
     */
    private File file_one;
    private File file_two;
    private File file_three;


    /**
     * Selections start null, and the submit checks treat null as not chosen.
     */
    TypeBean categoryTypeBean = null;
    TypeBean certificateTypeBean = null;
    String date = null;
    @BindView(R.id.btn_photo_one)
    RelativeLayout btnPhotoOne;
    @BindView(R.id.btn_photo_two)
    RelativeLayout btnPhotoTwo;
    @BindView(R.id.btn_photo_three)
    RelativeLayout btnPhotoThree;


    public static AddTechicalLevelFragment newInstance() {
        return new AddTechicalLevelFragment();
    }

    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_techical_level, container, false);
    }

    @Override
    public void setToolBar(AppToolBar appToolBar) {
        appToolBar.setLeftArrowCenterTextTitleRightText("添加技术水平", "提交", _mActivity);
        appToolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        // Colours the status and navigation bars orange through the base class's immersion bar.
        getmImmersionBar().transparentNavigationBar().fitsSystemWindows(true).navigationBarColor(R.color.bt_color_orange_fill).statusBarColor(R.color.bt_color_orange_fill).init();
    }

    @Override
    public BasePresenter initPresenter() {
        addTechicalLevelPresenter = new AddTechicalLevelPresenter(this);
        return addTechicalLevelPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                // Validation stops at the first missing item and shows a single toast, checking in
                // this order: level, category, date, issuing body, first photo. Photos two and
                // three may stay null.
                if (certificateTypeBean == null) {
                    Toast.showText("未选择证书等级");
                    return;
                }
                if (categoryTypeBean == null) {
                    Toast.showText("未选择证书类别");
                    return;
                }
                if (date == null) {
                    Toast.showText("未选择发证日期");
                    return;
                }
                // Only an exactly empty string is rejected; text made only of spaces passes.
                if (edAccess.getText().toString().equals("")) {
                    Toast.showText("未填写发证单位");
                    return;
                }
                if (file_one == null) {
                    Toast.showText("未选择第一张照片");
                    return;
                }

                // The category is sent by name but the level by id; null photo files are dropped
                // inside the presenter.
                addTechicalLevelPresenter.addToServer(
                        categoryTypeBean.getName(),
                        certificateTypeBean.getId(),
                        edAccess.getText().toString(),
                        date,
                        file_one,
                        file_two,
                        file_three
                );
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the toolbar and content view first, so binding afterwards finds
        // the ids from the layout inflated in onToolBarCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields and removes the click listeners once the view is gone.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_category, R.id.tv_certificate, R.id.tv_get_time, R.id.btn_photo_one, R.id.btn_photo_two, R.id.btn_photo_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                addTechicalLevelPresenter.showCategory(_mActivity);
                break;
            case R.id.tv_certificate:
                // The level list depends on the category id, so a category must be picked first.
                if (categoryTypeBean != null) {
                    addTechicalLevelPresenter.showCertificateDialog(_mActivity, categoryTypeBean.getId());
                } else {
                    Toast.showText("请先选择类别");
                }
                break;
            case R.id.tv_get_time:
                addTechicalLevelPresenter.showDatePicker(_mActivity);
                break;
            case R.id.btn_photo_one:
                // The request code carries the slot number, and each picker is limited to one
                // image.
                startPicker(GET_PHOTO_ONE, 1);
                break;
            case R.id.btn_photo_two:
                startPicker(GET_PHOTO_TWO, 1);
                break;
            case R.id.btn_photo_three:
                startPicker(GET_PHOTO_THREE, 1);
                break;
        }
    }

    /**
     * These request codes are also the slot numbers that showImage switches on, so they must stay
     * distinct.
     */
    private static final int GET_PHOTO_ONE = 1;
    private static final int GET_PHOTO_TWO = 2;
    private static final int GET_PHOTO_THREE = 3;

    /**
     * 启动图片选择器
     *
     * @param type            选择的图片,1-第一张,2-第二张,3-第三张
     * @param selectSizeLimit 最多可选择图片张数
     */
    public void startPicker(int type, int selectSizeLimit) {
        //打开选择器
        ImagePicker.getInstance().setSelectLimit(selectSizeLimit);
        // The limit was set on the shared ImagePicker instance before launch, so the grid activity
        // reads it when it starts.
        Intent intent = new Intent(_mActivity, ImageGridActivity.class);

        // Because the fragment starts the activity, the result comes back to this fragment's
        // onActivityResult with type as the requestCode.
        startActivityForResult(intent, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The normal result and the back result both carry items under the same extra and are
        // handled alike; any other result code leaves the slots unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                showImage(requestCode, images);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                showImage(requestCode, images);
            }
        }
    }

    /**
     * Uses only the first image, in line with the limit of one set in startPicker. Slot one stores
     * the path returned by BitmapUtil.compressImage, while slots two and three keep the picked
     * path. For example, requestCode 2 sets file_two from the picked path and shows it in ivTwo.
     */
    private void showImage(int type, ArrayList<ImageItem> images) {
        switch (type) {
            case GET_PHOTO_ONE:
                file_one = new File(BitmapUtil.compressImage(images.get(0).path));
                GlideUtil.getIntance().setLocalImg(file_one, ivOne);
                break;
            case GET_PHOTO_TWO:
                file_two = new File(images.get(0).path);
                GlideUtil.getIntance().setLocalImg(file_two, ivTwo);
                break;
            case GET_PHOTO_THREE:
                file_three = new File(images.get(0).path);
                GlideUtil.getIntance().setLocalImg(file_three, ivThree);
                break;
        }
    }


    //证书类别
    public void setCategoryTypeBean(TypeBean categoryTypeBean) {
        // Called from the category dialog; stores the bean for the submit check and shows its
        // name.
        this.categoryTypeBean = categoryTypeBean;
        tvCategory.setText(categoryTypeBean.getName());
    }

    //证书等级
    public void setCertificate(TypeBean certificate) {
        // Called from the level dialog; the bean's id is what submit sends as the level.
        this.certificateTypeBean = certificate;
        tvCertificate.setText(certificateTypeBean.getName());
    }


    /**
     * Receives text built by the presenter as year/month/day with a 1-based month; a non-null
     * value satisfies the date check.
     */
    public void setDate(String date) {
        this.date = date;
        tvGetTime.setText(this.date);
    }
}
