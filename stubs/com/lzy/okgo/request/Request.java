/*
 * Sends the built request through the shared OkHttpClient and hands the converted body or the
 * failure to the callback.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's GET/POST request: GET params go in the query, POST params as a form, or
 * multipart when a file is among them; upJson sends application/json. Callbacks run on the main
 * thread, unless OkGo.cancelTag cancelled the call.
 */
public class Request<T> {
    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String json;
    private Object tag;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Request<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public Request<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        if (method.equals("GET")) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) query.addQueryParameter(p.getKey(), p.getValue());
            builder.url(query.build());
        } else {
            builder.url(url).post(body());
        }
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> finish(call, callback, Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    response.close();
                }
                Response<T> done = result;
                main.post(() -> finish(call, callback, done));
            }
        });
    }

    private void finish(Call call, Callback<T> callback, Response<T> response) {
        if (call.isCanceled()) return;
        if (response.getException() == null) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
        callback.onFinish();
    }

    private RequestBody body() {
        if (json != null) return RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.entrySet()) multipart.addFormDataPart(p.getKey(), p.getValue());
        for (Map.Entry<String, File> f : files.entrySet()) {
            File file = f.getValue();
            // Every file is sent as application/octet-stream, whereas OkGo guesses the type from
            // the file name.
            multipart.addFormDataPart(f.getKey(), file.getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file));
        }
        return multipart.build();
    }
}
