// Stands in for OkGo 3's call, written from the app's calls.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;

public interface Call<T> {
    Request<T, ?> getRequest();

    // Sends the request now and returns the converter's result.
    T execute() throws Throwable;
}
