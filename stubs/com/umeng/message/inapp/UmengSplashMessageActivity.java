// Replacement for Umeng in-app messages (not served here): a splash with no message to show; unless
// onCustomPretreatment() takes over, it opens the main activity set in InAppMessageManager and finishes.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            String path = InAppMessageManager.getInstance(this).mainActivityPath;
            if (path != null) {
                startActivity(new Intent().setClassName(this, path));
            }
            finish();
        }
    }

    public boolean onCustomPretreatment() {
        return false;
    }
}
