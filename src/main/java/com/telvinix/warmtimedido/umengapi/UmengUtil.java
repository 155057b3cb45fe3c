/*
 * Static wrappers over Umeng analytics for sign-in, sign-out, page timing and custom events.
 */
package com.telvinix.warmtimedido.umengapi;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengUtil {

    public static void LoginByPhone(String mobile){
        MobclickAgent.onProfileSignIn(mobile);
    }

    public static void LoginByWX(String openid){
        // Signs the profile in under the "wx" provider, while LoginByPhone uses the default
        // provider.
        MobclickAgent.onProfileSignIn("wx",openid);
    }


    public static void logout(){
        MobclickAgent.onProfileSignOff();
    }



    public static void pageStart(String PageName){
        // Pair each call with pageEnd using the same page name so the page duration is recorded.
        MobclickAgent.onPageStart(PageName);
    }

    public static void pageEnd(String PageName){
        MobclickAgent.onPageEnd(PageName);
    }

    public static void onEvent(Context context, String id){
        MobclickAgent.onEvent(context,id);
    }


}
