/*
 * Drives the load and unload screen end to end against the test server and records the EventBus
 * events it posts. Each test calls UpLoadV3Activity.start with a type (0 loading, 1 unloading, 3
 * in the last test) and an order id, then pops the resulting intent with started and builds the
 * screen with open. After filling the screen, commitAndWaitToClose taps tv_commit and waits for
 * the screen to finish before the order is read back from the server. The three subscriber methods
 * turn each event into a string in events, so a test can assert which events came and in what
 * order.
 */
package com.evravik.huoyuanbao.uiNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ServerTest;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpLoadV3ActivityTest extends ServerTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and holds
     * only that test's events, in the order the bus delivered them.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(UploadGoodsEvent event) {
        events.add("upload " + event.getId());
    }

    @Subscribe
    public void on(DownloadGoodsEvent event) {
        events.add("download " + event.getId());
    }

    @Subscribe
    public void on(ChangeItemEvent event) {
        events.add("change " + event.getState());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
        // Each test starts only after the app's unit list has loaded, so the screens opened below
        // find it filled.
        waitUntil(() -> !MyApplication.getmUnitList().isEmpty());
    }

    @After
    public void stopListening() {
        // The default bus is shared by the whole process; unregistering keeps an earlier test's
        // instance from collecting events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    /** Opens the screen as UpLoadV3Activity.start does and waits for the order's detail. */
    private static UpLoadV3Activity open(Intent started) {
        UpLoadV3Activity activity = Robolectric.buildActivity(UpLoadV3Activity.class, started).setup().get();
        // tv_unit is empty until the order's detail has been applied, so its text marks the point
        // where the fields can be checked.
        waitUntil(() -> !text(activity, R.id.tv_unit).isEmpty());
        return activity;
    }

    private static Intent started() {
        return shadowOf(App.sApplication).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static List<NetTransportDetail.DataDTO.ImageInfo> photos(UpLoadV3Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        // getData is the adapter's whole list, the add cell included: a record with one photo
        // gives size 2, with the photo at 0 and the add cell at 1.
        return ((com.evravik.huoyuanbao.uiNew.adapter.AddImageV3Adapter) grid.getAdapter()).getData();
    }

    private static void commitAndWaitToClose(UpLoadV3Activity activity) {
        click(activity.findViewById(R.id.tv_commit));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void loadingShowsRecordAddsPhotoAndPosts() throws Exception {
        UpLoadV3Activity.start(0, "T1003", "110000", "310000");
        UpLoadV3Activity activity = open(started());
        assertEquals("装货", text(activity, R.id.tv_title));
        assertEquals("装货时间：", text(activity, R.id.tv_name02));
        assertEquals("装  货  量：", text(activity, R.id.tv_name));
        assertEquals("吨", text(activity, R.id.tv_unit));
        assertEquals("2026-12-01 08:30:00", text(activity, R.id.tv_time));
        assertEquals("30.5", text(activity, R.id.et_num));
        assertEquals(2, photos(activity).size());

        // the add cell opens the system picker; each picked image is uploaded, as is (one that fails
        // to compress) or compressed, and the add cell stays last
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        // Position 1 is the add cell at this point, so tapping its image opens the picker.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File broken = new File(activity.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write(new byte[600 * 1024]); // over Luban's 500 KB floor, and no image
        }
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: it decodes to null
        // Two URIs in one ClipData make up a multiple selection returned by the picker.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image));
        clip.addItem(new ClipData.Item(Uri.fromFile(broken)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        // 4 is the photo from the record, plus the two picked files, plus the add cell.
        waitUntil(() -> photos(activity).size() == 4);
        List<String> names = new ArrayList<>();
        // Entries 1 and 2 are the uploaded files, and the last path segment of each link is the
        // file name the server kept from the upload. The names are sorted because the two uploads
        // may finish in either order.
        for (int i = 1; i < 3; i++) {
            String link = photos(activity).get(i).getLink();
            names.add(link.substring(link.lastIndexOf('/') + 1));
        }
        Collections.sort(names);
        assertEquals("[broken.jpg, picked.jpg]", names.toString());
        // Tag 1 marks the add cell, which is still at the end after the new entries.
        assertEquals(1, photos(activity).get(3).getTag());

        // locate(0) gives the screen a position fix, which fills the sendLongitude and
        // driverLocation checked below.
        locate(0);
        type(activity, R.id.et_num, "31");
        commitAndWaitToClose(activity);
        JsonObject order = get("/api/app-driver/mobile/driver/transport/detail?id=T1003").getAsJsonObject("data");
        assertEquals("31", order.get("despatchActual").getAsString());
        // 3 is the record's photo plus the two uploads; the add cell is not sent.
        assertEquals(3, order.getAsJsonArray("despatchAttach").size());
        assertEquals(116.4, order.get("sendLongitude").getAsDouble(), 1e-9);
        assertEquals("北京市东城区", order.get("driverLocation").getAsString());
        // A successful loading posts an upload event for the order, then a change event with state
        // 1.
        assertEquals("[upload T1003, change 1]", events.toString());
        assertEquals("装货成功!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commitNeedsTimeAmountAndFix() throws Exception {
        UpLoadV3Activity.start(0, "T1001");
        UpLoadV3Activity activity = open(started());
        // T1001's record has no loading time, so the first check, for the weighing time, fails
        // before any other.
        click(activity.findViewById(R.id.tv_commit));
        assertEquals("请选择装货的磅单时间！", ShadowToast.getTextOfLatestToast());

        // the picker offers no future time and writes yyyy-MM-dd HH:mm:ss
        click(activity.findViewById(R.id.rl_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker's upper bound may not lie past the present moment.
        assertTrue(date.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 23:59 on today's date lies in the future at nearly any time the test runs, so a written
        // time that is not after now shows the screen keeps the pick from passing the present.
        time.updateTime(23, 59);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // parse throws a ParseException on any other format, which fails the test.
        Date picked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(activity, R.id.tv_time));
        assertFalse(picked.after(new Date()));

        click(activity.findViewById(R.id.tv_commit));
        assertEquals("请输入装货量", ShadowToast.getTextOfLatestToast());

        locate(12); // locating failed: no fix is held
        type(activity, R.id.et_num, "20");
        click(activity.findViewById(R.id.tv_commit));
        // When the commit is held back there is no finish to wait for, so the test sleeps, then
        // runs everything queued on the main looper before checking that the screen stayed open.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The order's despatchActual is still absent, so no loading request reached the server.
        assertTrue(get("/api/app-driver/mobile/driver/transport/detail?id=T1001").getAsJsonObject("data")
                .get("despatchActual") == null);
    }

    @Test
    public void unloadingSendsWeighbridgeOnlyForListedCarriers() throws Exception {
        locate(0);
        String[][] cases = {{"T1001", "B001"}, {"T1002", null}}; // C100 is listed, C200 is not
        for (String[] c : cases) {
            UpLoadV3Activity.start(1, c[0]);
            UpLoadV3Activity activity = open(started());
            assertEquals("卸货", text(activity, R.id.tv_title));
            assertEquals("卸  货  量：", text(activity, R.id.tv_name));
            // ll_carrier is shown only for an order whose carrier is in the server's
            // weighCarrierIds list; the wait covers that list arriving after the detail.
            waitUntil(() -> activity.findViewById(R.id.ll_carrier).getVisibility() == (c[1] == null ? View.GONE : View.VISIBLE));
            type(activity, R.id.tv_time, "2026-12-02 10:00:00");
            type(activity, R.id.et_num, "29");
            // The weighbridge fields are typed for both orders, so only the carrier check decides
            // whether they are sent.
            type(activity, R.id.et_people_code, "B001");
            type(activity, R.id.et_people, "王五");
            type(activity, R.id.et_mao, "40");
            type(activity, R.id.et_pi, "15");
            commitAndWaitToClose(activity);
            JsonObject order = get("/api/app-driver/mobile/driver/transport/detail?id=" + c[0]).getAsJsonObject("data");
            assertEquals("29", order.get("goodsReceipt").getAsString());
            // The server stores JsonNull for a field the request lacks, so a null weightNo on
            // T1002 shows the weighbridge number was left out.
            assertEquals(c[1] == null, order.get("weightNo").isJsonNull());
        }
        // Each unloading posts a download event for the order, then a change event with state 2.
        assertEquals("[download T1001, change 2, download T1002, change 2]", events.toString());
    }

    @Test
    public void typeThreeLoadsWithoutReportingAndStateTwoMovesToOne() {
        locate(0);
        // The state passed to start decides the change event posted after a type-3 commit: state 2
        // gives change 1 and state 0 gives change 2, each following an upload event.
        int[] states = {2, 0};
        for (int state : states) {
            UpLoadV3Activity.start(3, "T1002", state);
            UpLoadV3Activity activity = open(started());
            type(activity, R.id.tv_time, "2026-12-02 09:00:00");
            type(activity, R.id.et_num, "12");
            commitAndWaitToClose(activity);
            // '操作成功' is the msg the server puts in every successful answer.
            assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("[upload T1002, change 1, upload T1002, change 2]", events.toString());
    }
}
