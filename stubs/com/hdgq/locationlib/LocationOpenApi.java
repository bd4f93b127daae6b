package com.hdgq.locationlib;

import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the national freight-monitoring SDK, whose service can't be had here: it only
 * keeps which waybills are being reported. start adds them, stop removes them.
 */
public class LocationOpenApi {
    private static final Map<String, ShippingNoteInfo> reporting = new LinkedHashMap<>();

    public static void start(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        if (refused(infos, false, listener)) return;
        for (ShippingNoteInfo info : infos) reporting.put(info.getShippingNoteNumber(), info);
        listener.onSuccess();
    }

    public static void stop(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        if (refused(infos, true, listener)) return;
        for (ShippingNoteInfo info : infos) reporting.remove(info.getShippingNoteNumber());
        listener.onSuccess();
    }

    /** Answers onFailure for the first waybill with no number, or not in the state the call needs. */
    private static boolean refused(ShippingNoteInfo[] infos, boolean mustBeReporting, OnResultListener listener) {
        for (ShippingNoteInfo info : infos) {
            if (TextUtils.isEmpty(info.getShippingNoteNumber())) {
                listener.onFailure("888884", "运单号不能为空");
                return true;
            }
            if (reporting.containsKey(info.getShippingNoteNumber()) != mustBeReporting) {
                listener.onFailure(mustBeReporting ? "888886" : "888885", mustBeReporting ? "运单未开始上报" : "运单已开始上报");
                return true;
            }
        }
        return false;
    }
}
