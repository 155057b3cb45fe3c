// Replacement for Umeng push (not served here): no push service; settings are ignored and the
// callbacks are never answered.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

/**
 * All methods but getTagManager are empty: settings are ignored and no callback is ever invoked,
 * unlike Umeng's push agent.
 */
public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();
    private final TagManager tagManager = new TagManager();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void onAppStart() {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void register(IUmengRegisterCallback callback) {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
    }

    public void enable(IUmengCallback callback) {
    }

    public void disable(IUmengCallback callback) {
    }
}
