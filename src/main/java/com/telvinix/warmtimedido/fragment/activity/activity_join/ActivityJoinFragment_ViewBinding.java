/*
 * Fills the two color fields of ActivityJoinFragment from resources, using the context's theme,
 * and binds no views. unbind only drops the target reference, and calling it a second time throws
 * IllegalStateException.
 */
package com.telvinix.warmtimedido.fragment.activity.activity_join;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class ActivityJoinFragment_ViewBinding<T extends ActivityJoinFragment> implements Unbinder {
    protected T target;

    @UiThread
    @Deprecated
    public ActivityJoinFragment_ViewBinding(T target, View source) {
        // Delegates to the Context constructor with the view's context, so both constructors
        // resolve the colors the same way.
        this(target, source.getContext());
    }

    @UiThread
    public ActivityJoinFragment_ViewBinding(T target, Context context) {
        this.target = target;

        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.white = Utils.getColor(res, theme, R.color.white);
        target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
    }
}
