// Replacement for Umeng in-app messages (not served here): keeps the main activity the splash opens.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {

    private static final InAppMessageManager INSTANCE = new InAppMessageManager();

    String mainActivityPath;

    public static InAppMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
    }

    public void setMainActivityPath(String path) {
        mainActivityPath = path;
    }
}
