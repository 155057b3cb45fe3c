/*
 * Request body for asking for an SMS code and for logging in by phone or by WeChat; all fields are
 * write-only, and which of them matter depends on isPhone.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 登录及获取验证码的请求
 */
public class UserSmsCodeJson {

    private String userMobilePhone;//手机号
    private String userSmsCode;//验证码
    /**
     * An unset field reads 0, which selects WeChat login, so phone login needs setIsPhone(1)
     * called explicitly.
     */
    private int isPhone;//1-手机号登录 0-微信登录
    private String userNickName;//微信昵称
    private int userSex;//微信性别
    private String userPhoto;//微信头像
    private String wxId;//微信openid

    public void setUserMobilePhone(String userMobilePhone) {
        this.userMobilePhone = userMobilePhone;
    }

    public void setUserSmsCode(String userSmsCode) {
        this.userSmsCode = userSmsCode;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }
}
