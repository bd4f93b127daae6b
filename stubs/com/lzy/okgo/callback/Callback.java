package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * Stand-in for OkGo's callback: onStart before the call, convertResponse on the network thread,
 * then onSuccess or onError and onFinish on the main thread.
 */
public interface Callback<T> {
    void onStart(Request<T> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
