/*
 * Shows the QR code of a newly created dance team and lets the user share it. newInstance stores
 * the team bean in the fragment arguments, and onCreate reads it back. initFragment turns the
 * bean's QR content into a Bitmap, shows it in the bound ImageView and keeps it in qrCode. The
 * toolbar's right action opens a share popup whose two choices pass that same Bitmap to the
 * presenter with a friend or circle target, and the left action pops the fragment. Views are bound
 * with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.danceteam.createteamsuccess;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.DanceTeamResponseBean;
import com.telvinix.warmtimedido.popup.SharePop;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.wxapi.WxUtil;

public class CreateTeamSuccessFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    /**
     * Filled by ButterKnife in onCreateView and cleared again when onDestroyView unbinds, so it is
     * usable only between those two calls.
     */
    @BindView(R.id.iv_team_qr_code)
    ImageView ivTeamQrCode;
    Unbinder unbinder;

    private CreateTeamSuccessPresenter createTeamSuccessPresenter;//Mvp
    private DanceTeamResponseBean mParam1;//参数1

    /**
     * Set once in initFragment and reused for every share, so a popup is only offered while it is
     * non-null.
     */
    private Bitmap qrCode;//二维码图标

    private static final String ARG_PARAM1 = "param1";


    public CreateTeamSuccessFragment() {
    }


    /**
     * The bean goes into the arguments Bundle as a Serializable, so it is still there when the
     * system recreates the fragment from its arguments.
     */
    public static CreateTeamSuccessFragment newInstance(DanceTeamResponseBean param1) {
        CreateTeamSuccessFragment fragment = new CreateTeamSuccessFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and initFragment reads it without a check, so the
        // fragment has to be built through newInstance.
        if (getArguments() != null) {
            mParam1 = (DanceTeamResponseBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    protected void initFragment() {
        // The Bitmap is built from the bean's QR content rather than loaded from a file, and it is
        // stored so both share choices send the same image.
        qrCode = AppUtil.CreateQrCode(mParam1.getTeamQrCode());
        ivTeamQrCode.setImageBitmap(qrCode);
    }

    @Override
    public BasePresenter initPresenter() {
        createTeamSuccessPresenter = new CreateTeamSuccessPresenter(this);
        return createTeamSuccessPresenter;
    }


    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team_success, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        // Sets a back arrow, a centred title and a right text action; registering this fragment as
        // the listener sends both clicks to onToolBarClick.
        toolBar.setLeftArrowCenterTextTitleRightText("创建成功", "分享", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);
    }

    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()) {
            case R.id.main_left_layout://返回
                pop();
                break;
            case R.id.main_right_layout://分享
                // If creating the QR Bitmap produced null, a toast is shown instead of the popup,
                // so the presenter never gets a null image.
                if (qrCode != null) {
                    SharePop sharePop = new SharePop(_mActivity);
                    sharePop.setShareListener(new SharePop.ShareListener() {
                        @Override
                        public void onFrinend() {
                            // The listener reads the qrCode field at click time, and the only
                            // choices are the friend and circle constants passed on to WxUtil.
                            createTeamSuccessPresenter.share(qrCode,WxUtil.WX_FRIEND);//分享给好友
                        }

                        @Override
                        public void onCircle() {
                            createTeamSuccessPresenter.share(qrCode,WxUtil.WX_CIRCLE);//分享到朋友圈
                        }
                    });
                    sharePop.showAtBottom(view);
                } else {
                    Toast.showText("二维码有误");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super, so the view tree returned through onToolBarCreateView already
        // exists; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so ivTeamQrCode no longer refers to a destroyed
        // view.
        unbinder.unbind();
    }
}
