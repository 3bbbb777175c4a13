// Stands in for OkGo 3's GET request, written from the app's calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    /**
     * The mode is ignored here, unlike OkGo, which keeps it on the request; no cache is read or
     * written.
     */
    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    // Runs on OkHttp's threads; the callback hears on the main looper.
    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(() -> {
            Response<T> response;
            try {
                response = new Response<>(callback.convertResponse(send()), null);
            } catch (Throwable e) {
                response = new Response<>(null, e);
            }
            Response<T> result = response;
            main.post(() -> {
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            });
        });
    }

    @Override
    protected okhttp3.Request.Builder builder() {
        return new okhttp3.Request.Builder().url(urlWithParams()).get();
    }
}
