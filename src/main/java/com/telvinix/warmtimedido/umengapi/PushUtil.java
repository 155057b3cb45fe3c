/*
 * Static helpers over the Umeng PushAgent of the application instance, managing push tags, the
 * user alias and whether push is on. Each call is asynchronous: results come back through
 * callbacks that here only log the success flag, so callers learn nothing of failure.
 */
package com.telvinix.warmtimedido.umengapi;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.List;

public class PushUtil {



    public static void setUserTag(String... tags){
        // Adds every given tag in one request; the callback logs the success flag and ignores the
        // result object.
        PushAgent.getInstance(DidoApp.getApplication()).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, final ITagManager.Result result) {
                LogUtil.d("友盟推送用户绑定组："+isSuccess);
            }
            }, tags);
    }


    public static void deleteUserTag(String... tags){
        PushAgent.getInstance(DidoApp.getApplication()).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, final ITagManager.Result result) {
                LogUtil.d("友盟推送用户删除组："+isSuccess);
            }
        }, tags);
    }


    public static  void getUserTags(){
        // Fetches the current tags, but the returned list is not passed on; only the success flag
        // is logged.
        PushAgent.getInstance(DidoApp.getApplication()).getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> list) {
                LogUtil.d("友盟推送用户组："+isSuccess);
            }
        });
    }



    public  static void setUserAlias(String id){
        // Binds the given id under the alias type "id"; deleteAlias must use the same type to
        // remove it.
        PushAgent.getInstance(DidoApp.getApplication()).setAlias(id,"id",new UTrack.ICallBack(){
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.d("友盟推送别名："+isSuccess);
            }

        });
    }


    public  static void deleteAlias(String id){
        // The callback is empty, so the outcome of the removal is not observed.
        PushAgent.getInstance(DidoApp.getApplication()).deleteAlias(id,"id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }



    public static void pushON(final IUmengCallback callback){
        // The callback passed here, and to PushOFF, is handed straight to the agent, which reports
        // the result through it.
        PushAgent.getInstance(DidoApp.getApplication()).enable(callback);
    }


    public static void PushOFF(IUmengCallback callback){
        PushAgent.getInstance(DidoApp.getApplication()).disable(callback);
    }










}
