package com.evravik.huoyuanbao.net;

/**
 * The platform's answer with its data.
 */
public class NetBaseReq3<T> extends NetBaseReq2 {
    private T data;

    public T getData() {
        return data;
    }
}
