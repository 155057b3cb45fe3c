/*
 * Binds CreateTeamFragment's cover image and five text fields from the inflated layout and sends
 * cover taps to the no-argument onViewClicked; unbind clears them again. Only the image gets a
 * click listener, so only that view is kept in a field for unbind to detach.
 */
package com.telvinix.warmtimedido.fragment.danceteam.createteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class CreateTeamFragment_ViewBinding<T extends CreateTeamFragment> implements Unbinder {
  protected T target;

  private View view2131296561;

  @UiThread
  public CreateTeamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout lacking any of these ids fails at bind time with
    // the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_team_image, "field 'ivTeamImage' and method 'onViewClicked'");
    target.ivTeamImage = Utils.castView(view, R.id.iv_team_image, "field 'ivTeamImage'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'etTeamName'", EditText.class);
    target.etTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.et_team_introduction, "field 'etTeamIntroduction'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a second unbind throw instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivTeamImage = null;
    target.etTeamName = null;
    target.etTeamIntroduction = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;

    // Detaching the listener drops its reference to target, so the fragment can be released.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;

    this.target = null;
  }
}
