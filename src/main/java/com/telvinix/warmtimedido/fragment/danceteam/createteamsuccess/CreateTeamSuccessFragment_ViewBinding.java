/*
 * Stores the ImageView with id iv_team_qr_code from source in the fragment's ivTeamQrCode field;
 * unbind clears both that field and the held fragment, after which a further unbind throws
 * IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.danceteam.createteamsuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class CreateTeamSuccessFragment_ViewBinding<T extends CreateTeamSuccessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreateTeamSuccessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is absent or of another type.
    target.ivTeamQrCode = Utils.findRequiredViewAsType(source, R.id.iv_team_qr_code, "field 'ivTeamQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTeamQrCode = null;

    this.target = null;
  }
}
