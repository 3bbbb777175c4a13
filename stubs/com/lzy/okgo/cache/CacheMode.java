// Stands in for OkGo 3's cache modes, written from the app's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
