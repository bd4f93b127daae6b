/*
 * Tests three parts of MapUtils: the distance HTML built from the held position fix and the
 * loading and unloading coordinates, the route intents sent to three map apps, and the location
 * switch read from the secure LOCATION_MODE setting. locate from ServerTest sets whether a fix is
 * held before onGetDistance is called.
 */
package com.evravik.huoyuanbao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.evravik.huoyuanbao.ServerTest;
import com.evravik.huoyuanbao.uiNew.BankCardActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest extends ServerTest {
    /**
     * The answer when a distance can't be worked out: both figures are 0.00, with spaces around
     * each, unlike the success form that the regex below matches.
     */
    private static final String NONE = "距装货地约<font color= '#0B3A82'> 0.00 </font>公里，运输总里程约<font color= '#0B3A82'> 0.00 </font>公里";

    @Test
    public void distanceFromFixToLoadingAndOnToUnloading() {
        locate(0);
        // With the fix 0.1° of longitude west of the loading point, the first figure is about 0.1
        // × 111.32 km × cos 39.9°, that is 11.13 × 0.767 ≈ 8.54.
        String html = MapUtils.onGetDistance("39.9", "116.5", "31.2", "121.5");
        // Captures each figure between the coloured font tags: first the distance from the fix to
        // the loading point, then the route on to the unloading point, which agrees with 1067
        // within the 10 km tolerance.
        Matcher km = Pattern.compile("'#0B3A82'>(\\d+\\.\\d{1,2})</font>").matcher(html);
        assertTrue(html, html.startsWith("距装货地约 ") && km.find());
        assertEquals(8.54, Double.parseDouble(km.group(1)), 0.05); // 0.1° of longitude at 39.9° N
        assertTrue(km.find());
        assertEquals(1067, Double.parseDouble(km.group(1)), 10); // Beijing to Shanghai
        // A longitude that does not parse as a number gives the zero answer instead of an
        // exception.
        assertEquals(NONE, MapUtils.onGetDistance("39.9", "北", "31.2", "121.5"));
        locate(12);
        // With no fix held, valid coordinates also give the zero answer.
        assertEquals(NONE, MapUtils.onGetDistance("39.9", "116.5", "31.2", "121.5"));
    }

    @Test
    public void mapAppsGetTheirRouteIntents() {
        Activity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        MapUtils.openBaiDu(activity, 31.2, 121.5, "上海");
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("baidumap://map/direction?"));
        MapUtils.openGaode(activity, 31.2, 121.5, "上海");
        Intent gaode = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        assertTrue(gaode.getDataString().contains("dlat=31.2&dlon=121.5"));
        MapUtils.openTecnet(activity, 31.2, 121.5, "上海");
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("qqmap://map/routeplan?"));

        // With activity checking on, an intent that no installed app can handle is not recorded as
        // started.
        shadowOf(activity.getApplication()).checkActivities(true); // no map app installed: only printed
        MapUtils.openGaode(activity, 31.2, 121.5, "上海");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void locationStatusFollowsTheLocationMode() {
        Activity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        assertFalse(MapUtils.getLocationStatus(activity));
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertTrue(MapUtils.getLocationStatus(activity));
    }
}
