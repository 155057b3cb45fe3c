/*
 * Connects DanceCircleFragment's annotated fields to its layout. The constructor looks up each
 * bound view by id, casts it, and resolves the three colors through the view's theme. unbind
 * clears the view fields and drops the target, so a second call throws.
 */
package com.telvinix.warmtimedido.fragment.video.dancecircle;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class DanceCircleFragment_ViewBinding<T extends DanceCircleFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DanceCircleFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type. The string names
        // the field in that error.
        target.rbTeach = Utils.findRequiredViewAsType(source, R.id.rb_teach, "field 'rbTeach'", RadioButton.class);
        target.rbStarCoach = Utils.findRequiredViewAsType(source, R.id.rb_star_coach, "field 'rbStarCoach'", RadioButton.class);
        target.rgVideo = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'rgVideo'", RadioGroup.class);
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
        target.rbTeachVideo = Utils.findRequiredViewAsType(source, R.id.btn_my_team, "field 'rbTeachVideo'", RadioButton.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.white = Utils.getColor(res, theme, R.color.white);
        target.orange = Utils.getColor(res, theme, R.color.bt_color_orange_fill);
        target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The color fields are plain ints and stay as they are, and only view references are
        // cleared.
        target.rbTeach = null;
        target.rbStarCoach = null;
        target.rgVideo = null;
        target.vpVideo = null;
        target.rbTeachVideo = null;

        this.target = null;
    }
}
