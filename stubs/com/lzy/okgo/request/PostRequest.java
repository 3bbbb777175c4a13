// Stands in for OkGo 3's POST request, written from the app's calls.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final List<MultipartBody.Part> files = new ArrayList<>();
    private boolean multipart;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    public PostRequest<T> params(String key, File file, String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        files.add(MultipartBody.Part.createFormData(key, fileName, body));
        return this;
    }

    // A JSON body sends the params in the query; otherwise they are form or multipart fields.
    @Override
    protected okhttp3.Request.Builder builder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (json != null) {
            // OkGo, unlike this stub, leaves params out of the URL beside a JSON body unless
            // isSpliceUrl(true) is set.
            return builder.url(urlWithParams()).post(RequestBody.create(JSON, json));
        }
        builder.url(url);
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
            for (MultipartBody.Part part : files) {
                body.addPart(part);
            }
            return builder.post(body.build());
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return builder.post(body.build());
    }
}
