/*
 * Connects a VideoFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view and stores it in the fragment's fields, then resolves two colors against
 * the context's theme. unbind() later nulls the view fields and drops the target, so the
 * constructor must run before unbind(), and unbind() may run only once.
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
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VideoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // v1 is a plain View, so it is found without a type check. The other lookups also cast to
        // the named class and fail with a message naming the field if the id is missing or holds
        // another type.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", ExoVideoView.class);
        target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
        target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", RadioButton.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.btnSubmitComment = Utils.findRequiredViewAsType(source, R.id.btn_submit_comment, "field 'btnSubmitComment'", Button.class);
        target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", AutoLinearLayout.class);
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
        target.wrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'wrapper'", AutoLinearLayout.class);

        // Colors are read with the context's theme, so color resources that vary by theme get the
        // values of the context the views live in.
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
        // target is nulled at the end of unbind(), so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only view fields are cleared; white and orange are ints and keep their values.
        target.v1 = null;
        target.exoPlayerView = null;
        target.rbName = null;
        target.rbComment = null;
        target.etComment = null;
        target.btnSubmitComment = null;
        target.rlReply = null;
        target.vpVideo = null;
        target.wrapper = null;

        this.target = null;
    }
}
