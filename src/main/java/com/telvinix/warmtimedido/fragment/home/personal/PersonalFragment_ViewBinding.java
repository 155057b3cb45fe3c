/*
 * Connects PersonalFragment's fields and click handlers to its layout, and disconnects them again.
 * Each clickable row is looked up, cast to LinearLayout and stored both on the target and in a
 * private field, so unbind can later remove its listener. The profile, version and logout rows
 * call onViewClicked(View) with the clicked view, while the download row calls the no-argument
 * overload.
 */
package com.telvinix.warmtimedido.fragment.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this row's listener; the same holds for the three view fields
   * below.
   */
  private View btnChangePersonalInfoView;

  private View btnGetNewVersionView;

  private View btnLogoutView;

  private View btnMyDownloadView;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the view or has a different type, so
    // a layout change shows up at binding time.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_personal_info, "field 'btnChangePersonalInfo' and method 'onViewClicked'");
    target.btnChangePersonalInfo = Utils.castView(view, R.id.btn_change_personal_info, "field 'btnChangePersonalInfo'", LinearLayout.class);
    btnChangePersonalInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // being dispatched, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_new_version, "field 'btnGetNewVersion' and method 'onViewClicked'");
    target.btnGetNewVersion = Utils.castView(view, R.id.btn_get_new_version, "field 'btnGetNewVersion'", LinearLayout.class);
    btnGetNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", LinearLayout.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_download, "field 'btnMyDownload' and method 'onViewClicked'");
    target.btnMyDownload = Utils.castView(view, R.id.btn_my_download, "field 'btnMyDownload'", LinearLayout.class);
    btnMyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This row calls the no-argument onViewClicked, which always opens MyVideoFragment.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImg = null;
    target.tvUserName = null;
    target.btnChangePersonalInfo = null;
    target.btnGetNewVersion = null;
    target.btnLogout = null;
    target.btnMyDownload = null;

    // The listeners are removed so the views no longer hold references back to the fragment.
    btnChangePersonalInfoView.setOnClickListener(null);
    btnChangePersonalInfoView = null;
    btnGetNewVersionView.setOnClickListener(null);
    btnGetNewVersionView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnMyDownloadView.setOnClickListener(null);
    btnMyDownloadView = null;

    this.target = null;
  }
}
