/*
 * Configures the in-app message manager before the splash flow runs, with debug mode on and
 * ContainerActivity as the main page path.
 */
package com.telvinix.warmtimedido.activity;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.telvinix.warmtimedido.dialog.LoadingDialog;

public class SplashActivity extends UmengSplashMessageActivity {

  private LoadingDialog loadingDialog;
  public static final int GET_USER_PERMISSION = 1;

  @Override public boolean onCustomPretreatment() {
    InAppMessageManager inAppMessageManager = InAppMessageManager.getInstance(SplashActivity.this);
    inAppMessageManager.setInAppMsgDebugMode(true);
    // 在入口函数处设置主页路径
    inAppMessageManager.setMainActivityPath("com.telvinix.warmtimedido.activity.ContainerActivity");

    // Returning false reports that no custom pretreatment took over the splash.
    return false;

  }

}
