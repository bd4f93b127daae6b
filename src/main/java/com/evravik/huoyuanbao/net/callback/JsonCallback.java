package com.evravik.huoyuanbao.net.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the body with Gson into the type argument of the anonymous subclass, e.g.
 * {@code new JsonCallback<NetBaseReq3<String>>() {...}}.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) type = ((Class<?>) type).getGenericSuperclass();
        Type bodyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), bodyType);
    }
}
