/*
 * Phone-number and check-code login screen. From Android M upward, initFragment requests all the
 * listed runtime permissions at once and ends the process if they are refused. It then disables
 * the login button and hands the phone field, the login button and the check-code button to the
 * presenter. Login and wx-login clicks, and every event-bus event, are forwarded to the presenter.
 * getPhone and getCheckCode expose the typed text, and jumpToHome swaps this screen for the home
 * page. Back must be pressed twice within 1.5 seconds to exit.
 */
package com.telvinix.warmtimedido.fragment.home.login;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BaseFragment;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.btn_get_check_code)
    TextView btnGetCheckCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_wx_Login)
    RelativeLayout btnWxLogin;

    private View rootView;
    /**
     * Set to this fragment in onCreateView.
     */
    private LoginFragment mContext;
    /**
     * True for 1500 ms after the first back press, so a second press within that window exits.
     */
    boolean exit = false;
    private LoginPresenter loginPresenter;
    private Disposable disposable;

    /**
     * Requested together in one call; a denial of any one of them ends the process.
     */
    String[] mPermissionList = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECEIVE_SMS
    };

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }


    @Override
    public void receiveEvent(ClassEvent classEvent) {
        // No event is handled here; each one goes to the presenter unchanged.
        loginPresenter.onEventBusEvent(classEvent);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        mContext = this;
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initFragment() {
        initImmersionBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(this);
            // Requesting an array emits one combined Boolean that is true only when every
            // permission is granted. Below M this block is skipped and nothing is requested.
            rxPermission.request(mPermissionList).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        Toast.showText("已经获取权限");
                    } else {
                        System.exit(0);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        // The login button starts disabled with the pressed background; setEtListener receives the
        // phone field together with this button.
        btnLogin.setEnabled(false);
        btnLogin.setBackgroundResource(R.drawable.btn_orange_pressed);
        loginPresenter.setEtListener(etPhoneNumber, btnLogin);
        // The Disposable from the check-code button setup is kept so onDestroy can stop it.
        disposable = loginPresenter.setSMSBtnListener(btnGetCheckCode);
    }

    @Override
    public BasePresenter initPresenter() {
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initFragment assigned the disposable.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so getPhone and getCheckCode work only
        // while the view exists.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_get_check_code, R.id.btn_login, R.id.btn_wx_Login})
    public void onClick(View view) {
        // The check-code button is routed here as well, but no case matches its id, so it does
        // nothing in this switch.
        switch (view.getId()) {
            case R.id.btn_login:
                loginPresenter.Login();
                break;
            case R.id.btn_wx_Login:
               loginPresenter.wxLogin();
                break;
        }
    }

    public String getPhone() {
        return etPhoneNumber.getText().toString();
    }

    public String getCheckCode() {
        return etCheckCode.getText().toString();
    }

    public void jumpToHome() {
        // startWithPop opens the home page and removes this fragment, so back from home does not
        // return to login.
        startWithPop(HomePageFragment.newInstance());
    }

    @Override
    public boolean onBackPressedSupport() {
        // First press: exit becomes true, a toast is shown and a reset is posted for 1500 ms
        // later. A second press before the reset ends the process. True is always returned, so the
        // press is never passed on.
        if (exit) System.exit(0);
        else {
            exit = true;
            Toast.showText("再按一次退出");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 1500);
        }
        return true;
    }
}
