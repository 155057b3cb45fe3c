/*
 * A full-screen loading dialog whose layout has a single message TextView. The constructor stores
 * the text, initView shows it if it is non-null, and setText can replace it later.
 */
package com.telvinix.warmtimedido.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;

public class LoadingDialog  extends  BaseDialog{

    String text;
    TextView textView;
    public LoadingDialog(@NonNull Context context, String text) {
        super(context, R.style.DialogFullScreen);
        this.text = text;
    }
    /**
     * A null argument keeps the current text. textView is assigned only in initView, so this
     * method relies on the view having been built first.
     */
    public void setText(String text) {
        if (text != null) {
            textView.setText(text);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_main_loading);
        textView = (TextView) findViewById(R.id.pop_me_loading_tv);
        if (text != null) {
            textView.setText(text);
        }
    }
}
