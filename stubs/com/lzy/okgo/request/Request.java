// Stands in for OkGo 3's request builder, written from the app's calls: sends through OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private Converter<T> converter;

    Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new Call<T>() {
            @Override
            public Request<T, ?> getRequest() {
                return Request.this;
            }

            @Override
            public T execute() throws Throwable {
                return converter.convertResponse(send());
            }
        }, new AdapterParam());
    }

    // URL, method and body of the OkHttp request.
    protected abstract okhttp3.Request.Builder builder();

    // Common headers, then this request's; an IOException is retried up to the retry count.
    protected okhttp3.Response send() throws IOException {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = builder().tag(tag);
        for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        okhttp3.Request request = builder.build();
        IOException failure;
        int attempt = 0;
        do {
            try {
                return okGo.getOkHttpClient().newCall(request).execute();
            } catch (IOException e) {
                failure = e;
            }
        } while (attempt++ < okGo.getRetryCount());
        throw failure;
    }

    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
