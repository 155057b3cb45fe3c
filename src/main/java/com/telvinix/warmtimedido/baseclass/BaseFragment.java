/*
 * Base fragment that creates and attaches an optional presenter in onCreate, registers on the
 * event bus when asked, and calls initFragment once the view exists. It keeps one lazily built
 * loading dialog shared by every show variant, and back presses are swallowed while it is visible.
 * RxJava subscriptions gathered through addDisposable are disposed in onDestroy, together with the
 * presenter, the event-bus registration and the last ImmersionBar built.
 */
package com.telvinix.warmtimedido.baseclass;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.dialog.LoadingDialog;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:Fragment封装
 */

public abstract class BaseFragment extends SupportFragment implements AbstractBaseView {
    /**
     * Package-private; attached in onCreate, then disposed, detached and nulled in onDestroy.
     */
    BasePresenter mBasePresenter;
    private ImmersionBar mImmersionBar;

    protected abstract void initFragment();

    private LoadingDialog loadingDialog;


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created and attached in onCreate, which runs before onViewCreated, so it is ready when
        // initFragment runs.
        mBasePresenter = initPresenter();

        // onDestroy checks this again, so an override must return a constant value.
        if (isRegistEventBus()) {
            EventBusUtil.register(this);
        }

        if (mBasePresenter != null) {
            mBasePresenter.attachView(this);
        }
    }

    /**
     * 如果子类fragment需要注册eventBus,则在子类重写为true
     */
    public boolean isRegistEventBus() {
        return false;
    }

    /**
     * 接收分发来的事件
     */
    public void receiveEvent(ClassEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(ClassEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hidden fragment is shown again, the most recently stored bar setup is reapplied;
        // nothing happens if none was built.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    public abstract BasePresenter initPresenter();

    public ImmersionBar getmImmersionBar() {
        // Each call replaces the stored builder, so the last of setUpDownOrange,
        // setUpTransparentDownOrange or initImmersionBar decides what onHiddenChanged reapplies
        // and onDestroy destroys.
        mImmersionBar = ImmersionBar.with(this);
        return mImmersionBar;
    }


    public void setUpDownOrange() {
        getmImmersionBar()
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.bt_color_orange_fill)
                .statusBarColor(R.color.bt_color_orange_fill)
                .init();
    }

    public void setUpTransparentDownOrange() {
        getmImmersionBar()
                .navigationBarColor(R.color.bt_color_orange_fill)
                .init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the fragment's views exist here.
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending subscriptions are disposed first, then the event bus, the presenter and the bar
        // are released.
        dispose();
        if (isRegistEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mBasePresenter != null) {
            mBasePresenter.dispose();
            mBasePresenter.detachView();
            mBasePresenter = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        // While the dialog is showing, the call returns early, so the new text is not applied.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.setText(text);
        loadingDialog.show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        // This overrides the non-cancelable default from createLoadingDialog and stays set on the
        // shared dialog for later calls.
        loadingDialog.setCancelable(true);
        loadingDialog.setText("请稍后");
        loadingDialog.show();
    }

    public void showCancelableLoadingDialog() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        // Both cancel flags stay true on the shared dialog afterwards.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setText("正在加载中...");
        loadingDialog.show();
    }

    private void createLoadingDialog() {
        // Built once with the host activity's context; non-cancelable until a show variant changes
        // that.
        loadingDialog = new LoadingDialog(_mActivity, "正在加载中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the fragment is not popped while loading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Created on the first non-null addDisposable.
     */
    private CompositeDisposable mCompositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * A disposed CompositeDisposable stays disposed and disposes anything added to it afterwards;
     * this field is not reset here.
     */
    public void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public void removeDisposable(Disposable disposable) {
        if (mCompositeDisposable != null && disposable != null) {
            // CompositeDisposable.remove also disposes the removed item.
            mCompositeDisposable.remove(disposable);
        }
    }
}
