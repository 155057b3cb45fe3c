/*
 * Runs the login screen. It builds UserSmsCodeJson bodies for phone-plus-code login and for WeChat
 * login, serializes them with Gson and posts them through the inherited requestByPost. The
 * overridden callbacks switch on the URL to tell the login request from the code request.
 * setEtListener keeps isPhone in step with the phone field, and getSMSCode sends only while that
 * flag is true. setSMSBtnListener turns code-button clicks into a validated request plus a
 * 120-second countdown. A failed or network-errored code request cancels that chain, restores the
 * button and wires it up again.
 */
package com.telvinix.warmtimedido.fragment.home.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.beans.UserSmsCodeJson;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.ResponseErrorCode;
import com.telvinix.warmtimedido.wxapi.WXUserInfoJson;
import com.telvinix.warmtimedido.wxapi.WxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter {

    /**
     * Both URLs are compile-time constants because they double as case labels in every callback
     * switch, so editing one changes which branch a response reaches.
     */
    private static final String URL_LOGIN = "http://203.0.113.36:8080/wareTime/api/user/login";
    private static final String URL_GET_CHECKCODE = "http://203.0.113.36:8080/wareTime/api/user/setSmsCode";

    LoginFragment loginFragment;
    private Observable<Long> mObservableCountTime;
    /**
     * Holds the current click-and-countdown subscription so onFailed and onNetError can cancel it;
     * each setSMSBtnListener call overwrites it.
     */
    private Disposable disposable;
    /**
     * Written only by the setEtListener watcher and read by getSMSCode; it stays false until the
     * watcher sees a valid number, so without setEtListener every code request ends in the error
     * toast.
     */
    public boolean isPhone = false;
    private final Context mContext;

    public LoginPresenter(LoginFragment fragment) {
        loginFragment = fragment;
        mContext = fragment.getContext();
        LogUtil.d(mContext + "");
    }

    /**
     * Only LOGIN_BY_WX is handled and other messages are ignored. The WeChat profile is mapped
     * onto the same login body with isPhone 0 and posted to the same URL, so the login success
     * path serves both flows.
     */
    public void onEventBusEvent(ClassEvent event) {
        switch (event.Msg) {
            case EventBusInfoCode.LOGIN_BY_WX://微信登录
                WXUserInfoJson postEvent = (WXUserInfoJson) event.postEvent;
                UserSmsCodeJson userSmsCodeJson = new UserSmsCodeJson();
                userSmsCodeJson.setIsPhone(0);
                userSmsCodeJson.setUserNickName(postEvent.nickname);
                userSmsCodeJson.setUserSex(postEvent.sex);
                userSmsCodeJson.setUserPhoto(postEvent.headimgurl);
                userSmsCodeJson.setWxId(postEvent.openid);
               LogUtil.d("wxlogin");
                requestByPost(URL_LOGIN, new Gson().toJson(userSmsCodeJson), UserInfoJson.class, true);
                break;
        }
    }

    //调用微信登录，获得登录结果
    public void wxLogin() {
        // Sends no request itself; the WeChat login request is built later in onEventBusEvent from
        // a LOGIN_BY_WX event.
        WxUtil.getInstance().LoginByWx();
    }

    //调用手机号登录
    public void Login() {
        // Phone and code are read from the fragment at call time with isPhone 1; nothing is
        // validated here before posting.
        UserSmsCodeJson userSmsCodeJson = new UserSmsCodeJson();
        userSmsCodeJson.setUserMobilePhone(loginFragment.getPhone());
        userSmsCodeJson.setIsPhone(1);
        userSmsCodeJson.setUserSmsCode(loginFragment.getCheckCode());
        requestByPost(URL_LOGIN, new Gson().toJson(userSmsCodeJson), UserInfoJson.class, true);
    }

    //获取验证码
    public void getSMSCode(String phone) {
        UserSmsCodeJson json = new UserSmsCodeJson();
        json.setUserMobilePhone(phone);
        // The gate is the isPhone flag kept by the field watcher, not a check of the phone
        // argument itself.
        if (isPhone) {//首先判断手机格式是否正确
            try {
                ///请求服务器发送验证码
                LogUtil.d(loginFragment.btnGetCheckCode + "");

                String sms = new Gson().toJson(json);
                LogUtil.d(sms);
                // No response class is passed; the confirmation toast for this URL lives in the
                // one-argument onSuccess.
                requestByPost(URL_GET_CHECKCODE, sms, null, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.showText("手机号码不正确,请查证");
        }

    }

    //EditText监听
    @SuppressLint("CheckResult")
    public void setEtListener(EditText editText, Button button) {

        // RxBinding emits the current text on subscribe and then on each change, so the button
        // state is set at once. A valid number enables it with btn_orange; anything else disables
        // it with the pressed drawable. The subscription is not kept.
        RxTextView.textChanges(editText).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (AppUtil.isPhone(charSequence.toString())) {
                    isPhone = true;
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.btn_orange);
                } else {
                    isPhone = false;
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.btn_orange_pressed);
                }
            }
        });
    }

    //SMSButton监听
    public Disposable setSMSBtnListener(final TextView tv) {

        // 120 is both the first label shown and the start of the countdown, and take(120) must
        // match it. The interval ticks 0 to 119, which map to 119 down to 0, and only the final 0
        // re-enables the button. A smaller take would leave it disabled.
        final Long time = 120L;
        // Clicks within five seconds of the last accepted one are dropped before validation runs.
        mObservableCountTime = RxView.clicks(tv)//点击间隔五秒内有效。
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, io.reactivex.ObservableSource<Boolean>>() {
                    @Override
                    public io.reactivex.ObservableSource<Boolean> apply(Object o) throws Exception {
                        String sms = loginFragment.getPhone();
                        if (AppUtil.isPhone(sms)) {
                            return Observable.just(true);
                        } else {
                            if (sms.equals("")) {
                                Toast.showText("手机号码不能为空");
                                return Observable.empty();
                            } else {
                                Toast.showText("手机号码格式不正确");
                                return Observable.empty();
                            }
                        }
                    }
                }).flatMap(new Function<Boolean, ObservableSource<Long>>() {
                    @Override
                    public io.reactivex.ObservableSource<Long> apply(Boolean aBoolean) throws Exception {
                        getSMSCode(loginFragment.getPhone());
                        //设置button不可点击，并修改文字和颜色
                        RxView.enabled(tv).accept(false);
                        RxTextView.text(tv).accept("重新发送(" + String.valueOf(time) + ")");
                        tv.setTextColor(loginFragment.getResources().getColor(R.color.color_btn_orange_enable));

                        //设置计数器
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(120)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        return time - (aLong + 1);
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread());


        // A value of 0 restores the enabled state, the original text and the original colour; any
        // other value only rewrites the remaining seconds.
        Consumer<Long> countdownConsumer = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (aLong == 0) {
                    RxView.enabled(tv).accept(true);
                    RxTextView.text(tv).accept("获取验证码");
                    tv.setTextColor(loginFragment.getResources().getColor(R.color.color_get_check_code));
                } else {
                    RxTextView.text(tv).accept("重新发送(" + aLong + ")");
                }
            }
        };
        // Clicks and countdown are one chain, so disposing this also stops listening to clicks;
        // that is why the failure paths call setSMSBtnListener again.
        disposable = mObservableCountTime.subscribe(countdownConsumer);
        return disposable;
    }

    /**
     * Neither URL needs work before its request.
     */
    @Override
    public void doBefore(String url) {
        switch (url) {
            case URL_GET_CHECKCODE:

                break;
            case URL_LOGIN:
                break;
        }

    }

    @Override
    public <T> void onSuccess(String url, T result) {
        switch (url) {
            case URL_GET_CHECKCODE:
                break;
            case URL_LOGIN:
                // The cast holds because both login calls pass UserInfoJson.class. The id and
                // stored user are written before the logged-in flag, and navigation runs last.
                UserInfoJson userInfoJson = (UserInfoJson) result;
                ShareUtil.getInstance().setUserID(userInfoJson.getUserId());
                GreenDaoManager.getmInstance().saveUser(userInfoJson);//保存用户数据
                ShareUtil.getInstance().setIsLogin(1);
                loginFragment.jumpToHome();
                break;

        }
    }

    /**
     * Only the code request toasts here; login completion is handled in the typed onSuccess.
     */
    @Override
    public void onSuccess(String url) {
        switch (url) {
            case URL_GET_CHECKCODE:
                Toast.showText("验证码已发送,请注意查收");
                break;
            case URL_LOGIN:
                break;

        }
    }

    /**
     * On a failed code request it cancels the running countdown and puts the button back as the
     * countdown's final tick would. It then re-subscribes the click chain, which the dispose also
     * ended.
     */
    @Override
    public void onFailed(String url, int code) {
        switch (url) {
            case URL_GET_CHECKCODE:
                Toast.showText(ResponseErrorCode.NET_ERROR_SMSCODE.getName());
                if (disposable != null)
                    disposable.dispose();
                // RxBinding accept declares a checked exception, so the restore steps sit in a try
                // and failures are only printed.
                try {
                    LogUtil.d(loginFragment.btnGetCheckCode + "");
                    loginFragment.btnGetCheckCode.setEnabled(true);
                    RxTextView.text(loginFragment.btnGetCheckCode).accept("获取验证码");
                    loginFragment.btnGetCheckCode.setTextColor(loginFragment.getResources().getColor(R.color.color_get_check_code));
                    setSMSBtnListener(loginFragment.btnGetCheckCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case URL_LOGIN:
                break;

        }
    }

    /**
     * Same recovery as onFailed for the code request.
     */
    @Override
    public void onNetError(String url) {
        switch (url) {
            case URL_GET_CHECKCODE:
                Toast.showText(ResponseErrorCode.NET_ERROR_SMSCODE.getName());
                if (disposable != null)
                    disposable.dispose();
                try {
                    loginFragment.btnGetCheckCode.setEnabled(true);
                    LogUtil.d(loginFragment.btnGetCheckCode.isEnabled() + "");
                    RxTextView.text(loginFragment.btnGetCheckCode).accept("获取验证码");
                    loginFragment.btnGetCheckCode.setTextColor(loginFragment.getResources().getColor(R.color.color_get_check_code));
                    setSMSBtnListener(loginFragment.btnGetCheckCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case URL_LOGIN:
                break;

        }
    }

    /**
     * Nothing runs when either request finishes.
     */
    @Override
    public void onFinished(String url) {
        switch (url) {
            case URL_GET_CHECKCODE:

                break;
            case URL_LOGIN:
                break;

        }
    }

}
