/*
 * Shows the driver's current bank card and opens AddBankCardActivity to add or change it. initData
 * loads the card detail, and the list reloads each time RefreshBankCardListEvent arrives.
 * onRefresh switches between the "add" row and the "modify" card depending on whether an account
 * number came back. EventBus registration happens in intiLayout and is undone in onDestroy, along
 * with cancelling requests tagged with this activity.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.wallet.bean.NetBankCard;
import com.evravik.huoyuanbao.ui.wallet.event.RefreshBankCardListEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModify;
    @BindView(R.id.tv_add)
    TextView tvAdd;


    /**
     * Last loaded card, or null. It is passed to AddBankCardActivity when the button is in modify
     * mode.
     */
    private NetBankCard.DataDTO data;

    public static void start(){
        ActivityUtils.startActivity(BankCardActivity.class);
    }

    @Override
    protected void BindComponentEvent() {

    }

    @Override
    protected int intiLayout() {
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        setTranslucentStatus("#1045B5");
        changStatusIconCollor(false);
        return R.layout.activity_my_bank_new;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的银行卡");

        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any pending detail request so its callback does not touch views after destroy.
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * Posted by AddBankCardActivity after each submit response. Delivered on the main thread, so
     * onRefresh runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBankCardListEvent event) {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back,R.id.tv_add,R.id.rl_add})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:

                onBackPressed();
                break;
            case R.id.rl_add:
                // Started without extras, so AddBankCardActivity opens in add mode.
                startActivity(new Intent(mContext,AddBankCardActivity.class));
                break;
            case R.id.tv_add:
                Intent intent = new Intent(mContext,AddBankCardActivity.class);
                // The mode follows the label that onRefresh last set. Only "去修改" sends the loaded
                // record under "data", which AddBankCardActivity.initData reads back.
                if (tvAdd.getText().toString().equals("去修改")) {
                    intent.putExtra("tag",1);
                    intent.putExtra("data", data);
                }
                startActivity(intent);
                break;
        }
    }

    private void onRefresh(){
        // Cancelling first means only the latest load can update the views.
        OkGo.getInstance().cancelTag(this);
        OkGo.<NetBankCard> get("https://freight.example/api/httx-driver/mobile/driver/bankcard/detail")
                .tag(this)
                .execute(new JsonCallback<NetBankCard>() {
                    @Override
                    public void onSuccess(Response<NetBankCard> response) {
                        NetBankCard bankCard =  response.body();
                        data = bankCard.getData();
                        // Treated as "no card" when there is no data or the account number is
                        // empty.
                        if (data == null || ObjectUtils.isEmpty(data.getBankAccount())){
                            rlAdd.setVisibility(View.VISIBLE);
                            rlModify.setVisibility(View.GONE);
                            tvAdd.setText("去添加");
                        }else{
                            rlAdd.setVisibility(View.GONE);
                            rlModify.setVisibility(View.VISIBLE);
                            tvAdd.setText("去修改");

                            tvBankName.setText(data.getBankName());

                            // Inserts a space after every four digits not at the end. For example
                            // "1234567890" gives "1234 5678 90" and "12345678" gives "1234 5678",
                            // with no trailing space.
                            String bankIdText = data.getBankAccount().replaceAll("\\d{4}(?!$)", "$0 ");
                            tvBankId.setText(bankIdText);

                            tvName.setText("持 卡 人  ："+data.getOwner());
                        }
                    }

                    @Override
                    public void onError(Response<NetBankCard> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

}
