/*
 * Gson target for the WeChat user profile JSON, with fields named after its keys; it is the
 * payload of the LOGIN_BY_WX event.
 */
package com.telvinix.warmtimedido.wxapi;

public class WXUserInfoJson {

    public String  openid;

    public String nickname;

    public int sex;

    public String province;

    public String city;

    public String country;

    //用户头像
    public String  headimgurl;

    public String  unionid;



}
