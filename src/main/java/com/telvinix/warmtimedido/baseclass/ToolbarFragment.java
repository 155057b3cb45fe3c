/*
 * Wraps each subclass screen in a shared shell with a toolbar on top, a content area and a no-data
 * placeholder, and colours the status bar. onCreateView inflates that shell, asks the subclass for
 * its body through onToolBarCreateView, lets it configure the toolbar through setToolBar, then
 * inserts the body into the content area. The other methods toggle the toolbar, the content area
 * and the placeholder's image and text. onHiddenChanged passes re-showing on to the
 * onResumeFragment hook.
 */
package com.telvinix.warmtimedido.baseclass;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;

public abstract class ToolbarFragment extends BaseFragment {

    /**
     * Public so subclasses and callers can adjust it; it is null until onCreateView has run, so
     * the setters below depend on that order.
     */
    public AppToolBar toolBar;
    private LinearLayout content;
    private RelativeLayout llRoot;

    private LinearLayout noDataLayout;
    private ImageView noDataIv;
    public TextView noDataTv;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStatusBar();
        // The layout-stable fullscreen flags let the layout extend beneath the status bar that
        // setStatusBar has just coloured.
        _mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        llRoot = (RelativeLayout) inflater.inflate(R.layout.fragment_main_title, container, false);
        toolBar = (AppToolBar) llRoot.findViewById(R.id.toolbar);
        content = (LinearLayout) llRoot.findViewById(R.id.content);
        noDataLayout = (LinearLayout) llRoot.findViewById(R.id.no_data_layout);
        noDataIv = (ImageView) llRoot.findViewById(R.id.iv_no_data);
        noDataTv = (TextView) llRoot.findViewById(R.id.tv_no_data);
        // The fields are already bound, so the subclass can use toolBar and the no-data views
        // while building its body; the returned view must not already have a parent, or addView
        // throws.
        View view = onToolBarCreateView(inflater, container, savedInstanceState);
        setToolBar(toolBar);
        content.addView(view);
        return llRoot;
    }

    public abstract View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void setToolBar(AppToolBar toolBar);

    /**
     * 是否设置右侧按键可用
     * @param able
     */
    public void setRightEnable(boolean able){
        toolBar.setRightEnable(able);
    }

    public void setTitle(String title){
        toolBar.setTitle(title);
    }

    public void setToolBarVisiable(){
        toolBar.setVisibility(View.VISIBLE);

    }

    public void setToolBarGone(){
        toolBar.setVisibility(View.GONE);
    }

    public void setContentLayoutVisible(){
        // Acts only when content was hidden, then hides the placeholder image and text; when
        // content is already visible the placeholder is left as it is.
        if (content.getVisibility()==View.GONE) {
            content.setVisibility(View.VISIBLE);
            noDataIv.setVisibility(View.GONE);
            noDataTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the image; the text keeps its state, unlike setInitRequstFailed, which shows
     * both.
     */
    public void setNoDataLayoutVisible(){
        noDataIv.setVisibility(View.VISIBLE);
    }

    public void setInitRequstFailed(){
        noDataIv.setVisibility(View.VISIBLE);
        noDataTv.setVisibility(View.VISIBLE);
    }

    public void setContentLayoutGone(){
        if (content.getVisibility()==View.VISIBLE) {
            content.setVisibility(View.GONE);
        }
    }

    public LinearLayout getContentLayout(){
        return content;
    }

    public void setStatusBar() {

        // From Lollipop the window colours the status bar itself; earlier versions instead get a
        // plain view of status-bar height added to the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _mActivity.getWindow().setStatusBarColor(_mActivity.getResources().getColor(R.color.toolBarBg_Orange));
        } else {
            ViewGroup decorView = (ViewGroup) _mActivity.getWindow().getDecorView();

            View statusBarView = new View(_mActivity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(_mActivity));
            statusBarView.setBackgroundColor(_mActivity.getResources().getColor(R.color.toolBarBg_Orange));
            decorView.addView(statusBarView, params);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; if it is absent, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not trigger onResume, so becoming visible again is
        // reported through onResumeFragment instead.
        if (!hidden){
            onResumeFragment();
        }
    }

    /**
     * Empty by default; subclasses override it to refresh when the fragment is shown again.
     */
    public void onResumeFragment(){

    }

}
