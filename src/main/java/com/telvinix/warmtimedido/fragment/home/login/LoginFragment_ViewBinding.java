/*
 * Connects the login fragment's five view fields to views found inside a root view, and routes
 * clicks on the check-code, login and wx-login views to onClick. Each lookup throws if its id is
 * missing or the view has the wrong type, and the description string names the field or method in
 * that error. The three clickable views are held separately so unbind can detach their listeners
 * after nulling the fragment's fields. An instance can be unbound only once.
 */
package com.telvinix.warmtimedido.fragment.home.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * These three views are kept because unbind nulls the matching target fields before it removes
   * their listeners.
   */
  private View btnGetCheckCodeView;

  private View btnLoginView;

  private View btnWxLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'", TextView.class);
    btnGetCheckCodeView = view;
    // Each listener passes on the clicked view, so onClick can tell the three sources apart by id;
    // the debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_Login, "field 'btnWxLogin' and method 'onClick'");
    target.btnWxLogin = Utils.castView(view, R.id.btn_wx_Login, "field 'btnWxLogin'", RelativeLayout.class);
    btnWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNumber = null;
    target.etCheckCode = null;
    target.btnGetCheckCode = null;
    target.btnLogin = null;
    target.btnWxLogin = null;

    // Detaching the listeners stops these views from calling a fragment whose view fields are now
    // null.
    btnGetCheckCodeView.setOnClickListener(null);
    btnGetCheckCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;

    this.target = null;
  }
}
