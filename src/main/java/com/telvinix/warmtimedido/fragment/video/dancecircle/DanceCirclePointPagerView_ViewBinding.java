/*
 * Connects DanceCirclePointPagerView's pager and dot-group fields to the inflated layout by id,
 * throwing if either view is missing or of another type. unbind nulls both fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.video.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class DanceCirclePointPagerView_ViewBinding<T extends DanceCirclePointPagerView> implements Unbinder {
    protected T target;

    @UiThread
    public DanceCirclePointPagerView_ViewBinding(T target, View source) {
        this.target = target;

        target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.layout_dot, "field 'group'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // After this the binding keeps no reference to the view, so it cannot be reused.
        target.vpGoods = null;
        target.group = null;

        this.target = null;
    }
}
