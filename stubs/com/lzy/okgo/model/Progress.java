// Replacement for OkGo 3 (not served here): download progress (bytes so far, total bytes, bytes per second).
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public long speed;
}
