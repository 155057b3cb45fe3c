/*
 * Hosts the app's fragments in one FrameLayout and picks the first screen from the stored login
 * flag: the home page when logged in, otherwise the login screen. It selects the sandbox
 * environment of the payment SDK before any fragment is loaded. Fragment pushes and pops in this
 * activity use a horizontal slide animation.
 */
package com.telvinix.warmtimedido.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.EnvUtils;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseActivity;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.fragment.home.login.LoginFragment;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ContainerActivity extends BaseActivity {

    @BindView(R.id.fm_container)
    FrameLayout fmContainer;

    private Context mContext;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks the container
        // view up in it and would otherwise leave fmContainer unset.
        setContentView(R.layout.activity_container);

        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);

        ButterKnife.bind(this);

        Log.e("DidoApp","2222222222");

        mContext = this;
        LogUtil.d("ContainerActivity");

        setmImmersionBar();

        // Each branch adds a root only if no fragment of that class exists yet, so a recreated
        // activity keeps its restored fragment instead of stacking a second root on top.
        if (ShareUtil.getInstance().getisLogin()) {
            if (findFragment(HomePageFragment.class) == null) {
                loadRootFragment(R.id.fm_container, HomePageFragment.newInstance());
            }
        }else {
            if (findFragment(LoginFragment.class) == null) {
                loadRootFragment(R.id.fm_container, LoginFragment.newInstance());
            }
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // This animator applies to every fragment transaction started from this activity.
        return new DefaultHorizontalAnimator();
    }

}
