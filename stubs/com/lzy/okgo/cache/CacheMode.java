// Replacement for OkGo 3 (not served here): the cache modes; only NO_CACHE is used, nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
