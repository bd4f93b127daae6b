package com.evravik.huoyuanbao.ui;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application. The system property huoyuanbao.server (e.g. http://127.0.0.1:8080), when set,
 * sends every request to that scheme, host and port instead of the one in the code's URLs.
 */
public class App extends Application {

    public static App sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        Utils.init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("huoyuanbao.server");
        if (!TextUtils.isEmpty(server)) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
