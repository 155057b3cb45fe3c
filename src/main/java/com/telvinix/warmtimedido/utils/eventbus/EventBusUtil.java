package com.telvinix.warmtimedido.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events all travel as ClassEvent on EventBus's default bus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(ClassEvent event) {
        EventBus.getDefault().post(event);
    }
}
