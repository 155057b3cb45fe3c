/*
 * Binds CreateTeamActivityFragment's two option buttons from the inflated layout and sends their
 * clicks to onViewClicked; unbind undoes both steps. The constructor runs when ButterKnife.bind is
 * called in the fragment's onCreateView, and unbind is called from onDestroyView.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_team_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CreateTeamActivityFragment_ViewBinding<T extends CreateTeamActivityFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the fragment fields are
   * nulled.
   */
  private View view2131296315;

  private View view2131296314;

  @UiThread
  public CreateTeamActivityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_create_sport, "field 'btnCreateSport' and method 'onViewClicked'");
    target.btnCreateSport = Utils.castView(view, R.id.btn_create_sport, "field 'btnCreateSport'", AutoRelativeLayout.class);
    view2131296315 = view;
    // The clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_buy, "field 'btnCreateBuy' and method 'onViewClicked'");
    target.btnCreateBuy = Utils.castView(view, R.id.btn_create_buy, "field 'btnCreateBuy'", AutoRelativeLayout.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails at once instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnCreateSport = null;
    target.btnCreateBuy = null;

    // Removing the listeners drops the inner-class references to target, so the views no longer
    // keep the fragment reachable.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    this.target = null;
  }
}
