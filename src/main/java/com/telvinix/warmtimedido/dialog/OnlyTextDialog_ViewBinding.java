/*
 * Looks up OnlyTextDialog's image, name, content and view fields in a source view, and wires a
 * debounced click on view to onViewClicked. Each required lookup throws if its id is missing or
 * the view is of another class. unbind clears the four fields, removes the click listener through
 * the saved viewClicked reference and nulls target, so calling it twice throws.
 */
package com.telvinix.warmtimedido.dialog;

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

public class OnlyTextDialog_ViewBinding<T extends OnlyTextDialog> implements Unbinder {
  protected T target;

  private View viewClicked;

  @UiThread
  public OnlyTextDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivPrizeImg = Utils.findRequiredViewAsType(source, R.id.iv_prize_img, "field 'ivPrizeImg'", ImageView.class);
    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    // view is looked up once, cast into the field and kept in viewClicked, because that same
    // object carries the click listener and must still be reachable in unbind.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = Utils.castView(view, R.id.view, "field 'view'", LinearLayout.class);
    viewClicked = view;
    // Debouncing drops a second click that lands before the first has been handled, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPrizeImg = null;
    target.tvPrizeName = null;
    target.tvContent = null;
    target.view = null;

    // Clearing the listener releases the anonymous class that captured target.
    viewClicked.setOnClickListener(null);
    viewClicked = null;

    this.target = null;
  }
}
