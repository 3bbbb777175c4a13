// Stands in for OkGo 3's converter, written from the app's calls.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
