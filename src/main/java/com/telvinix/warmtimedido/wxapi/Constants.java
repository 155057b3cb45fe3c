/*
 * Holds the WeChat app id used to register the SDK and the app secret sent in the token request.
 */
package com.telvinix.warmtimedido.wxapi;

public class Constants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
}
