/*
 * Binds AddTechicalLevelFragment's annotated fields to views in the inflated layout and wires the
 * six clickable ones to onViewClicked. The constructor looks up each id in the source view and
 * fails if a required view is missing or has the wrong type. unbind reverses the binding by
 * nulling the fragment's fields and detaching the listeners. Each clickable view is also kept in a
 * private field so unbind can reach it. unbind works once, and a second call throws.
 */
package com.telvinix.warmtimedido.fragment.user.addtechicallevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class AddTechicalLevelFragment_ViewBinding<T extends AddTechicalLevelFragment> implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated call is detected.
     */
    protected T target;

    /**
     * Clickable views kept so unbind can detach their listeners; there is one field for each
     * clickable id.
     */
    private View view2131296820;
    private View view2131296821;
    private View view2131296840;
    private View view2131296340;
    private View view2131296342;
    private View view2131296341;

    @UiThread
    public AddTechicalLevelFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the given description, if the id is absent, so the layout
        // must contain every bound id.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is assigned to the
        // fragment's field.
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        view2131296820 = view;
        // DebouncingOnClickListener ignores rapid repeat taps before calling doClick; all six
        // listeners forward to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
        target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        view2131296821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_time, "field 'tvGetTime' and method 'onViewClicked'");
        target.tvGetTime = Utils.castView(view, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        view2131296840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Image views need no listener, so the one-step typed lookup is enough.
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_photo_one, "field 'btnPhotoOne' and method 'onViewClicked'");
        target.btnPhotoOne = Utils.castView(view, R.id.btn_photo_one, "field 'btnPhotoOne'", RelativeLayout.class);
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_photo_two, "field 'btnPhotoTwo' and method 'onViewClicked'");
        target.btnPhotoTwo = Utils.castView(view, R.id.btn_photo_two, "field 'btnPhotoTwo'", RelativeLayout.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_photo_three, "field 'btnPhotoThree' and method 'onViewClicked'");
        target.btnPhotoThree = Utils.castView(view, R.id.btn_photo_three, "field 'btnPhotoThree'", RelativeLayout.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text field is bound last and has no listener.
        target.edAccess = Utils.findRequiredViewAsType(source, R.id.ed_access, "field 'edAccess'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the fragment's bound fields read as null.
        target.tvCategory = null;
        target.tvCertificate = null;
        target.tvGetTime = null;
        target.ivOne = null;
        target.btnPhotoOne = null;
        target.ivTwo = null;
        target.btnPhotoTwo = null;
        target.ivThree = null;
        target.btnPhotoThree = null;
        target.edAccess = null;

        // Removing the listeners cuts the link from the views back to the fragment.
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296840.setOnClickListener(null);
        view2131296840 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;

        // Marks the bindings as cleared for the guard above.
        this.target = null;
    }
}
