package com.hdgq.locationlib.listener;

/** Stand-in for the freight-monitoring SDK's result listener (the SDK and its service can't be had). */
public interface OnResultListener {
    void onSuccess();

    void onFailure(String errCode, String errMsg);
}
