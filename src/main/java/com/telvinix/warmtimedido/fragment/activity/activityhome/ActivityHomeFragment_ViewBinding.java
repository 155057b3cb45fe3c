/*
 * Binds ActivityHomeFragment's three radio buttons, its radio group and its container by id from
 * the given view. It then reads the orange and white colors through that view's context and theme.
 * unbind clears only the five view fields and its own target reference, so the color ints stay
 * set; a second unbind throws IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.activity.activityhome;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ActivityHomeFragment_ViewBinding<T extends ActivityHomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ActivityHomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view has another type, so a layout change surfaces here at bind time.
        target.rbActivity = Utils.findRequiredViewAsType(source, R.id.rb_activity, "field 'rbActivity'", RadioButton.class);
        target.rbActivityJoined = Utils.findRequiredViewAsType(source, R.id.rb_activity_joined, "field 'rbActivityJoined'", RadioButton.class);
        target.rbActivityCollected = Utils.findRequiredViewAsType(source, R.id.rb_activity_collected, "field 'rbActivityCollected'", RadioButton.class);
        target.rgActivity = Utils.findRequiredViewAsType(source, R.id.rg_activity, "field 'rgActivity'", RadioGroup.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The colors are resolved with the source view's theme, after all five views are found.
        target.orange = Utils.getColor(res, theme, R.color.bt_color_orange_fill);
        target.white = Utils.getColor(res, theme, R.color.white);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbActivity = null;
        target.rbActivityJoined = null;
        target.rbActivityCollected = null;
        target.rgActivity = null;
        target.llContainer = null;

        this.target = null;
    }
}
