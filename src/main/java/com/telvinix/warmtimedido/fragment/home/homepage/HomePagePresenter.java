/*
 * Home-screen presenter that sends three POST requests and applies their results to the fragment.
 * refreshUser, getHomeViewPager and getNewVersion each start a request. The base class then calls
 * back doBefore, onSuccess, onFailed and the others with the request URL, and the switch
 * statements use it to pick a branch and the type to cast data to. The fragment is held both
 * through attachView and in homePageFragment, and its pager, activity and setHomePageInfo are
 * reached through the latter.
 */
package com.telvinix.warmtimedido.fragment.home.homepage;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.AdListResponseJson;
import com.telvinix.warmtimedido.beans.CommonRequestBean;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.beans.VersionJson;
import com.telvinix.warmtimedido.dialog.TextDialog;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.okgo.DownloadNewVersion;
import com.telvinix.warmtimedido.utils.okgo.ResponseErrorCode;

public class HomePagePresenter extends BasePresenter {
    /**
     * The URL constants double as case labels in the callbacks, so each must stay a distinct
     * compile-time constant.
     */
    private static final String GetUserInfoByToken = "http://203.0.113.1:8080/wareTime/api/user/getUserInfoToken";
    private static final String GetAdIndexList = "http://203.0.113.1:8080/wareTime/api/ad/getAdIndexList";
    private static final String GetAKPEdition = "http://203.0.113.1:8080/wareTime/api/version/getAKPEdition";

    private HomePageFragment homePageFragment;

    /**
     * The fragment is stored before attachView, so both references point at the same instance.
     */
    HomePagePresenter(HomePageFragment fragment) {
        LogUtil.d("HomePagePresenter_Constractor:" + fragment);
        this.homePageFragment = fragment;
        attachView(fragment);
    }

    /**
     * Posts the locally stored user as JSON; onSuccess then replaces the stored user with the
     * reply.
     */
    void refreshUser() {
        UserInfoJson user = GreenDaoManager.getmInstance().getUser();
        LogUtil.d("refreshUser");
        requestByPost(GetUserInfoByToken, new Gson().toJson(user), UserInfoJson.class, true);
    }

    /**
     * The request body carries only the ad type; the reply is handled under GetAdIndexList in
     * onSuccess and fed to the pager.
     */
    void getHomeViewPager() {
        CommonRequestBean bean = new CommonRequestBean();
        bean.setAdType(1);
        requestByPost(GetAdIndexList, new Gson().toJson(bean), AdListResponseJson.class, true);
    }

    void getNewVersion() {
        // Sends an empty body, and unlike the other two requests it passes false as the last flag.
        requestByPost(GetAKPEdition, "", VersionJson.class, false);

    }

    @Override
    public void doBefore(String url) {
        switch (url) {
            case GetAdIndexList:
                break;
        }
    }

    @Override
    public <T> void onSuccess(String url, T data) {
        switch (url) {
            case GetAdIndexList: {
                AdListResponseJson json = (AdListResponseJson) data;
                homePageFragment.pager.setPagerItems(json.getList());
                homePageFragment.pager.isAutoScroll();
                break;
            }

            case GetUserInfoByToken:
                UserInfoJson json = (UserInfoJson) data;
                // The user id is cached and the whole user is saved before the fragment refresh,
                // so setHomePageInfo runs after both stores hold the new user.
                ShareUtil.getInstance().setUserID(json.getUserId());
                GreenDaoManager.getmInstance().saveUser(json);
                homePageFragment.setHomePageInfo();
                break;

            case GetAKPEdition:
                final VersionJson vBean = (VersionJson) data;
                final int versionCode = AppUtil.getVersionCode();
                // Only a strictly higher server number prompts the user: server 12 against
                // installed 11 shows the dialog, while 11 against 11 does nothing.
                if (vBean.getVersionEdition() > versionCode) {
                    final TextDialog textDialog = new TextDialog(homePageFragment.getMactivity());
                    textDialog.setBtnContent("下载", "取消");
                    textDialog.setTitle("新版本!是否更新!");
                    textDialog.setContent(vBean.getVersionDescribe());
                    // The first button closes the dialog and downloads from getVersionURL through
                    // DownloadNewVersion on the fragment's activity; the second button only closes
                    // it.
                    textDialog.setButton(new TextDialog.DialogTextListener() {
                        @Override
                        public void yes() {
                            textDialog.dismiss();
                            DownloadNewVersion mVersion = new DownloadNewVersion(homePageFragment.getMactivity());
                            mVersion.download(vBean.getVersionURL());
                        }

                        @Override
                        public void no() {
                            textDialog.dismiss();
                        }
                    });
                    textDialog.show();
                }
                break;
        }

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onFailed(String url, int errorCode) {
        switch (url) {
            case GetUserInfoByToken:
                Toast.showText(ResponseErrorCode.getStringByIndex(errorCode));
                break;


            default:
                break;
        }
    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onNetError(String url) {

    }

}
