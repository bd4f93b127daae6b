/*
 * Collects a bank card's details, verifies the driver by SMS code and submits the card as a new or
 * edited record. When started with a NetBankCard.DataDTO under the "data" extra, initData fills in
 * the form and switches to edit mode, and the record's id goes into the submit payload. Tapping
 * the submit button runs a fixed chain: onClick checks the form, onGetPhone fetches the driver's
 * phone and opens the SMS dialog, the dialog's send callback calls onSendSMS, and its finish
 * callback calls add. add posts the JSON and then broadcasts RefreshBankCardListEvent. The bank
 * picker loads the dictionary list once, keeps the labels and entries in two parallel lists, and
 * stores the chosen entry's key in bankDictCode.
 */
package com.evravik.huoyuanbao.uiNew;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.NetBaseReq3;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.ui.wallet.bean.NetBankCard;
import com.evravik.huoyuanbao.ui.wallet.event.RefreshBankCardListEvent;
import com.evravik.huoyuanbao.uiNew.bean.FindPhoneBean;
import com.evravik.huoyuanbao.util.DialogUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡账号
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_verify_phone)
    EditText etVerifyPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;

    private int tag = 0;

    /**
     * Card being edited; null means add mode, and its id is only sent when it is non-null.
     */
    private NetBankCard.DataDTO mData;
    /**
     * Set by onGetPhone from the server response. onSendSMS uses it as the SMS target and add
     * requires it to be non-empty.
     */
    private String authPhone;

    /**
     * A null dto still works: initData then finds no "data" extra and shows the add-mode title and
     * button.
     */
    public static void start(NetBankCard.DataDTO dto){
        Intent intent = new Intent(App.sApplication,AddBankCardActivity.class);
        intent.putExtra("data",dto);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void BindComponentEvent() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the @OnClick handler through
        // AddBankCardActivity_ViewBinding, which looks the views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Null when the activity is started without the extra, for example from BankCardActivity's
        // rl_add row.
        mData = (NetBankCard.DataDTO)getIntent().getSerializableExtra("data");

        if (mData != null) {
            etName.setText(mData.getOwner());
            etBankId.setText(mData.getBankAccount());
            tvBank.setText(mData.getBankName());
            // Restoring the dictionary key lets an edit pass the bank-selection check in onClick
            // without reopening the picker.
            bankDictCode = mData.getBankCode();
            etBankName.setText(mData.getRcvBankName());
            etBankCode.setText(mData.getRcvBankCode());
            etPhone.setText(mData.getOwnerPhone());

            tvTitle.setText("修改银行卡信息");
            tvAdd.setText("修改");
        } else {

            tvTitle.setText("添加银行卡信息");
            tvAdd.setText("添加");
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_my_bank_card_new;
    }



    /**
     * Dictionary key of the chosen bank, set by the picker or the prefill, and sent as "bankCode".
     * The label sent as "bankName" is read separately from tvBank.
     */
    private String bankDictCode;

    @OnClick({R.id.iv_back,R.id.tv_add,R.id.tv_bank})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_bank:
                onGetBank();
                break;
            case R.id.tv_add:
                String name = etName.getText().toString();
                String bankCardNum = etBankId.getText().toString();
                String rcvBankName = etBankName.getText().toString();
                String ownerPhone = etPhone.getText().toString();
                String verifyPhone = etVerifyPhone.getText().toString();
                String code = etVerifyCode.getText().toString();
                String rcvBankCode = etBankCode.getText().toString();

                // Checks run in this order and stop at the first failure with a toast.
                // ObjectUtils.isEmpty treats null and "" as empty, so a value of only spaces
                // passes.
                if (ObjectUtils.isEmpty(rcvBankName)){
                    ToastUtil.showCenter(mContext,"开户行不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(bankCardNum)){
                    ToastUtil.showCenter(mContext,"银行卡不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(name)){
                    ToastUtil.showCenter(mContext,"姓名不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(ownerPhone)){
                    ToastUtil.showCenter(mContext,"手机号不能为空");
                    return;
                }
                // Bank selection may be skipped only when the label reads "其他银行". In every other
                // case an empty bankDictCode blocks the submit.
                if (ObjectUtils.isEmpty(bankDictCode) && !tvBank.getText().toString().equals("其他银行")){
                    ToastUtil.showCenter(mContext,"请选择银行");
                    return;
                }


                // Nothing is submitted yet. The submission waits for the phone lookup and the SMS
                // dialog, and rcvBankCode is passed through without a check.
                onGetPhone(name,bankCardNum,rcvBankName,ownerPhone,rcvBankCode);
                break;
        }
    }




    /**
     * bankName is the tvBank label, bankCode is bankDictCode and code is the text entered in the
     * SMS dialog. Both checks guard the request, so an empty code keeps the dialog flow open with
     * a toast and sends nothing.
     */
    private void add(String name,String bankName , String bankCode,String bankCardNum,String rcvBankName,String ownerPhone,String rcvBankCode,String code){
        if (ObjectUtils.isEmpty(authPhone)){
            ToastUtil.showCenter(mContext,"验证手机号不能为空");
            return;
        }
        if (ObjectUtils.isEmpty(code)){
            ToastUtil.showCenter(mContext,"验证码不能为空");
            return;
        }
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("bankAccount",bankCardNum);
            mJson.put("owner",name);
            mJson.put("bankName",bankName);
            mJson.put("bankCode",bankCode);
            mJson.put("rcvBankName",rcvBankName);
            mJson.put("rcvBankCode",rcvBankCode);
            mJson.put("ownerPhone",ownerPhone);
            // org.json's put removes the key when the value is null, so in add mode the payload
            // has no "id" key at all.
            mJson.put("id",mData == null ? null : mData.getId());
            mJson.put("smsCode",code);
        } catch (JSONException e) {
            // Only logs; the request below is still sent with whatever keys were put before the
            // exception.
            e.printStackTrace();
        }
        OkGo.<NetBaseReq2> post("https://freight.example/api/httx-driver/mobile/driver/bankcard/submit")
                .upJson(mJson)
                .execute(new JsonCallback<NetBaseReq2>() {

                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 req = response.body();
                        // On success the screen closes; on failure the server's message is shown
                        // and the screen stays so the user can retry.
                        if (req.isSuccess()){
                            ToastUtil.showCenter(mContext,"绑定成功");
                            AddBankCardActivity.this.finish();
                        }else{
                            ToastUtil.showCenter(mContext,req.getMsg());
                        }
                        // Posted for success and failure alike, so BankCardActivity reloads the
                        // card either way.
                        EventBus.getDefault().post(new RefreshBankCardListEvent());
                    }
                });
    }

    /**
     * The form values are captured by the callbacks below. tvBank's text and bankDictCode,
     * however, are read again only when the dialog's finish fires.
     */
    private void onGetPhone(String name,String bankCardNum,String rcvBankName,String ownerPhone,String rcvBankCode){
        OkGo.<NetBaseReq3<String>> get("https://freight.example/api/httx-driver/mobile/driver/getDriverPhone")
                .execute(new JsonCallback<NetBaseReq3<String>>() {

                    @Override
                    public void onSuccess(Response<NetBaseReq3<String>> response) {
                        authPhone = response.body().getData();
                        if (authPhone != null){
                            // Only an 11-character value is masked. For example "abcdefghijk"
                            // becomes "abc" + "****" + "hijk"; any other length or null shows the
                            // error toast and no dialog.
                            if (authPhone.length() == 11){
                                // mask the middle four digits
                                String phone = authPhone.substring(0,3) + "****" + authPhone.substring(7);
                                // send may be tapped any number of times and each tap requests a
                                // new code. finish hands the entered code to add, which does the
                                // final checks.
                                DialogUtils.onBankCardSendSMS(AddBankCardActivity.this, phone, new DialogUtils.Action() {
                                    @Override
                                    public void send() {
                                        onSendSMS();
                                    }

                                    @Override
                                    public void finish(Dialog dialog,String code) {
                                            // The dialog is not closed here; on success add
                                            // finishes the whole activity.
                                            add(name, tvBank.getText().toString(),bankDictCode,bankCardNum,rcvBankName,ownerPhone,rcvBankCode,code);

                                    }
                                });
                            }else{
                                ToastUtil.show(AddBankCardActivity.this,"无法获取手机号，请联系管理员处理");
                            }
                        }else{
                            ToastUtil.show(AddBankCardActivity.this,"无法获取手机号，请联系管理员处理");
                        }
                    }

                    @Override
                    public void onError(Response<NetBaseReq3<String>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Depends on authPhone having been set by onGetPhone, which holds because it is only reached
     * through that dialog. On success it shows whatever message the server returns.
     */
    private void onSendSMS(){
        OkGo.<FindPhoneBean>get("https://freight.example/api/httx-tripartite/sendSms/getAliSms_bankAccount")
                .params("domain","http://freight.example")
                .params("tenantId",HttpURLs.tenantId)
                .params("phone",authPhone)
                .execute(new DialogJsonCallBack<FindPhoneBean>() {
                    @Override
                    public void onSuccess(Response<FindPhoneBean> response) {
                        FindPhoneBean bean = response.body();
                        ToastUtil.show(AddBankCardActivity.this, bean.getMsg());
                    }

                    @Override
                    public void onError(Response<FindPhoneBean> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Built on first use and reused for the rest of the activity's life.
     */
    OptionsPickerView pvOptions;
    /**
     * Picker labels kept index-aligned with bankData: banks[i] is bankData[i].getDictValue(), so
     * one picker index selects both label and key.
     */
    List<String> banks = new ArrayList<>();
    List<NetCarSort.DataDTO> bankData = new ArrayList<>();
    private void onGetBank(){
        // Reloads when either list is empty or their sizes differ; otherwise the cached lists are
        // reused without a request.
        if (bankData.size() == 0 || banks.size() == 0 || bankData.size() != banks.size()) {
            OkGo.<NetCarSort>get("http://freight.example/api/httx-system/dict-biz/dictionary")
                    .params("code", "bank_code")
                    .execute(new JsonCallback<NetCarSort>() {
                        @Override
                        public void onSuccess(Response<NetCarSort> response) {
                            // Both lists are cleared and refilled together to keep them aligned.
                            bankData.clear();
                            bankData.addAll(response.body().getData());
                            banks.clear();
                            for (NetCarSort.DataDTO data : bankData) {
                                banks.add(data.getDictValue());
                            }
                            onShowBank();
                        }

                        @Override
                        public void onError(Response<NetCarSort> response) {
                            super.onError(response);
                            // On failure the picker is not shown and the previous lists stay
                            // unchanged.
                            ToastUtil.show(mContext, "网络错误");
                        }
                    });
        }else{
            onShowBank();
        }
    }

    private void onShowBank(){
        // setPicker runs only when the view is first built. Later calls just show the same picker
        // again.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 is the first-column index, used for both the label list and
                            // the entry list.
                            tvBank.setText(banks.get(options1));
                            bankDictCode = bankData.get(options1).getDictKey();
                        }
                    }).build();
            pvOptions.setPicker(banks);
        }
        pvOptions.show();
    }
}
