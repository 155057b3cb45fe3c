/*
 * Validates and submits the profile edits from ChangeUserInfoFragment, reading the fragment's
 * bound fields directly. setUserInfo builds the request body as JSON with Gson, adds the user id
 * from ShareUtil and keeps the object in userInfo. onSuccess for the update URL copies that same
 * object into the locally stored user, saves it and pops the fragment. The remaining callbacks
 * have empty bodies.
 */
package com.telvinix.warmtimedido.fragment.home.changeuserinfo;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

public class ChangeUserInfoPresenter extends BasePresenter{
    ChangeUserInfoFragment changeUserInfoFragment;
    private UserInfoJson userInfo;
    ChangeUserInfoPresenter(ChangeUserInfoFragment changeUserInfoFragment){
        attachView(changeUserInfoFragment);
        this.changeUserInfoFragment=changeUserInfoFragment;
    }

    void setUserInfo(){
        // A fresh object is made on each call. onSuccess reads this field, so it holds the values
        // of the most recent submission.
        userInfo=new UserInfoJson();
        userInfo.setUserAddress(changeUserInfoFragment.etUserAddress.getText().toString());
        userInfo.setUserNickName(changeUserInfoFragment.etUserName.getText().toString());
        userInfo.setUserRealName(changeUserInfoFragment.etUserRealName.getText().toString());
        userInfo.setUserBirthday(changeUserInfoFragment.etUserDate.getText().toString());
        userInfo.setUserSex(changeUserInfoFragment.sex);
        userInfo.setUserId(ShareUtil.getInstance().getUserID());
        // The onSuccess handler below matches on this exact URL string, so the two strings must
        // stay identical for the local save to happen.
        requestByPost("http://203.0.113.10:8080/wareTime/api/user/updateUserInfoById",new Gson().toJson(userInfo),null,true);
    }

    boolean isEmpty(){
        // Checks stop at the first empty field: a blank nickname and a blank birthday show only
        // the nickname toast. Real name is not checked and may be sent empty.
        if (changeUserInfoFragment.etUserName.getText().toString().equals("")){
            Toast.showText("昵称不能为空");
            return false;
        }
        if (changeUserInfoFragment.etUserDate.getText().toString().equals("")){
            Toast.showText("生日不能为空");
            return false;
        }if (changeUserInfoFragment.etUserAddress.getText().toString().equals("")){
            Toast.showText("地址不能为空(只用省市区)");
            return false;
        }
        return true;

    }

    @Override
    public void onSuccess(String url) {
        switch (url){
            case "http://203.0.113.10:8080/wareTime/api/user/updateUserInfoById":
                Toast.showText("更新个人信息成功");
                // Only the edited fields are copied onto the stored record, so its other fields
                // keep their stored values when it is saved.
                UserInfoJson user = GreenDaoManager.getmInstance().getUser();
                user.setUserAddress(userInfo.getUserAddress());
                user.setUserNickName(userInfo.getUserNickName());
                user.setUserRealName(userInfo.getUserRealName());
                user.setUserBirthday(userInfo.getUserBirthday());
                user.setUserSex(userInfo.getUserSex());
                GreenDaoManager.getmInstance().saveUser(user);
                changeUserInfoFragment.pop();
                break;
        }
    }

    @Override
    public <T> void onSuccess(String url, T t) {

    }

    @Override
    public void onFailed(String url, int errorCode) {

    }

    @Override
    public void onNetError(String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void doBefore(String url) {

    }
}
