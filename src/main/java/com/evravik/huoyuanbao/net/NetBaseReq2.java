package com.evravik.huoyuanbao.net;

/**
 * The platform's answer without data: code 200 and success true when the request was done.
 */
public class NetBaseReq2 {
    private int code;
    private boolean success;
    private String msg;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
