package com.telvinix.warmtimedido.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telvinix.warmtimedido.R;

/**
 * Base of the app's dialogs. The constructor calls initView, so a subclass can set its texts and
 * lists right after construction, before show(). initView therefore runs before the subclass's own
 * constructor body and field initialisers: it must not rely on fields the subclass sets there.
 */
public abstract class BaseDialog extends Dialog {

    private static final float GRAY = 0.5f;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Sets the content view and binds the views; called once from the constructor.
     */
    protected abstract void initView();

    /**
     * Full width at the bottom, as high as its content, without dimming what is behind.
     */
    public void setWrapBottom() {
        place(Gravity.BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT, 0f);
    }

    /**
     * Full width at the bottom, as high as its content, over a dimmed screen.
     */
    public void setGrayBottom() {
        place(Gravity.BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT, GRAY);
    }

    /**
     * Full width in the middle, as high as its content, over a dimmed screen.
     */
    public void setGrayCenter() {
        place(Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT, GRAY);
    }

    /**
     * Fills the whole screen over a dimmed background; the layout centres its own content.
     */
    public void setTextCenter() {
        place(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, GRAY);
    }

    /**
     * The dialog slides up from the bottom when shown and back down when dismissed.
     */
    public void setBottomUpAnimation() {
        getWindow().setWindowAnimations(R.style.DialogBottomUpAnimation);
    }

    private void place(int gravity, int height, float dim) {
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        if (dim > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dim);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
