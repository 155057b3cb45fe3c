/*
 * Sets up process-wide state when the app process starts. onCreate stores the instance in a static
 * field, then starts logging, Umeng analytics and push, the fragment stack, the database manager,
 * the HTTP client, the image picker and the shape helper, and finally creates the storage folders.
 * The folder paths live in static fields read through static getters, so getApkPath and
 * getvideoPath return empty strings until initAppFile has run, and getApplication returns null
 * before onCreate.
 */
package com.telvinix.warmtimedido;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.luliang.shapeutils.DevShapeUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.greendaoutils.GreenDaoManager;
import com.telvinix.warmtimedido.utils.imagepicker.ImgPickerUtil;
import com.telvinix.warmtimedido.utils.okgo.OkgoUtil;

import java.io.File;

import me.yokeyword.fragmentation.Fragmentation;

public class DidoApp extends Application {

    /**
     * Holds the single Application instance, assigned in onCreate and read by getApplication and
     * by the initialisers below.
     */
    private static DidoApp mContext;

    private static String apkPath = "";

    private static String photoPath = "";

    private static String videoPath = "";

    public static final String U_MENG_SECRET = "YOUR_UMENG_SECRET";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //64KB的方法数限制,在这里我们将方法数分包处理
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("DidoApp", "onCreate11111111");
        // Must be assigned before initUmengPush and OkgoUtil.initOKGO, which both read mContext;
        // moving it later would pass them null.
        mContext = DidoApp.this;

        Logger.init("WLY");
        initUmengPush();
        initFragmentation();
        GreenDaoManager.getmInstance();
        OkgoUtil.initOKGO(mContext);
        ImgPickerUtil.initImagePicker();
        DevShapeUtils.init(DidoApp.this);
        initAppFile();

    }

    /**
     * 初始化 framentation
     */
    public void initFragmentation() {
        Fragmentation.builder()
                .stackViewMode(0)
                .debug(false)
                // 捕获到的异常直接忽略
                .handleException(e -> {
                })
                .install();
    }


    public static DidoApp getApplication() {
        return mContext;
    }

    /**
     * 初始化所需文件夹
     */
    public void initAppFile() {
        // Each mkdir creates only one level, so the didoApp root is made before its three child
        // folders.
        String path = Environment.getExternalStorageDirectory().getPath() + "/didoApp";
        File rootFile = new File(path);
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        File updateFile = new File(path + "/didoUpdate");
        if (!updateFile.exists()) {
            updateFile.mkdir();
        }
        File dcimFile = new File(path + "/didoPhoto");
        if (!dcimFile.exists()) {
            dcimFile.mkdir();
        }
        File videoFile = new File(path + "/didoVideo");
        if (!videoFile.exists()) {
            videoFile.mkdir();
        }
        // The fields hold absolute paths without a trailing slash, for example the external root
        // plus "/didoApp/didoVideo".
        videoPath = videoFile.getAbsolutePath();
        photoPath = dcimFile.getAbsolutePath();
        apkPath = updateFile.getAbsolutePath();

    }

    /**
     * 初始化 友盟消息推送
     */
    private void initUmengPush() {
        /**
         * 初始化common库
         * 参数1:上下文
         * 参数2:设备类型，UMConfigure.DEVICE_TYPE_PHONE 表示手机
         * 参数3:友盟的 key
         */
        UMConfigure.init(DidoApp.this, UMConfigure.DEVICE_TYPE_PHONE, U_MENG_SECRET);
        UMConfigure.setLogEnabled(true);

        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSecret(mContext, U_MENG_SECRET);

        //友盟消息推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //配置通知条数
        mPushAgent.setDisplayNotificationNumber(2);
        // Registration comes after the notification settings, so those settings are in place when
        // the push service starts.
        mPushAgent.onAppStart();
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        // 注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功会返回device token
                LogUtil.d("deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed registration is only logged; nothing here retries it.
                LogUtil.d("Umeng_String_s:" + s + "\nUmeng_String_s1:" + s1);
            }
        });


    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on real devices this
        // process-kill report may never be sent.
        MobclickAgent.onKillProcess(mContext);
    }

    /**
     * Rebuilds the path from external storage instead of reading photoPath, so it works before
     * initAppFile runs and ends with a slash, unlike getApkPath and getvideoPath.
     */
    public static String getPhotoPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/didoApp/didoPhoto/";
    }

    public static String getApkPath() {
        return apkPath;
    }

    public static String getvideoPath() {
        return videoPath;
    }
}
