/*
 * Gson target for the token endpoint's JSON, matched by field name; errcode and expires_in stay 0
 * when their keys are absent.
 */
package com.telvinix.warmtimedido.wxapi;

import java.io.Serializable;

public class WXLoginAccessResponse implements Serializable {

    public String access_token;

    public int    expires_in;

    public String refresh_token;

    public String openid;

    public String scope;

    public String unionid;

    public int errcode;

    public String errmsg;


}
