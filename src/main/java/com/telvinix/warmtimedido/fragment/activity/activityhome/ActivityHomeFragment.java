/*
 * Shows the activities screen as a web page inside a WebView placed in llContainer, with three
 * radio buttons choosing which list the page shows. Each button's check listener first restyles
 * all three tabs as unchecked, then styles the chosen one and loads the same HTML page with the
 * user's ID and type 1, 2 or 3. setViewPager configures the WebView once; it turns page alerts and
 * confirms into the app's TextDialog, cancels loads that hit certificate errors, and follows the
 * fragment's resume, pause and destroy. ButterKnife binds the views and colors in onCreateView and
 * releases them in onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.activity.activityhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class ActivityHomeFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear{
    private ActivityHomePresenter activityHomePresenter;
    /**
     * Colors for the tab text: orange for unselected tabs and white for the selected one.
     */
    @BindColor(R.color.bt_color_orange_fill)
    int orange;
    @BindColor(R.color.white)
    int white;
    @BindView(R.id.rb_activity)
    RadioButton rbActivity;
    @BindView(R.id.rb_activity_joined)
    RadioButton rbActivityJoined;
    @BindView(R.id.rb_activity_collected)
    RadioButton rbActivityCollected;
    @BindView(R.id.rg_activity)
    RadioGroup rgActivity;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Created in code rather than from the layout. Every tab method and lifecycle callback below
     * uses it, so those calls need setViewPager to have run first.
     */
    private WebView webView;
    public HomeAdapter homeAdapterAll;
    public AttendedAdapter attendedAdapter;
    public CollectionAdapter collectionAdapter;
    public int indexAll = 1;
    public int indexJoin = 1;
    public int indexColle = 1;
    Context context;
    Unbinder unbinder;
    public static ActivityHomeFragment newInstance() {
        return new ActivityHomeFragment();
    }

    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_home, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolbar) {
        toolbar.setLeftArrowCenterTextTitle("精彩活动",_mActivity);
        toolbar.setOnToolBarClickLisenear(this);
    }

    @Override
    protected void initFragment() {
        // Uses views bound in onCreateView. setViewPager must come before setLeftChecked, which
        // loads into the WebView, and the first tab is painted and loaded directly here instead of
        // through a check event.
        setUpDownOrange();
        setViewPager();
        initListener();
        setLeftChecked();

    }

    private void initListener() {
        rbActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A button being unchecked also reports here, with isChecked false; this guard
                // makes only the newly checked button restyle the tabs and reload.
                if (isChecked) {
                    resetTabHost();
                    setLeftChecked();
                }
            }
        });

        rbActivityJoined.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setMiddleChecked();
                }
            }
        });

        rbActivityCollected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetTabHost();
                    setRightChecked();
                }
            }
        });

    }




    @SuppressLint("SetJavaScriptEnabled")
    private void setViewPager() {
        // The WebView fills the container in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final List<View> viewList = new ArrayList<>();
        // The page view is built in code and added to llContainer, so the layout only needs to
        // provide the empty container.
        webView = new WebView(DidoApp.getApplication());
        llContainer.addView(webView, params);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //启用js

        // SINGLE_COLUMN lays content out in one column no wider than the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);// 可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // LOAD_NO_CACHE fetches every page from the network, so each tab load asks the server
        // again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);//是否允许WebView使用File协议

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");

        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        // 开启Application Cache功能
        webSettings.setAppCacheEnabled(true);

        DisplayMetrics dm = new DisplayMetrics();
        _mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;

        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Toast.showText(error.getDescription().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时中止加载
                handler.cancel();
            }
        });


        // Returning true from onJsAlert and onJsConfirm tells the WebView that the app shows its
        // own dialog. The page's script waits until result.confirm or result.cancel is called,
        // which each dialog button does before dismissing.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

                final TextDialog textDialog=new TextDialog(_mActivity);
                textDialog.setTitle("提示");
                textDialog.setContent(message);
                textDialog.setButton(new TextDialog.DialogTextListener() {
                    @Override
                    public void yes() {
                        // Resolving the JsResult is what lets the script continue after the alert;
                        // both buttons resolve it.
                        result.confirm();
                        textDialog.dismiss();
                    }

                    @Override
                    public void no() {
                        result.cancel();
                        textDialog.dismiss();
                    }
                });
                textDialog.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                final TextDialog textDialog=new TextDialog(_mActivity);
                textDialog.setTitle("提示");
                textDialog.setContent(message);
                textDialog.setButton(new TextDialog.DialogTextListener() {
                    @Override
                    public void yes() {
                        // "yes" makes the page's confirm() call return true, and "no" below makes
                        // it return false.
                        result.confirm();
                        textDialog.dismiss();
                    }

                    @Override
                    public void no() {
                        result.cancel();
                        textDialog.dismiss();
                    }
                });
                textDialog.show();
                 return true;
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        activityHomePresenter = new ActivityHomePresenter(this);
        return activityHomePresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with webView.onPause below, so the page's processing stops and resumes along with
        // the fragment.
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is not usable after destroy, so no tab method may run after this.
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onToolBarClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to the view the superclass builds, so they are set once this returns;
        // the Unbinder is kept for onDestroyView.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind without rebinding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Gives all three tabs unchecked styling: the first gets the left-edge drawable, the other two
     * the middle drawable, and all get orange text.
     */
    private void resetTabHost() {
        rbActivity.setBackgroundResource(R.drawable.tab_left_unchecked);
        rbActivityCollected.setBackgroundResource(R.drawable.tab_middle_unchecked);
        rbActivityJoined.setBackgroundResource(R.drawable.tab_middle_unchecked);

        rbActivity.setTextColor(orange);
        rbActivityCollected.setTextColor(orange);
        rbActivityJoined.setTextColor(orange);
    }

    private void setLeftChecked() {
        rbActivity.setBackgroundResource(R.drawable.tab_left_checked);
        rbActivity.setTextColor(white);
        // Only this tab clears the back/forward list before loading.
        webView.clearHistory();
        // The base address comes from the dido.server system property when it is set, otherwise
        // from the built-in default. For a user ID of 42 the request is
        // <base>/HTML5/dangqianhuodong.html?uid=42&type=1, and the other two tabs differ only in
        // type 2 and 3.
        webView.loadUrl(System.getProperty("dido.server", "http://203.0.113.10:8080") + "/HTML5/dangqianhuodong.html?uid="+ShareUtil.getInstance().getUserID()+"&type=1");
    }

    private void setMiddleChecked() {
        rbActivityJoined.setBackgroundResource(R.drawable.tab_middle_checked);
        rbActivityJoined.setTextColor(white);
        webView.loadUrl(System.getProperty("dido.server", "http://203.0.113.10:8080") + "/HTML5/dangqianhuodong.html?uid="+ShareUtil.getInstance().getUserID()+"&type=2");
    }

    private void setRightChecked() {
        // Uses the middle checked drawable, the same as the joined tab.
        rbActivityCollected.setBackgroundResource(R.drawable.tab_middle_checked);
        rbActivityCollected.setTextColor(white);
        webView.loadUrl(System.getProperty("dido.server", "http://203.0.113.10:8080") + "/HTML5/dangqianhuodong.html?uid="+ShareUtil.getInstance().getUserID()+"&type=3");
    }
}
