/*
 * Assigns the six view fields of ChangeUserInfoFragment from a root view and clears them again on
 * unbind. ButterKnife.bind in the fragment creates it, and the fragment's onDestroyView calls
 * unbind.
 */
package com.telvinix.warmtimedido.fragment.home.changeuserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ChangeUserInfoFragment_ViewBinding<T extends ChangeUserInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeUserInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserRealName = Utils.findRequiredViewAsType(source, R.id.et_user_real_name, "field 'etUserRealName'", EditText.class);
    target.etUserDate = Utils.findRequiredViewAsType(source, R.id.et_user_date, "field 'etUserDate'", EditText.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserName = null;
    target.etUserRealName = null;
    target.etUserDate = null;
    target.etUserAddress = null;
    target.rbMale = null;
    target.rbFemale = null;

    this.target = null;
  }
}
