/*
 * Binds VideoPlayerActivity to its layout. The constructor stores each required view and two theme
 * colors in the activity's fields. It also attaches debouncing click listeners to the title bar's
 * left and right areas and to the submit button, and each listener forwards to
 * onViewClicked(View). The three clickable views are kept in this object, so unbind() can detach
 * their listeners after clearing the activity's fields. unbind() may run once, and the target
 * field serves as the still-bound flag.
 */
package com.telvinix.warmtimedido.fragment.video.videoplayer;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind() can remove the listeners set in the constructor.
     */
    private View view2131296599;
    private View view2131296600;
    private View view2131296353;

    @UiThread
    public VideoPlayerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.meTitleLeftArrow = Utils.findRequiredViewAsType(source, R.id.me_title_left_arrow, "field 'meTitleLeftArrow'", ImageView.class);
        View view;
        // The lookup is split into findRequiredView and castView, so the untyped view can take the
        // listener while the field gets the cast type. The description string appears only in the
        // error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.main_left_layout, "field 'mainLeftLayout' and method 'onViewClicked'");
        target.mainLeftLayout = Utils.castView(view, R.id.main_left_layout, "field 'mainLeftLayout'", AutoRelativeLayout.class);
        view2131296599 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap runs onViewClicked once. target is final so the anonymous class can capture
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.meTitleText = Utils.findRequiredViewAsType(source, R.id.me_title_text, "field 'meTitleText'", TextView.class);
        target.meTitleRightText = Utils.findRequiredViewAsType(source, R.id.me_title_right_text, "field 'meTitleRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_right_layout, "field 'mainRightLayout' and method 'onViewClicked'");
        target.mainRightLayout = Utils.castView(view, R.id.main_right_layout, "field 'mainRightLayout'", AutoRelativeLayout.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // v1 needs no cast because its field is a plain View.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", ExoVideoView.class);
        target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
        target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", RadioButton.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_comment, "field 'btnSubmitComment', method 'onViewClicked', and method 'onViewClicked'");
        target.btnSubmitComment = Utils.castView(view, R.id.btn_submit_comment, "field 'btnSubmitComment'", Button.class);
        view2131296353 = view;
        // A single tap calls onViewClicked(View) only, so each tap posts the comment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", AutoLinearLayout.class);
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
        target.wrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'wrapper'", AutoLinearLayout.class);
        target.tool = Utils.findRequiredViewAsType(source, R.id.tool, "field 'tool'", AutoRelativeLayout.class);

        // Resolves the same colors the activity declares with BindColor, using the context's
        // theme. The tab styling code depends on these two values.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.white = Utils.getColor(res, theme, R.color.white);
        target.orange = Utils.getColor(res, theme, R.color.bt_color_orange_fill);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every view field the constructor set is cleared here. white and orange are ints and are
        // left as they are.
        target.meTitleLeftArrow = null;
        target.mainLeftLayout = null;
        target.meTitleText = null;
        target.meTitleRightText = null;
        target.mainRightLayout = null;
        target.v1 = null;
        target.exoPlayerView = null;
        target.rbName = null;
        target.rbComment = null;
        target.etComment = null;
        target.btnSubmitComment = null;
        target.rlReply = null;
        target.vpVideo = null;
        target.wrapper = null;
        target.tool = null;

        // Listeners are detached after the fields are cleared. They hold the activity, so leaving
        // them in place would keep it reachable from the views.
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;

        // Cleared last, so a repeat unbind() fails at the null check instead of touching null
        // views.
        this.target = null;
    }
}
