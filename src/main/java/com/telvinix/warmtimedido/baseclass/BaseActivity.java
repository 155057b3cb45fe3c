/*
 * Base activity that runs a fixed setup in onCreate: it drops the window title, builds views,
 * optionally registers on the event bus, attaches a presenter, then loads data and wires
 * listeners. ClassEvent messages arrive on the main thread and reach receiveEvent only when
 * non-null. Helpers launch activities with transition animations and style the system bars through
 * ImmersionBar. onResume and onPause report to the analytics agent, and onDestroy releases the
 * event-bus registration, the stored bar and the presenter.
 */
package com.telvinix.warmtimedido.baseclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:Activity 封装
 */

public abstract class BaseActivity extends SupportActivity implements AbstractBaseView {
    /**
     * Comes from initPresenter and may be null; it is attached in onCreate, then detached and
     * cleared in onDestroy.
     */
    private BasePresenter mBasePresenter;

    /**
     * Set only by setmImmersionBar, so it is the only bar instance onDestroy destroys; the other
     * bar helpers do not store theirs.
     */
    private ImmersionBar mImmersionBar;

    /**
     * 初始化view
     *  @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public abstract BasePresenter initPresenter();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initView(savedInstanceState);

        // onDestroy reads isRegisterEventBus again, so an override must return the same value both
        // times or the unregister will not match the register.
        if (isRegisterEventBus()) {
            //注册到事件中心
            EventBusUtil.register(this);
        }

        // The presenter is attached after initView, so it exists for initData and initListener but
        // not during initView.
        mBasePresenter = initPresenter();
        if (mBasePresenter != null) {
            mBasePresenter.attachView(this);
        }

        initData();
        initListener();
    }

    /**
     * Subclasses return true to receive ClassEvent messages.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    public void receiveEvent(ClassEvent event) {

    }

    /**
     * Main-thread delivery lets receiveEvent update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(ClassEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * 打开新的activity，并切换转场动画
     *
     * @param openAc    打开页面Activity Class
     * @param enterAnim 下一个页面的进入动画
     * @param exitAnim  当前页面的退出动画
     * @param isFinish  是否关闭当前页面
     * @param bundle    传值bundle
     */
    public final void startNewActivity(Class<? extends Activity> openAc, int enterAnim, int exitAnim, boolean isFinish, Bundle bundle) {
        Intent openIntent = new Intent(this, openAc);
        if (bundle != null) {
            openIntent.putExtras(bundle);
        }
        startActivity(openIntent);
        // The transition must be set right after startActivity to apply to this launch; finishing
        // afterwards leaves only the new activity on screen.
        overridePendingTransition(enterAnim, exitAnim);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Full screen with a transparent status bar; the builder is not stored.
     */
    public void setUpTransparentDownOrange() {
        ImmersionBar.with(this)
                .fullScreen(true)//是否全屏
                .transparentBar()//透明状态栏
                .init();
    }

    public void setUpDownOrange() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.bt_color_orange_fill)
                .statusBarColor(R.color.bt_color_orange_fill)
                .init();
    }

    /**
     * Stores the builder so onDestroy can destroy it.
     */
    public void setmImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fullScreen(false).init();
    }


    protected final void startNewActivityForResult(Class<? extends Activity> openAc, int enterAnim, int exitAnim, int requestCode, Bundle bundle) {
        Intent openIntent = new Intent(this, openAc);
        if (bundle != null) {
            openIntent.putExtras(bundle);
        }
        // The result comes back to onActivityResult with this requestCode; the current activity
        // stays open.
        startActivityForResult(openIntent, requestCode);
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same registration check as onCreate, so only a registered activity is unregistered.
        if (isRegisterEventBus()) {
            //解除注册事件中心
            EventBusUtil.unregister(this);
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

        if (mBasePresenter != null) {
            mBasePresenter.detachView();
            mBasePresenter = null;
        }
    }

}
