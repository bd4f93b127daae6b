package com.evravik.huoyuanbao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.amap.api.location.AMapLocation;
import com.evravik.huoyuanbao.common.LocationHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;

/** Starts the backend stand-in on 127.0.0.1 once and points the app at it; each test starts from its data file. */
public abstract class ServerTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) server = new BackendServer(0);
        System.setProperty("huoyuanbao.server", "http://127.0.0.1:" + server.getPort());
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** The server's GET answer at this path, as any client would read it. */
    protected static JsonObject get(String path) throws IOException {
        URL url = new URL("http://127.0.0.1:" + server.getPort() + path);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Hands LocationHelper's listener a fix as AMap does; error code 0 is a good fix. */
    protected static void locate(int errorCode) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAddress("北京市东城区");
        fix.setErrorCode(errorCode);
        LocationHelper.LISTENER.onLocationChanged(fix);
    }

    /** Clicks and runs the main looper, so that ButterKnife takes the next click too. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: answers come from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
