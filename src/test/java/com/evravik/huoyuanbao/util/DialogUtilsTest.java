/*
 * Checks the dialogs built by DialogUtils, each shown over a BankCardActivity that is set up
 * before every test. It covers the loading dialog that DialogJsonCallBack holds open during a
 * request, the bottom sheet with its check box, the QR code dialog, and the vehicle dialog with
 * its two actions. Callbacks append to calls, so each test asserts what reached them and in what
 * order.
 */
package com.evravik.huoyuanbao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ServerTest;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.uiNew.BankCardActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest extends ServerTest {
    private Activity activity;
    /**
     * Collects callback arguments; it starts empty in every test because JUnit makes a new
     * instance each time.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void loadingDialogShowsWhileRequestRuns() {
        OkGo.<NetBaseReq2>get("http://freight.example/api/httx-driver/mobile/driver/getDriverPhone")
                .execute(new DialogJsonCallBack<NetBaseReq2>(activity) {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        calls.add(response.body().getCode());
                    }
                });
        // The loading dialog is already up when execute returns, before any answer has arrived.
        MaterialDialog loading = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(R.style.dialog_scale_anim, loading.getWindow().getAttributes().windowAnimations);
        waitUntil(() -> !calls.isEmpty());
        // 200 is the code field of the server's success answer, read from the parsed body.
        assertEquals(200, calls.get(0));
        // By the time onSuccess has been called, the loading dialog has already been dismissed.
        assertFalse(loading.isShowing());
    }

    @Test
    public void bottomDialogKeepsLinesAndHandsOnItsCheckBox() {
        // The listener is handed the sheet's CheckBox itself, so calls::add stores the view for
        // the identity check below.
        DialogUtils.showBottomDialog(activity, "第一行\n第二行", calls::add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("第一行\n第二行", text(sheet, R.id.tv_content));
        sheet.findViewById(R.id.tv_order).performClick();
        assertSame(sheet.findViewById(R.id.cb_check), calls.get(0));
        assertTrue(calls.get(0) instanceof CheckBox);
    }

    @Test
    public void qrDialogShowsRouteCityThenProvince() {
        OrderRsp.DataDTO.RecordsDTO record = new Gson().fromJson("{qrcodeUrl:'http://127.0.0.1:1/q.png',"
                + "customerName:'甲公司',sendCityName:'北京市',sendProvinceName:'北京',receiveCityName:'上海市',"
                + "receiveProvinceName:'上海'}", OrderRsp.DataDTO.RecordsDTO.class);
        DialogUtils.showQCodeDialog(activity, record);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For both ends of the route the city is shown first and the province second.
        assertEquals("甲公司", text(dialog, R.id.tv_name));
        assertEquals("北京市", text(dialog, R.id.tv_send01));
        assertEquals("北京", text(dialog, R.id.tv_send02));
        assertEquals("上海市", text(dialog, R.id.tv_receive01));
        assertEquals("上海", text(dialog, R.id.tv_receive02));
    }

    @Test
    public void carDialogCallsTheChosenActionAndCloses() {
        DialogUtils.onCarIf carIf = new DialogUtils.onCarIf() {
            @Override
            public void onCheck() {
                calls.add("check");
            }

            @Override
            public void onSure() {
                calls.add("sure");
            }
        };
        int[] buttons = {R.id.tv_check, R.id.tv_sure};
        // A fresh dialog is shown for each button, and each button both runs its action and closes
        // the dialog.
        for (int button : buttons) {
            DialogUtils.onCheckCar(activity, "京A12345", carIf);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("京A12345", text(dialog, R.id.tv_code));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals("[check, sure]", calls.toString());
    }
}
