/*
 * Form for creating a dance team, where the user picks one cover image and fills in name,
 * introduction, province, city and area. Tapping the image opens the image picker, limited to one
 * item; onActivityResult stores the first returned image as file and shows it in ivTeamImage. The
 * toolbar's right action runs textIsNull, and only when every field is filled and a file is set
 * does it pass the file to CreateTeamPresenter.createTeam, which reads the field texts itself. On
 * success the presenter calls jumpToCreateSuccess, which replaces this form with the success
 * screen.
 */
package com.telvinix.warmtimedido.fragment.danceteam.createteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.fragment.danceteam.createteamsuccess.CreateTeamSuccessFragment;
import com.telvinix.warmtimedido.utils.GlideUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.io.File;
import java.util.ArrayList;

public class CreateTeamFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {

    //图片选择
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * onActivityResult checks this code for results returning from preview; this class itself
     * launches the picker only with REQUEST_CODE_SELECT.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;

    private CreateTeamPresenter createTeamPresenter;
    @BindView(R.id.iv_team_image)
    ImageView ivTeamImage;
    @BindView(R.id.et_team_name)
    EditText etTeamName;
    @BindView(R.id.et_team_introduction)
    EditText etTeamIntroduction;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    Unbinder unbinder;
    /**
     * Cover image from the picker; it stays null until a selection returns, and textIsNull checks
     * it last.
     */
    private File file;

    public static CreateTeamFragment newInstance() {
        return new CreateTeamFragment();
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        // The right-hand text acts as the submit button and reaches onToolBarClick as
        // main_right_layout.
        toolBar.setLeftArrowCenterTextTitleRightText("创建舞队", "创建", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public BasePresenter initPresenter() {
        createTeamPresenter = new CreateTeamPresenter(this);
        return createTeamPresenter;
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                // Validation runs first, so createTeam never sees an empty field or a null file.
                if (textIsNull()) {
                    createTeamPresenter.createTeam(file);
                }
                break;
        }
    }

    public void startPicker(int req, int number) {
        // The limit is set on the shared ImagePicker instance before the grid starts;
        // onViewClicked passes 1.
        ImagePicker.getInstance().setSelectLimit(number);
        Intent intent = new Intent(_mActivity, ImageGridActivity.class);
        startActivityForResult(intent, req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports through its own result codes instead of Activity.RESULT_OK, so both
        // branches compare against ImagePicker constants.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                //最初选择图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    LogUtil.d("1:" + images.size());
                    // Only the first item is used, matching the limit of one set in startPicker;
                    // its path becomes the cover file that is uploaded later.
                    file = new File(images.get(0).path);
                    GlideUtil.getIntance().setLocalImg(file, ivTeamImage);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // This branch only logs the count and leaves the chosen cover unchanged.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                //预览界面返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    LogUtil.d("2:" + images.size());
                }
            }
        }
    }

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

    @OnClick(R.id.iv_team_image)
    public void onViewClicked() {
        startPicker(REQUEST_CODE_SELECT, 1);
    }

    /**
     * Returns true only when all five text fields are non-empty and a cover file is set. Fields
     * are checked in the order area, city, province, introduction, name, then cover, and only the
     * first empty one is reported by toast; for example, with area and name both empty, only the
     * area message appears. Text made only of spaces counts as filled.
     */
    public boolean textIsNull() {
        if (etArea.getText().toString().equals("")) {
            Toast.showText("区不能为空");
            return false;
        } else if (etCity.getText().toString().equals("")) {
            Toast.showText("城市不能为空");
            return false;

        } else if (etProvince.getText().toString().equals("")) {
            Toast.showText("省不能为空");
            return false;

        } else if (etTeamIntroduction.getText().toString().equals("")) {
            Toast.showText("舞队介绍不能为空");
            return false;

        } else if (etTeamName.getText().toString().equals("")) {
            Toast.showText("舞队名不能为空");
            return false;
        } else if (file == null) {
            Toast.showText("舞队封面不能为空");
            return false;
        }
        return true;
    }

    /**
     * Called by CreateTeamPresenter after a successful create; startWithPop removes this form so
     * going back does not return to it.
     */
    public void jumpToCreateSuccess(DanceTeamResponseBean danceTeamResponseBean) {
        startWithPop(CreateTeamSuccessFragment.newInstance(danceTeamResponseBean));
    }
}
