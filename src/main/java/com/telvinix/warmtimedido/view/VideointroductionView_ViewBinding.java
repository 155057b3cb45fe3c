/*
 * Connects a VideointroductionView's fields and its two click handlers to the views inside a
 * source view, and undoes that in unbind. Each lookup is required, so a missing id or a wrong view
 * type throws at construction, with the quoted field name in the message. The two clickable views
 * are kept in fields so unbind can remove their listeners.
 */
package com.telvinix.warmtimedido.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class VideointroductionView_ViewBinding<T extends VideointroductionView> implements Unbinder {
    protected T target;

    private View view2131296358;

    private View view2131296323;

    @UiThread
    public VideointroductionView_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_zan, "field 'btnZan' and method 'onViewClicked'");
        target.btnZan = Utils.castView(view, R.id.btn_zan, "field 'btnZan'", LinearLayout.class);
        view2131296358 = view;
        // Forwards the tap to onViewClicked after ButterKnife's debouncing, which drops taps that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked1'");
        target.btnDownload = Utils.castView(view1, R.id.btn_download, "field 'btnDownload'", RelativeLayout.class);
        view2131296323 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1();
            }
        });
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    }

    /**
     * Clears every bound field and both listeners, then drops target; a second call finds target
     * null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvGoodNum = null;
        target.btnZan = null;
        target.tvIntroduction = null;
        target.btnDownload = null;
        target.progress = null;
        target.tvDownloadProgress = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // it reachable through the views.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;

        view2131296323.setOnClickListener(null);
        view2131296323 = null;

        this.target = null;
    }
}
