/*
 * String constants used as event message codes, with payment results and numeric codes for
 * tutorial video, WeChat login, address, video, coach, play-count and download events.
 */
package com.telvinix.warmtimedido.utils.eventbus;

public class EventBusInfoCode {
    public static final String PAY_SUCCESS = "支付成功";
    public static final String PAY_FAILED = "支付失败";
    public static final String TEACH_VIDEO = "9998";
    public static final String LOGIN_BY_WX = "9999";
    public static final String ADDRESS_REFRESH = "9997";
    public static final String VIDEO_REFRESH_IN_POSITION = "9996";
    public static final String COACH_REFRESH_IN_POSITION = "9995";
    public static final String REFRESH_PLAY_COUNT = "9994";
    public static final String DOWNLOADOK = "9998";
}
