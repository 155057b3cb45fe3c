/*
 * Connects CreateSportView's annotated fields and click handlers to the inflated form layout. Each
 * id is looked up in the source view, cast to its field type and stored in the target. The three
 * date views and the create button get debouncing listeners that forward to the target's handlers.
 * Only the start, end and create views are also kept here. unbind nulls the target's fields,
 * removes those three listeners and then drops the target, so a second unbind throws.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;

public class CreateSportView_ViewBinding<T extends CreateSportView> implements Unbinder {
    /**
     * Null only after unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the listeners attached in the constructor.
     */
    private View tvActivityDateStartClick;
    private View tvActivityDateEndClick;
    private View btnCreateClick;

    @UiThread
    public CreateSportView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message, so a layout mismatch surfaces at bind time.
        target.etActivityName = Utils.findRequiredViewAsType(source, R.id.et_activity_name, "field 'etActivityName'", EditText.class);
        target.etActivityPlace = Utils.findRequiredViewAsType(source, R.id.et_activity_place, "field 'etActivityPlace'", EditText.class);
        View tvActivityDateStartView = Utils.findRequiredView(source, R.id.tv_activity_date_start, "field 'tvActivityDateStart' and method 'onViewClicked'");
        target.tvActivityDateStart = Utils.castView(tvActivityDateStartView, R.id.tv_activity_date_start, "field 'tvActivityDateStart'", TextView.class);
        tvActivityDateStartClick = tvActivityDateStartView;
        // Date views pass the clicked view on, letting onViewClicked(View) pick the type code from
        // its id.
        tvActivityDateStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvActivityDateEndView = Utils.findRequiredView(source, R.id.tv_activity_date_end, "field 'tvActivityDateEnd' and method 'onViewClicked'");
        target.tvActivityDateEnd = Utils.castView(tvActivityDateEndView, R.id.tv_activity_date_end, "field 'tvActivityDateEnd'", TextView.class);
        tvActivityDateEndClick = tvActivityDateEndView;
        tvActivityDateEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvActivityReportDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_report_date, "field 'tvActivityReportDate'", TextView.class);
        // The report-date listener is set through the target's field, and this class keeps no
        // separate reference to that view.
        target.tvActivityReportDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etActivityJoinedNum = Utils.findRequiredViewAsType(source, R.id.et_activity_joined_num, "field 'etActivityJoinedNum'", EditText.class);
        target.tvActivityDescription = Utils.findRequiredViewAsType(source, R.id.tv_activity_description, "field 'tvActivityDescription'", TextView.class);
        View btnCreateView = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(btnCreateView, R.id.btn_create, "field 'btnCreate'", Button.class);
        btnCreateClick = btnCreateView;
        // The create button maps to the no-argument onViewClicked, which starts the presenter's
        // submit.
        btnCreateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etActivityJoinedIntegral = Utils.findRequiredViewAsType(source, R.id.et_activity_joined_integral, "field 'etActivityJoinedIntegral'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run once; target is cleared at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etActivityName = null;
        target.etActivityPlace = null;
        target.tvActivityDateStart = null;
        target.tvActivityDateEnd = null;
        target.tvActivityReportDate = null;
        target.etActivityJoinedNum = null;
        target.tvActivityDescription = null;
        target.btnCreate = null;
        target.etActivityJoinedIntegral = null;

        // Listeners are removed before references are dropped, so these views stop calling into
        // the target.
        tvActivityDateStartClick.setOnClickListener(null);
        tvActivityDateStartClick = null;
        tvActivityDateEndClick.setOnClickListener(null);
        tvActivityDateEndClick = null;
        btnCreateClick.setOnClickListener(null);
        btnCreateClick = null;

        this.target = null;
    }
}
