/*
 * Connects CreateBuyView's annotated fields and click handlers to the views of an inflated layout.
 * The constructor looks up each id in the source view, casts it to the field's type and stores it
 * in the target. The four clickable views also get a debouncing click listener that forwards to
 * the matching target method, and those views are kept here so unbind can detach them. unbind
 * nulls every bound field, removes the four listeners and drops the target, after which a second
 * call throws.
 */
package com.telvinix.warmtimedido.fragment.danceteam.create_activity_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvinix.warmtimedido.R;
import com.zhy.autolayout.AutoFrameLayout;

public class CreateBuyView_ViewBinding<T extends CreateBuyView> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on each of these views.
     */
    private View btnPayClick;
    private View tvActivityDateStartClick;
    private View tvActivityDateEndClick;
    private View selectProductClick;

    @UiThread
    public CreateBuyView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent from the layout, so a missing view fails at bind time instead of at first use.
        View btnPayView = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(btnPayView, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayClick = btnPayView;
        // The pay button calls the no-argument onViewClicked, whose checks gate submission;
        // DebouncingOnClickListener ignores a click that follows another before its re-enable step
        // has run on the main thread.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
        View tvActivityDateStartView = Utils.findRequiredView(source, R.id.tv_activity_date_start, "field 'tvActivityDateStart' and method 'onViewClicked'");
        target.tvActivityDateStart = Utils.castView(tvActivityDateStartView, R.id.tv_activity_date_start, "field 'tvActivityDateStart'", TextView.class);
        tvActivityDateStartClick = tvActivityDateStartView;
        // Both date views forward the clicked view itself, so the target's onViewClicked(View) can
        // tell start from end by id.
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
        // Views without handlers only need lookup and cast, which findRequiredViewAsType does in
        // one step.
        target.ivProdduct = Utils.findRequiredViewAsType(source, R.id.iv_prodduct, "field 'ivProdduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.btnChooseProduct = Utils.findRequiredViewAsType(source, R.id.btn_choose_product, "field 'btnChooseProduct'", CardView.class);
        target.cvProduct = Utils.findRequiredViewAsType(source, R.id.cv_product, "field 'cvProduct'", CardView.class);
        View selectProductView = Utils.findRequiredView(source, R.id.select_product, "field 'selectProduct' and method 'onViewClicked1'");
        target.selectProduct = Utils.castView(selectProductView, R.id.select_product, "field 'selectProduct'", AutoFrameLayout.class);
        selectProductClick = selectProductView;
        // The product area maps to onViewClicked1, which opens the commodity dialog.
        selectProductView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the target drop its references into the bound view hierarchy.
        target.btnPay = null;
        target.tvActivityName = null;
        target.tvActivityDateStart = null;
        target.tvActivityDateEnd = null;
        target.ivProdduct = null;
        target.tvProductName = null;
        target.tvProductDescription = null;
        target.tvIntegral = null;
        target.tvPrice = null;
        target.tvDescription = null;
        target.btnChooseProduct = null;
        target.cvProduct = null;
        target.selectProduct = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // back into the target.
        btnPayClick.setOnClickListener(null);
        btnPayClick = null;
        tvActivityDateStartClick.setOnClickListener(null);
        tvActivityDateStartClick = null;
        tvActivityDateEndClick.setOnClickListener(null);
        tvActivityDateEndClick = null;
        selectProductClick.setOnClickListener(null);
        selectProductClick = null;

        this.target = null;
    }
}
