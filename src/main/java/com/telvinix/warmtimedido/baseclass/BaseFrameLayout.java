/*
 * Base custom view whose constructors all go through initView, which creates and attaches an
 * optional presenter and then calls init. It also builds a loading dialog lazily on first show,
 * and offers the package-private onParentdestory to release the presenter, which this class does
 * not call itself.
 */
package com.telvinix.warmtimedido.baseclass;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvinix.warmtimedido.dialog.LoadingDialog;

/**
 * Describe:封装 自定义控件
 */

public abstract class BaseFrameLayout extends FrameLayout {
    /**
     * Null when initPresenter returns null; cleared by onParentdestory.
     */
    private BaseFrameLayoutPresenter baseFrameLayoutPresenter;
    private LoadingDialog loadingDialog;

    public BaseFrameLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 创建presenter，可为空
     */
    public abstract BaseFrameLayoutPresenter initPresenter();

    /**
     * 真正就做初始化操作的方法
     */
    public abstract void init();

    /**
     * 为子类提供初始化的方法
     */
    public void initView() {
        // This runs inside the superclass constructor, before the subclass's field initializers,
        // so values set by initPresenter or init can be overwritten when those initializers run.
        baseFrameLayoutPresenter = initPresenter();
        if (baseFrameLayoutPresenter != null) {
            baseFrameLayoutPresenter.attachView(this);
        }

        init();
    }

    /**
     * 创建加载dialog
     */
    private void createLoadingDialog() {
        // Uses the context the view was constructed with.
        loadingDialog = new LoadingDialog(getContext(), "正在加载中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        // While the dialog is showing, the call returns without changes.
        if (loadingDialog.isShowing()) {
            return;
        }
        // The cancelable flag stays true on the dialog after this.
        loadingDialog.setCancelable(true);
        loadingDialog.setText("请稍后");
        loadingDialog.show();
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 释放presenter
     */
    void onParentdestory() {
        if (baseFrameLayoutPresenter != null) {
            // The presenter is disposed before it is detached, and then cleared so a second call
            // does nothing.
            baseFrameLayoutPresenter.dispose();
            baseFrameLayoutPresenter.detachView();
            baseFrameLayoutPresenter = null;
        }

    }
}
