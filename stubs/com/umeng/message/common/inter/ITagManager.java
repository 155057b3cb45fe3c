// Replacement for Umeng push (not served here): the tag result type.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
    }
}
