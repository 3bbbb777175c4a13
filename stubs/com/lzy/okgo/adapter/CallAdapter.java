// Stands in for OkGo 3's call adapter, written from the app's calls.
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}
