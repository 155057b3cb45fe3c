// Replacement for Umeng push (not served here): the registration answer (never given: no push service).
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
