/*
 * Map helpers that format distances as an HTML snippet, start driving routes in external map apps
 * through URL-scheme intents, and report whether device location is on. The distance formatter
 * reads the current fix from LocationHelper and measures from it to the loading point, then from
 * the loading point to the unloading point. The three route launchers are independent and catch
 * any exception, including the case where no installed app handles the scheme, so a launch that
 * fails is only logged. The location check is separate and reads system settings.
 */
package com.evravik.huoyuanbao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.evravik.huoyuanbao.common.LocationHelper;

public class MapUtils {
    /**
     * 根据经纬度计算距离
     *
     * @param endLat   装货地点纬度
     * @param endLony  装货地点经度
     * @param unlodLat 卸货地点纬度
     * @param unlodLon 卸货地点经度
     */
    public static String onGetDistance(
            String endLat, String endLony, String unlodLat, String unlodLon) {
        // Any exception, such as a coordinate string that Double.parseDouble rejects or a failure
        // reading the current location, returns the fallback text with both values shown as 0.00.
        try {
            AMapLocation location = LocationHelper.getLocation();
            LatLng mLoaction = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng zhuang = new LatLng(Double.parseDouble(endLat), Double.parseDouble(endLony));
            LatLng xie = new LatLng(Double.parseDouble(unlodLat), Double.parseDouble(unlodLon));
            // calculateLineDistance returns straight-line metres rather than road distance, so
            // dividing by 1000 gives kilometres; for example, 12345 m becomes 12.345 before
            // DoubleUtil.round(…, 2).
            float distance = AMapUtils.calculateLineDistance(mLoaction, zhuang) / 1000;
            float traceLong = AMapUtils.calculateLineDistance(zhuang, xie) / 1000;

            float zhuanDistance = DoubleUtil.round(distance, 2);
            float traceLength = DoubleUtil.round(traceLong, 2);

            // The numbers are wrapped in font tags for colour, so the caller must render the
            // result as HTML for the colour to show.
            String zhuangJu = "<font color= " + "'#0B3A82'>" + zhuanDistance + "</font>";
            String xieJu = "<font color= " + "'#0B3A82'>" + traceLength + "</font>";
            String result = "距装货地约 " + zhuangJu + " 公里，运输总里程约 " + xieJu + " 公里";
            return result;
        } catch (Exception e) {
            return "距装货地约" + "<font color= '#0B3A82'> 0.00 </font>" + "公里，运输总里程约" + "<font color= '#0B3A82'> 0.00 </font>" + "公里";
        }

    }

    /**
     * The origin is the "my location" text and the destination is the given name plus a lat,lon
     * pair. If no app handles the baidumap scheme, startActivity throws and the error is only
     * logged.
     */
    public static void openBaiDu(Context context, double mEndLatitude, double mEndLomgtitude,String endPoint) {
        try {
            String url = "baidumap://map/direction?" +
                    "origin=" +
                    "我的位置" +
                    "&destination=name:" +
                    endPoint +
                    "|latlng:" +
                    mEndLatitude + "," + mEndLomgtitude;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void openGaode(Context context, double mEndLatitude, double mEndLomgtitude,String endPoint) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Limiting the intent to this package means only that app can receive the route
            // request; without it, nothing is launched.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(String.format(
                    "androidamap://route?sourceApplication=2131755056&sname=我的位置&dlat=%s&dlon=%s&dname=%s&dev=0&t=0",
                    mEndLatitude, mEndLomgtitude, endPoint)));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The origin is the "my location" text with fromcoord 0,0, and the destination is the name
     * plus lat,lon from the arguments.
     */
    public static void openTecnet(Context context, double mEndLatitude, double mEndLomgtitude,String endPoint) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=" + endPoint + "&tocoord=" + mEndLatitude + "," + mEndLomgtitude + "&referer=ttg"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On API 19 and above, any LOCATION_MODE other than off counts as enabled, and a missing
     * setting counts as off. On older versions, the allowed-providers string lists the enabled
     * providers, so an empty or null string means location is off.
     */
    public static boolean getLocationStatus(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean locationMode = false;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                locationMode = false;
            }
            return locationMode;
        }else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

}
