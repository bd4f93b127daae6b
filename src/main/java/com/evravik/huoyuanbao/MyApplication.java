/*
 * Extends App so the base setup runs first. It then asks the platform's dictionary endpoint for
 * code "unit" and keeps the answer in a static list that other code reads through getmUnitList.
 */
package com.evravik.huoyuanbao;

import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: loads the unit dictionary at start for the screens that show units.
 */
public class MyApplication extends App {

    /**
     * Empty until the dictionary answer arrives. It stays empty when the request fails or its data
     * is null, since only onSuccess with data replaces it.
     */
    private static List<NetCarSort.DataDTO> mUnitList = new ArrayList<>();

    public static List<NetCarSort.DataDTO> getmUnitList() {
        return mUnitList;
    }

    @Override
    public void onCreate() {
        // Must come first, because App.onCreate sets up OkGo and the client that the request below
        // runs on.
        super.onCreate();
        OkGo.<NetCarSort>get(HttpURLs.dictionary)
                .params("code", "unit")
                .execute(new JsonCallback<NetCarSort>() {
                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        // Replaces the reference instead of filling the list, so a list taken from
                        // getmUnitList before the answer keeps the old empty one.
                        if (response.body().getData() != null) mUnitList = response.body().getData();
                    }
                });
    }
}
