/*
 * Connects an UploadVideoDialog to the views inside a given source view. The constructor fills the
 * title, both text fields and both buttons, and sends clicks on either button to the dialog's
 * onViewClicked. The two button views are held here so that unbind can remove their listeners
 * before it clears the dialog's fields and its own references.
 */
package com.telvinix.warmtimedido.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class UploadVideoDialog_ViewBinding<T extends UploadVideoDialog> implements Unbinder {
    protected T target;

    private View view2131296309;
    private View view2131296338;

    @UiThread
    public UploadVideoDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if its id is absent or the view is not of the requested class.
        // The quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etVideoName = Utils.findRequiredViewAsType(source, R.id.et_video_name, "field 'etVideoName'", EditText.class);
        target.etVideoDescription = Utils.findRequiredViewAsType(source, R.id.et_video_description, "field 'etVideoDescription'", EditText.class);
        // Each button is fetched untyped first and cast separately. The same View object is also
        // needed to attach the click listener and is kept in a field for unbind.
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
        target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
        view2131296309 = view;
        // Both listeners forward to the same onViewClicked, and the dialog tells the two buttons
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.etVideoName = null;
        target.etVideoDescription = null;
        target.btnCancle = null;
        target.btnOk = null;

        // Listeners are detached before the view references are nulled. Once the references are
        // nulled, nothing is left to detach the listeners from.
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;

        // Clearing target last marks the binding as used up. The check at the top then rejects any
        // second unbind.
        this.target = null;
    }
}
