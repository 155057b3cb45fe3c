/*
 * Handles logout and the version check for PersonalFragment. Logout clears the login flag and
 * opens the login screen. The version check posts to the server, and onSuccess compares the
 * reply's version number with the installed version code, offering a dialog that can start the
 * download. The failure, error and finish callbacks do nothing, so a failed check shows no
 * message.
 */
package com.telvinix.warmtimedido.fragment.home.personal;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.VersionJson;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.fragment.home.login.LoginFragment;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.okgo.DownloadNewVersion;

public class PersonalPresenter extends BasePresenter {

    PersonalFragment personalFragment;

    public PersonalPresenter(PersonalFragment personalFragment) {
        attachView(personalFragment);
        this.personalFragment = personalFragment;
    }

    /**
     * 退出登陆
     */
    void logout() {
        // The stored login flag is set to 0 before the login screen is pushed.
        ShareUtil.getInstance().setIsLogin(0);
        personalFragment.start(LoginFragment.newInstance());
    }

    /**
     * 获取最新版本
     */
    void getNewVersion() {
        // Posts an empty body; the reply is parsed as VersionJson for onSuccess.
        requestByPost("http://203.0.113.36:8080/wareTime/api/version/getAKPEdition", "", VersionJson.class, true);
    }


    @Override
    public void onFailed(String url, int code) {

    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T bBeans) {
        switch (url) {
            case "http://203.0.113.36:8080/wareTime/api/version/getAKPEdition":
                VersionJson vBenn = (VersionJson) bBeans;
                int versionCode = AppUtil.getVersionCode();
                // Only a strictly higher server number counts as an update. With a server value of
                // 5 and an installed code of 4 the dialog opens, while 4 against 4 shows the
                // up-to-date toast.
                if (vBenn.getVersionEdition() > versionCode) {
                    //有新版本，提示
                    TextDialog textDialog = new TextDialog(personalFragment.getMactivity());
                    textDialog.setBtnContent("下载", "取消");
                    textDialog.setTitle("新版本!是否更新!");
                    textDialog.setContent(vBenn.getVersionDescribe());
                    textDialog.setButton(new TextDialog.DialogTextListener() {
                        @Override
                        public void yes() {
                            // The dialog is closed before the download begins from the reply's
                            // versionURL, with the hosting activity as its context.
                            textDialog.dismiss();
                            new DownloadNewVersion(personalFragment.getMactivity()).download(vBenn.getVersionURL());
                        }

                        @Override
                        public void no() {
                            textDialog.dismiss();
                        }
                    });
                    textDialog.show();
                } else {
                    Toast.showText("已经是最新版本");
                }
                break;
        }
    }


    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onNetError(String url) {

    }
}
