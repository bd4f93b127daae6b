package com.evravik.huoyuanbao.common;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Holds the last AMap fix. The AMap key comes from the operator's manifest
 * (com.amap.api.v2.apikey); on a device the location permission must be granted first.
 */
public class LocationHelper {

    private static AMapLocation location;
    private static AMapLocationClient client;

    /** Registered with AMap's client: keeps a good fix, drops the held one when locating fails. */
    public static final AMapLocationListener LISTENER = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation fix) {
            location = fix != null && fix.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? fix : null;
        }
    };

    public static AMapLocation getLocation() {
        return location;
    }

    /** True once a fix is held; else starts AMap location once and answers false. */
    public static boolean isReady(Context context) {
        if (location != null) return true;
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            client.setLocationListener(LISTENER);
            client.startLocation();
        }
        return false;
    }
}
