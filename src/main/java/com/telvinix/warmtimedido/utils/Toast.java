package com.telvinix.warmtimedido.utils;

import android.text.TextUtils;

import com.telvinix.warmtimedido.DidoApp;

/**
 * Short toasts on the application context. Call on the main thread. A null or empty text (an
 * unknown error code maps to "") shows nothing.
 */
public class Toast {

    public static void showText(String text) {
        if (!TextUtils.isEmpty(text)) {
            android.widget.Toast.makeText(DidoApp.getApplication(), text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
