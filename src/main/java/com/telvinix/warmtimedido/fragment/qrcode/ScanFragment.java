/*
 * Shows a camera QR scanner with an orange frame and laser line, and routes each decoded code by
 * its first "/"-separated segment: "1" opens the dance-team join screen in place of the scanner,
 * and anything else shows an error and closes the scanner. initFragment builds a
 * ScannerOptions.Builder once and keeps it in sb, so the zoom toggle on tapping the scanner can
 * change one option and rebuild with every other setting unchanged. The toolbar's right button
 * toggles the flashlight, and flagToggleLight keeps the light and its label in step. The scanner
 * view's onResume and onPause follow the fragment's own, and the field binding made in
 * onCreateView is released in onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.fragment.danceteam.joindanceteam.JoinDanceTeamFragment;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;

/**
 * 该fragment 用来扫二维码
 */

public class ScanFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear  {
    @BindView(R.id.scanner_view)
    ScannerView scannerView;
    /**
     * Both flags start false, which matches the initial "off" flash label and the zoom ratio of 0;
     * each click flips its flag and applies the opposite state.
     */
    private boolean flagToggleLight,flagZoom;
    /**
     * Kept after initFragment so that each zoom toggle can rebuild the options without losing the
     * laser and frame settings.
     */
    private ScannerOptions.Builder sb;
    /**
     * Set in onCreateView and used in onDestroyView to clear scannerView.
     */
    Unbinder unbinder;

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan,container,false);
    }

    @Override
    public void setToolBar(AppToolBar bar) {
        // The right text starts as the "off" label, and onToolBarClick swaps it each time the
        // light is toggled.
        bar.setLeftArrowCenterTextTitleRightText("扫一扫","闪光灯:关闭",_mActivity);
        //toolbar 的点击事件交给本fragment处理
        bar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        setUpDownOrange();

        //创建扫描器的配置
        sb = new ScannerOptions.Builder();
        //设置扫描器的各种属性
        sb.setLaserStyle(ScannerOptions.LaserStyle.COLOR_LINE, Color.argb(50,0xFF, 0x66, 0x33));
        sb.setFrameStrokeColor(Color.rgb(0xFF, 0x66, 0x33));
        sb.setFrameStrokeWidth(0.5f);
        sb.setFrameCornerColor(Color.rgb(0xFF, 0x66, 0x33));
        sb.setFrameCornerWidth(3);
        sb.setFrameCornerHide(false);
        // A ratio of 0 here pairs with flagZoom starting false, so the first tap on the scanner
        // switches to 2.
        sb.setCameraZoomRatio(0);
        scannerView.setScannerOptions(sb.build());

        //重点，这玩意处理扫描结果，结果存放在result中。
        scannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap bitmap) {
                LogUtil.d("扫描结果:" + result.getText());
                String res = result.getText();
                try {
                    // For example, "1/abc" has "1" as its first segment and passes the whole text
                    // to the join screen, while "2/abc" takes the else branch. A text of just "/"
                    // splits into an empty array, so index 0 throws and the catch takes the same
                    // error path.
                    if (res.split("/")[0].equals("1")) {  // 舞团二维码
                        startWithPop(JoinDanceTeamFragment.newInstance(res));
                    } else {   // 其它错误二维码
                        Toast.showText("二维码错误");
                        pop();
                    }
                }catch (Exception e){
                    Toast.showText("二维码错误");
                    pop();
                }
            }
        });

        //点击扫描器切换变焦效果
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flagZoom){
                    flagZoom = false;
                    sb.setCameraZoomRatio(0);
                    scannerView.setScannerOptions(sb.build());
                }else {
                    flagZoom = true;
                    sb.setCameraZoomRatio(2);
                    scannerView.setScannerOptions(sb.build());
                }

            }
        });
    }


    // 处理toolbar 的点击事件
    @Override
    public void onToolBarClick(View view) {
        switch (view.getId()){
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                if(!flagToggleLight) {
                    scannerView.toggleLight(true);
                    toolBar.setRight("闪光灯:开启");
                    flagToggleLight = true;
                }else {
                    scannerView.toggleLight(false);
                    toolBar.setRight("闪光灯:关闭");
                    flagToggleLight = false;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // The camera preview is resumed and paused along with the fragment's own lifecycle.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater,container,savedInstanceState);
        // Binds scannerView from the view that super returns, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 初始化mvp
    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
