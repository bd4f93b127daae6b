/*
 * Records the loading or unloading step of one transport order. On open it fetches the order
 * detail to prefill the weigh-slip time, quantity, photos and unit name. For unloading it also
 * asks the server whether the order's carrier needs the extra weighing fields. Picked photos are
 * compressed with Luban and uploaded one by one into listPhoto, the list the grid shows. On submit
 * it posts a DespatchReq (type 0 or 3) or a ReceiptReq (any other type) with the current location,
 * then posts EventBus events, calls LocationOpenApi start or stop with the order id, and finishes.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.uiNew.adapter.AddImageV3Adapter;
import com.evravik.huoyuanbao.uiNew.bean.CarrierIdBean;
import com.evravik.huoyuanbao.uiNew.bean.OrderDetailBean;
import com.evravik.huoyuanbao.util.DoubleUtil;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpLoadV3Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_mao)
    EditText etMao;
    @BindView(R.id.et_pi)
    EditText etPi;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_people_code)
    EditText etPeopleCode;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name02)
    TextView tvName02;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_photo_info)
    TextView tvPhotoInfo;
    @BindView(R.id.ll_carrier)
    LinearLayout llCarrier;
    @BindView(R.id.iv_xing02)
    ImageView ivXing02;
    // 底部添加图片
    private AddImageV3Adapter adapterImage;
    // 0、3-装货; 其他-卸货
    private int type = 0;
    /**
     * Backing list of the photo grid, shared by reference with adapterImage; an entry with tag 1
     * is the add-photo cell. getData may swap this reference for the server's list and then hands
     * that same list to setNewData, so the field and the adapter keep pointing at one list.
     */
    private List<NetTransportDetail.DataDTO.ImageInfo> listPhoto = new ArrayList<>();
    /**
     * Order id from the "id" extra; used as the request id for every call and as the shipping note
     * number.
     */
    private String mID = "";
    /**
     * Number of paths picked in the latest batch; upload compares it with listSize to know when
     * the batch is complete.
     */
    private int size = 0;
    /**
     * Links returned by the uploads of the current batch; only its size is used, and it is cleared
     * whenever a new batch is picked.
     */
    private List<String> listSize = new ArrayList<>();
    /**
     * Extra read only after a successful loading post with type 3, where 2 selects
     * ChangeItemEvent(1) and any other value ChangeItemEvent(2); defaults to 0.
     */
    private int state = 0;
    /**
     * Carrier of the order, set by getData and matched in onIsWeighInfo against the server's list
     * of carrier ids.
     */
    private String carrierId = "";
    // 是否包含 过磅信息车企 true-包含 false-不包含
    private boolean isCarrier = false;
    /**
     * Single-slot array passed to LocationOpenApi; slot 0 is overwritten with a new note before
     * each start or stop call.
     */
    private ShippingNoteInfo[] infos = new ShippingNoteInfo[1];

    /**
     * Starts the screen without area extras, so the startArea and endArea later put into
     * ShippingNoteInfo are read back as null.
     */
    public static void start(int type, String id) {
        Intent intent = new Intent(App.sApplication, UpLoadV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Only variant that passes the area codes that go into ShippingNoteInfo after a successful
     * post.
     */
    public static void start(int type, String id, String startArea, String endArea) {
        Intent intent = new Intent(App.sApplication, UpLoadV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("startArea", startArea);
        intent.putExtra("endArea", endArea);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Passes state, which only affects the event posted after loading with type 3.
     */
    public static void start(int type, String id, int state) {
        Intent intent = new Intent(App.sApplication, UpLoadV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("state", state);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Missing extras fall back to type 0 (loading) and state 0.
        type = getIntent().getIntExtra("type", 0);
        mID = getIntent().getStringExtra("id");
        state = getIntent().getIntExtra("state", 0);
        // The detail request is asynchronous, so its callback runs later, after adapterImage below
        // has been created.
        getData();
        // Types 0 and 3 share the loading labels; every other value is treated as unloading.
        if (type == 0 || type == 3) {
            tvTitle.setText("装货");
            tvName02.setText("装货时间：");
            tvName.setText("装  货  量：");
            tvPhoto.setText("装货凭证上传");
            tvPhotoInfo.setText("装货凭证");
        } else {
            tvTitle.setText("卸货");
            tvName02.setText("卸货时间：");
            tvName.setText("卸  货  量：");
            tvPhoto.setText("卸货凭证上传");
            tvPhotoInfo.setText("卸货凭证");
        }

        //设置RecyclerView的layoutManager
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext,3));
        //底部添加框
        listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
        // The adapter reports picked paths through photo(). The handler resets the batch counters
        // and drops the add cell so the uploaded photos are appended after the existing ones.
        // Compression then starts.
        adapterImage = new AddImageV3Adapter(R.layout.item_add_image_v3, listPhoto, new AddImageV3Adapter.onGetPhoto() {

            @Override
            public void photo(List<String> list) {
                // For example, picking 3 images sets size to 3, and the add cell comes back only
                // after the third upload returns a link.
                size = list.size();
                listSize.clear();
                for (int i = 0; i < listPhoto.size(); i++) {
                    if (listPhoto.get(i).getTag() == 1) {
                        listPhoto.remove(i);
                    }
                }
                compression(list);
            }
        });
        rvPhoto.setAdapter(adapterImage);

    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_upload_v3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @BindView stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void BindComponentEvent() {

    }

    /**
     * Handles the three clickable views: back, the time row that opens the picker, and submit.
     */
    @OnClick({R.id.iv_back, R.id.rl_time, R.id.tv_commit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.rl_time) {
            onSetDate();
        } else if (id == R.id.tv_commit) {
            // Only the time and the quantity are required, and they are checked in that order;
            // photos and weighing fields are not checked before submit.
            if (ObjectUtils.isEmpty(tvTime.getText().toString())) {
                if (type == 0 || type == 3) {
                    ToastUtil.show(mContext, "请选择装货的磅单时间！");
                } else {
                    ToastUtil.show(mContext, "请选择卸货的磅单时间！");
                }
                return;
            }
            if (ObjectUtils.isEmpty(etNum.getText().toString())) {
                if (type == 0 || type == 3) {
                    ToastUtil.show(mContext, "请输入装货量");
                } else {
                    ToastUtil.show(mContext, "请输入卸货量");
                }
                return;
            }
            onUpHuo();
        }
    }

    private void onUpHuo() {
        // Stops quietly here when LocationHelper is not ready; the coordinates and address below
        // are read from LocationHelper.getLocation().
        if (!LocationHelper.isReady(mContext)) {
            return;
        }
        String num = etNum.getText().toString();
        String time = tvTime.getText().toString();
        if (type == 0 || type == 3) {
            DespatchReq req = new DespatchReq();
            req.id = mID;
            req.despatchActual = num;
            req.despatchActualTime = time;
            // A copy of the grid's list, so removing the add cell below leaves it on the screen
            // when the post fails.
            req.despatchAttach = new ArrayList<>(listPhoto);
            req.sendLongitude = LocationHelper.getLocation().getLongitude();
            req.sendLatitude = LocationHelper.getLocation().getLatitude();
            req.driverLocation = LocationHelper.getLocation().getAddress();

            // Strips the add cell from the copy so only uploaded images are serialized.
            for (int i = 0; i < req.despatchAttach.size(); i++) {
                if (req.despatchAttach.get(i).getTag() == 1) {
                    req.despatchAttach.remove(i);
                }
            }
            // Gson serializes the request's fields under their own names, so renaming a field in
            // DespatchReq changes the JSON the server receives.
            OkGo.<NetBaseReq2>post("https://backend.example/api/app-driver/mobile/driver/transport/loading").upJson(GsonUtils.toJson(req)).execute(new DialogJsonCallBack<NetBaseReq2>() {
                @Override
                public void onSuccess(Response<NetBaseReq2> response) {
                    NetBaseReq2 body = response.body();
                    // The server message is shown whether or not the post succeeded; the screen
                    // stays open on failure.
                    ToastUtil.showCenter(mContext, body.getMsg());
                    if (body.isSuccess()) {
                        // 发布消息
                        EventBus.getDefault().post(new UploadGoodsEvent(mID));
                        // Only type 0 switches the list to item 1 and starts location reporting;
                        // type 3 skips LocationOpenApi and picks the item from state.
                        if (type == 0) {
                            EventBus.getDefault().post(new ChangeItemEvent(1));
                            if (body.isSuccess()) {
                                ShippingNoteInfo noteInfo = new ShippingNoteInfo();
                                noteInfo.setShippingNoteNumber(mID);
                                noteInfo.setSerialNumber("0000");
                                noteInfo.setStartCountrySubdivisionCode(getIntent().getStringExtra("startArea"));
                                noteInfo.setEndCountrySubdivisionCode(getIntent().getStringExtra("endArea"));

                                // The note carries the order id and the area codes from the launch
                                // extras.
                                infos[0] = noteInfo;
                                // The result only shows a toast and a log line; finish() below
                                // runs without waiting for this callback.
                                LocationOpenApi.start(mContext,infos, new OnResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.showCenter(mContext,"装货成功!!");
                                        Log.d("supervision","装货成功");
                                    }

                                    @Override
                                    public void onFailure(String errCode, String errMsg) {
                                        ToastUtil.showCenter(mContext,errCode+errMsg);
                                        Log.d("supervision", "装货失败，" + errCode + "," + errMsg);
                                    }
                                });
                            }
                        } else {
                            if (state == 2) {
                                EventBus.getDefault().post(new ChangeItemEvent(1));
                            } else {
                                EventBus.getDefault().post(new ChangeItemEvent(2));
                            }
                        }
                        finish();
                    }
                }
            });
        } else {
            // Repeats the readiness check for the unloading branch before any field is read.
            if (!LocationHelper.isReady(mContext)) {
                return;
            }
            ReceiptReq req = new ReceiptReq();
            req.id = mID;
            req.goodsReceipt = num;
            req.goodsReceiptTime = time;
            // Copied for the same reason as the loading attachments, so a failed post leaves the
            // add cell in the grid.
            req.receiptAttach = new ArrayList<>(listPhoto);
            req.receiveLongitude = LocationHelper.getLocation().getLongitude();
            req.receiveLatitude = LocationHelper.getLocation().getLatitude();
            req.driverLocation = LocationHelper.getLocation().getAddress();
            // Weighing fields are sent only when onIsWeighInfo matched the carrier. roughWeight
            // comes from etPi and tare from etMao, the same pairing getData uses when it fills
            // them.
            if (isCarrier) {
                req.weightNo = etPeopleCode.getText().toString();
                req.operator = etPeople.getText().toString();
                req.roughWeight = etPi.getText().toString();
                req.tare = etMao.getText().toString();
            }
            for (int i = 0; i < req.receiptAttach.size(); i++) {
                if (req.receiptAttach.get(i).getTag() == 1) {
                    req.receiptAttach.remove(i);
                }
            }
            // Posts the unloading request; the body is Gson-serialized ReceiptReq, so its field
            // names become the JSON keys.
            OkGo.<NetBaseReq2>post("https://backend.example/api/app-driver/mobile/driver/transport/unloading").upJson(GsonUtils.toJson(req)).execute(new DialogJsonCallBack<NetBaseReq2>() {
                @Override
                public void onSuccess(Response<NetBaseReq2> response) {
                    NetBaseReq2 body = response.body();
                    ToastUtil.showCenter(mContext, body.getMsg());
                    // Unlike loading, every unloading type stops location reporting on success.
                    if (body.isSuccess()) {
                        ShippingNoteInfo noteInfo = new ShippingNoteInfo();
                        noteInfo.setShippingNoteNumber(mID);
                        noteInfo.setSerialNumber("0000");
                        noteInfo.setStartCountrySubdivisionCode(getIntent().getStringExtra("startArea"));
                        noteInfo.setEndCountrySubdivisionCode(getIntent().getStringExtra("endArea"));

                        infos[0] = noteInfo;
                        LocationOpenApi.stop(mContext,infos, new OnResultListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showCenter(mContext,"卸货成功!!");
                                Log.d("supervision","卸货成功");
                            }

                            @Override
                            public void onFailure(String errCode, String errMsg) {
                                ToastUtil.showCenter(mContext,errCode+errMsg);
                                Log.d("supervision", "卸货失败，" + errCode + "," + errMsg);
                            }
                        });
                    }
                    // Same success test as above: after the stop call is issued, the events are
                    // posted and the screen closes.
                    if (body.isSuccess()) {
                        // 发布消息
                        EventBus.getDefault().post(new DownloadGoodsEvent(mID));
                        EventBus.getDefault().post(new ChangeItemEvent(2));
                        finish();
                    }
                }
            });
        }
    }

    /**
     * JSON body for unloading. The outer class sets its private fields directly, and the
     * coordinates stay 0.0 unless set.
     */
    public static class ReceiptReq {
        private String id;
        private String goodsReceipt;
        private String goodsReceiptTime;
        private List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach;
        private String weightNo;
        private String operator;
        private String roughWeight;
        private String tare;
        double receiveLongitude = 0.0;
        double receiveLatitude = 0.0;
        private String driverLocation;
    }

    /**
     * JSON body for loading, filled the same way as ReceiptReq but without weighing fields.
     */
    public static class DespatchReq {
        private String id;
        private String despatchActual;
        private String despatchActualTime;
        private List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach;
        double sendLongitude = 0.0;
        double sendLatitude = 0.0;
        private String driverLocation;
    }

    /**
     * Loads the order detail. Any exception in the handler is caught and printed, so a missing
     * value such as a null time stops the remaining prefill, including the unit name.
     */
    private void getData() {
        OkGo.<OrderDetailBean>get("https://backend.example/api/app-driver/mobile/driver/transport/detail").params("id", mID).execute(new DialogJsonCallBack<OrderDetailBean>(mContext) {

            @Override
            public void onSuccess(Response<OrderDetailBean> response) {
                try {
                    OrderDetailBean body = response.body();
                    OrderDetailBean.DataBean data = body.getData();
                    // With no data, carrierId stays empty and onIsWeighInfo is not called, so the
                    // weighing block keeps its layout visibility.
                    if (data == null) return;
                    carrierId = data.getCarrierId();
                    if (type == 0 || type == 3) {
                        // Prefill happens only when the server already has attachments; the server
                        // list then replaces listPhoto and gets its own add cell appended.
                        if (!StringUtil.isEmpty(data.getDespatchAttach())) {
                            tvTime.setText(data.getDespatchActualTime().toString());
                            etNum.setText(data.getDespatchActual().toString());
                            rvPhoto.setVisibility(View.VISIBLE);
                            listPhoto = data.getDespatchAttach();
                            listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                            adapterImage.setNewData(listPhoto);
                        }
                    } else {
                        if (!StringUtil.isEmpty(data.getReceiptAttach())) {
                            tvTime.setText(data.getGoodsReceiptTime().toString());
                            etNum.setText(data.getGoodsReceipt().toString());
                            rvPhoto.setVisibility(View.VISIBLE);
                            listPhoto = data.getReceiptAttach();
                            listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                            adapterImage.setNewData(listPhoto);
                            etPeopleCode.setText(data.getWeightNo());
                            etPeople.setText(data.getOperator());
                            etPi.setText(DoubleUtil.onSetDouble(data.getRoughWeight()));
                            etMao.setText(DoubleUtil.onSetDouble(data.getTare()));
                        }
                        // Runs for every unloading open, after carrierId has been set above,
                        // whether or not attachments existed.
                        onIsWeighInfo();
                    }
                    // Looks up the order's productUnit among the cached dictionary entries by key;
                    // with no cache or no match the unit label is set empty.
                    String unitName = "";
                    if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
                        for (NetCarSort.DataDTO dto : MyApplication.getmUnitList()) {
                            if (StringUtils.equals(data.getProductUnit(), dto.getDictKey())) {
                                unitName = dto.getDictValue();
                                break;
                            }
                        }
                    }
                    tvUnit.setText(unitName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves isCarrier: it is true only when the response code is 200 and the returned id list
     * contains carrierId. llCarrier is shown or hidden to match.
     */
    private void onIsWeighInfo() {
        OkGo.<CarrierIdBean>get("https://backend.example/api/app-open/properties/getPassCarrierId").params("id", mID).execute(new DialogJsonCallBack<CarrierIdBean>(mContext) {

            @Override
            public void onSuccess(Response<CarrierIdBean> response) {
                CarrierIdBean body = response.body();
                // Reset first so a later call with no match hides the weighing block again.
                isCarrier = false;
                if (body.getCode() == 200 && !StringUtil.isEmpty(body.getData())) {
                    for (int i = 0; i < body.getData().size(); i++) {
                        if (body.getData().get(i).equals(carrierId)) {
                            isCarrier = true;
                        }
                    }
                }
                // 是否包含 过磅信息车企 true-包含 false-不包含
                if (isCarrier) {
                    llCarrier.setVisibility(View.VISIBLE);
                } else {
                    llCarrier.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * @description 将上传List图片进行压缩
     */
    private void compression(List<String> photos) {

        // Luban skips compression for files under the 500 KB threshold and writes compressed files
        // to the app's internal files directory.
        Luban.with(this)
                .load(photos)//传入要压缩的图片
                .ignoreBy(500)
                //停用压缩的最小大小
                .setTargetDir(getFilesDir().getAbsolutePath())
                //缓存压缩图片路径
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIF and empty paths are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // The compressed file is uploaded right away; uploads may finish in any
                        // order, so photos are appended in the order the responses arrive.
                        upload(file.getPath());
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // On a compression error the original picked path at the same index is
                        // uploaded, so each picked image still leads to one upload attempt.
                        upload(photos.get(index));
                    }
                }).launch();    //启动压缩
    }

    /**
     * Sends one file as the multipart "file" field. On a reply with a link it appends an ImageInfo
     * built from the response and counts the link. The add cell is restored only when the count
     * reaches the batch size.
     */
    private void upload(String file) {
        OkGo.<NetUploadFile>post("https://backend.example/api/app-resource/oss/endpoint/put-file")
                .params("file", new File(file))
                .execute(new DialogJsonCallBack<NetUploadFile>(mContext) {
                    @Override
                    public void onSuccess(Response<NetUploadFile> response) {
                        NetUploadFile body = response.body();
                        NetUploadFile.DataDTO data = body.getData();
                        // A reply without data or link adds nothing and is not counted toward
                        // size.
                        if (data == null) return;
                        if (ObjectUtils.isEmpty(data.getLink())) return;
                        NetTransportDetail.DataDTO.ImageInfo imageInfo = new NetTransportDetail.DataDTO.ImageInfo();
                        imageInfo.setLink(data.getLink());
                        imageInfo.setAttachId(data.getAttachId());
                        imageInfo.setDomain(data.getDomain());
                        imageInfo.setName(data.getName());
                        imageInfo.setOriginalName(data.getOriginalName());
                        listPhoto.add(imageInfo);
                        listSize.add(data.getLink());
                        // With size 3, the third counted link makes listSize 3, so the add cell is
                        // appended after the three new photos.
                        if (size == listSize.size()) {
                            listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                        }
                        adapterImage.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 设置日期
     */
    private void onSetDate() {
        // The picker allows 1970-01-01 00:00 up to the moment it opens and starts at now, so
        // future times cannot be chosen.
        Calendar startDate = new DateTime(1970, 1, 1, 0, 0, 0, 0)
                .toCalendar(Locale.getDefault());
        Calendar endDate = DateTime.now().toCalendar(Locale.getDefault());
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        };
        // Shows year, month, day, hour and minute, and hides seconds.
        boolean[] types = {true, true, true, true, true, false};
        TimePickerView picker = new TimePickerBuilder(this, listener).
                setRangDate(startDate, endDate).
                setDate(endDate).
                setType(types).build();
        picker.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The formatted text goes into tvTime and is sent unchanged as the loading or unloading
        // time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
