/*
 * Static helpers around the stored user. getUser and getUserTokenJson read the cached user from
 * GreenDaoManager. refreshUser posts that user as JSON to the server, decrypts the user carried in
 * the reply and saves it back, which also clears the manager's cached copy. Failures are reported
 * by a toast or a log line and leave the stored user unchanged.
 */
package com.telvinix.warmtimedido.utils.okgo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.Response;
import com.telvinix.warmtimedido.beans.CommonReturnJson;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.utils.Aes;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DataUtil {

    /**
     * 获取本地用户信息(userInfo)（key:userInfo,accessToken）
     *
     * @return
     */
    public static String getUserTokenJson() {
        UserInfoJson user = GreenDaoManager.getmInstance().getUser();
        Gson gson = new Gson();
        // With no stored user, Gson serializes null as the text "null".
        return gson.toJson(user);

    }
    /**
     * 获取本地用户信息(userInfo)（key:userInfo,accessToken）
     *
     * @return
     */
    public static UserInfoJson getUser() {
        return GreenDaoManager.getmInstance().getUser();

    }


    /**
     * 重新获取本地数据，并保存
     */
    public static void refreshUser() {
        UserInfoJson user = GreenDaoManager.getmInstance().getUser();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        // The reply arrives in onNext or onError of this observer, not when this method returns.
        OkgoUtil.getInstance().post("http://203.0.113.10:8080/wareTime/api/user/getUserInfoToken", json, new Observer<Response<String>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<String> stringResponse) {
                String json = stringResponse.body();
                Gson gson = new Gson();
                CommonReturnJson commonReturnJson = null;
                try {
                    // A malformed body is only logged, leaving the result null so the branch below
                    // shows the server-data toast.
                    commonReturnJson = gson.fromJson(json, CommonReturnJson.class);
                } catch (JsonSyntaxException e) {
                    LogUtil.d(e.toString());
                }
                if (commonReturnJson == null) {
                    Toast.showText("服务器数据有误");
                } else if (commonReturnJson.isState()) {
                    try {
                        // The reply's returnJson holds the user JSON in AES-encrypted form. A
                        // failure to decrypt, parse or save is caught and logged here, so the
                        // local record stays as it was.
                        String userInfo = Aes.getInstance().decrypt(commonReturnJson.getReturnJson());
                        LogUtil.d(userInfo);
                        UserInfoJson userInfoJson = new Gson().fromJson(userInfo, UserInfoJson.class);
                        LogUtil.d(userInfoJson.toString());
                        GreenDaoManager.getmInstance().saveUser(userInfoJson);
                    } catch (Exception e) {
                        LogUtil.d(e.toString());
                        e.printStackTrace();
                    }
                } else {
                    // A false state is turned into a message through ResponseErrorCode.
                    Toast.showText(ResponseErrorCode.getStringByIndex(commonReturnJson.getErrorCode()));
                }

            }

            @Override
            public void onError(Throwable t) {
                // A transport failure only shows a toast, and nothing is retried.
                Toast.showText("网络错误");

            }

            @Override
            public void onComplete() {

            }
        });


    }


}
