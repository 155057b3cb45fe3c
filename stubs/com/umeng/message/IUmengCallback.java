// Replacement for Umeng push (not served here): the enable/disable answer (never given: no push service).
package com.umeng.message;

public interface IUmengCallback {
}
