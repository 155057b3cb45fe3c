/*
 * Holds a user's delivery address with the phone and recipient name. userId can be set but has no
 * getter, while address, phone and recipient have both, so only those three can be read back from
 * this class.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 用户收货地址
 */
public class UserAddressResponse {

    private int userId;//用户id
    private String address;//收货地址
    private String phone;//电话
    private String userRelname;//收货人

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }
}
