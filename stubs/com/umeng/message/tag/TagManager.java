// Replacement for Umeng push (not served here): no push service; tag calls are never answered.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.List;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> tags);
    }

    public void addTags(TCallBack callBack, String... tags) {
    }

    public void deleteTags(TCallBack callBack, String... tags) {
    }

    public void getTags(TagListCallBack callBack) {
    }
}
