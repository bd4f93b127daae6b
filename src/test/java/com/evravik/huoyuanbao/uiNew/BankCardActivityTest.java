/*
 * Walks the bank card flow through the real screens while the test server answers. startCardScreen
 * loads the card screen, and openFilledAddScreen follows its tv_add to the add form, fills every
 * field and picks a bank. openSmsDialog, sendSms and commitCode then drive the verification
 * dialog. The helpers must run in that order, because each takes the activity or dialog the
 * previous one returned. The code is texted to the driver's phone fetched from the server,
 * 13800000000, not to the owner's phone typed into the form, so server.lastSmsCode is read for the
 * driver's number.
 */
package com.evravik.huoyuanbao.uiNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ServerTest;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.wallet.bean.NetBankCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest extends ServerTest {

    /**
     * Casts to TextView, which also covers the EditText fields because EditText extends it; an id
     * that is not in the view tree ends in a NullPointerException rather than a failed assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly instead of typing it key by key, so TextWatchers fire but no keyboard
     * or IME is involved.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private BankCardActivity startCardScreen() {
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // tv_add gets its label only once the screen knows whether a card exists ('去添加' without
        // one, '去修改' with one), so waiting for any text keeps the tests from asserting before the
        // card detail request has answered.
        waitUntil(() -> !text(cards.getWindow().getDecorView(), R.id.tv_add).isEmpty());
        return cards;
    }

    /** The add screen opened from the card screen's tv_add, all fields filled and a bank chosen. */
    private AddBankCardActivity openFilledAddScreen(BankCardActivity cards) {
        click(cards.findViewById(R.id.tv_add));
        // Robolectric records started activities but does not launch them; popping the intent and
        // building AddBankCardActivity from it reproduces the launch with whatever extras the card
        // screen attached.
        Intent intent = shadowOf(cards).getNextStartedActivity();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        View root = add.getWindow().getDecorView();
        type(root, R.id.et_bank_name, "工行北京分行");
        type(root, R.id.et_bank_id, "6222021234567890123");
        type(root, R.id.et_name, "张三");
        type(root, R.id.et_phone, "13900000000"); // the owner's, not the driver's
        type(root, R.id.et_bank_code, "102100099996");
        click(add.findViewById(R.id.tv_bank));
        // The bank list is an AlertDialog, and the wait keeps the test from touching it before the
        // tap has opened it; item 0 must be the bank checked on the next line.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("中国工商银行", text(root, R.id.tv_bank));
        return add;
    }

    /** Taps tv_add and waits for the SMS dialog. */
    private Dialog openSmsDialog(AddBankCardActivity add) {
        click(add.findViewById(R.id.tv_add));
        // The latest dialog is still the bank list until the SMS dialog appears, so the wait keys
        // on et_authcode, the SMS dialog's code field.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_authcode) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void sendSms(Dialog sms) {
        click(sms.findViewById(R.id.tv_sendSMS2));
        // The toast carries the msg of the server's sendSms answer, so seeing it shows the request
        // went through; after that the send button must stay unclickable.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.findViewById(R.id.tv_sendSMS2).isClickable());
    }

    private void commitCode(Dialog sms, String code) {
        type(sms.getWindow().getDecorView(), R.id.et_authcode, code);
        click(sms.findViewById(R.id.btn_commit));
    }

    @Test
    public void startsWithTitleAndNoCard() {
        BankCardActivity cards = startCardScreen();
        assertEquals("我的银行卡", text(cards.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_add).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.rl_modify).getVisibility());
        assertEquals("去添加", text(cards.getWindow().getDecorView(), R.id.tv_add));
        click(cards.findViewById(R.id.rl_add));
        assertEquals(AddBankCardActivity.class.getName(),
                shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsCardWithSmsCodeAndShowsIt() {
        BankCardActivity cards = startCardScreen();
        AddBankCardActivity add = openFilledAddScreen(cards);
        assertEquals("添加银行卡信息", text(add.getWindow().getDecorView(), R.id.tv_title));
        Dialog sms = openSmsDialog(add);
        // The hint shows the driver's phone, not the form's 13900000000, masked down to its first
        // three and last four digits: 13800000000 becomes 138****0000.
        assertEquals("手机号：138****0000", text(sms.getWindow().getDecorView(), R.id.tv_hint));
        sendSms(sms);
        // The server's answer to sendSms holds no code, so the test reads the code the server
        // stored, as the phone's owner would read the text message.
        commitCode(sms, server.lastSmsCode("13800000000"));
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add screen closes itself once the server has accepted the card.
        assertTrue(add.isFinishing());

        View root = cards.getWindow().getDecorView();
        waitUntil(() -> cards.findViewById(R.id.rl_modify).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cards.findViewById(R.id.rl_add).getVisibility());
        assertEquals("中国工商银行", text(root, R.id.tv_bank_name));
        // The 19-digit number is shown in groups of four with the remainder last: 6222 0212 3456
        // 7890 and then 123.
        assertEquals("6222 0212 3456 7890 123", text(root, R.id.tv_bank_id));
        assertEquals("持 卡 人  ：张三", text(root, R.id.tv_name));
        assertEquals("去修改", text(root, R.id.tv_add));

        // changing: tv_add now opens the add screen with the card, filled in
        click(cards.findViewById(R.id.tv_add));
        Intent intent = shadowOf(cards).getNextStartedActivity();
        AddBankCardActivity change = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        View form = change.getWindow().getDecorView();
        assertEquals("修改银行卡信息", text(form, R.id.tv_title));
        // The change form is filled from the card the server stored, including the owner's phone
        // and the bank code typed earlier.
        assertEquals("6222021234567890123", text(form, R.id.et_bank_id));
        assertEquals("张三", text(form, R.id.et_name));
        assertEquals("中国工商银行", text(form, R.id.tv_bank));
        assertEquals("13900000000", text(form, R.id.et_phone));
        assertEquals("102100099996", text(form, R.id.et_bank_code));
    }

    @Test
    public void startWithCardOpensTheChangeForm() {
        // The card is built from JSON, in the shape the screen gets from the server, rather than
        // through setters.
        NetBankCard.DataDTO card = new com.google.gson.Gson().fromJson(
                "{id:'1',owner:'李四',bankAccount:'6228480000000000',bankName:'中国农业银行',bankCode:'ABC'}",
                NetBankCard.DataDTO.class);
        // start is static and launches from App.sApplication, so the intent is popped from the
        // application's shadow, not from an activity's.
        AddBankCardActivity.start(card);
        Intent intent = shadowOf(App.sApplication).getNextStartedActivity();
        AddBankCardActivity change = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        assertEquals("修改银行卡信息", text(change.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("李四", text(change.getWindow().getDecorView(), R.id.et_name));
    }

    @Test
    public void eachEmptyRequiredFieldIsNamed() {
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        View root = add.getWindow().getDecorView();
        // Each row pairs the toast expected after tapping tv_add with the field filled just before
        // the tap. This shows the checks run in a fixed order and report only the first empty
        // field. With all fields empty the bank branch is named; after et_bank_name is filled the
        // card number is named; once et_phone is filled only the bank choice remains. et_bank_code
        // stays empty throughout and is never named in these steps.
        String[][] steps = {{"开户行不能为空", null}, {"银行卡不能为空", "et_bank_name"},
                {"姓名不能为空", "et_bank_id"}, {"手机号不能为空", "et_name"}, {"请选择银行", "et_phone"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                // Ids are looked up by name at runtime, so the table can hold plain strings; any
                // text, here '1', counts as filled.
                type(root, add.getResources().getIdentifier(step[1], "id", add.getPackageName()), "1");
            }
            click(add.findViewById(R.id.tv_add));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wrongOrStaleCodesAreRefused() throws Exception {
        AddBankCardActivity add = openFilledAddScreen(startCardScreen());
        Dialog sms = openSmsDialog(add);
        sendSms(sms);
        // An empty code is refused on the screen itself, so its toast is there at once, without a
        // request or a wait.
        commitCode(sms, "");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // the app is not told the code: the server checks it and its msg is shown
        commitCode(sms, "x");
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the add screen open for another try.
        assertFalse(add.isFinishing());

        // another request for this phone makes the code the phone got first stale
        String firstCode = server.lastSmsCode("13800000000");
        get("/api/httx-tripartite/sendSms/getAliSms_bankAccount?phone=13800000000");
        // The stale code brings the same toast as the wrong one did, so the old toast is cleared
        // first; otherwise the wait below would pass at once, without any answer to this commit.
        ShadowToast.reset();
        commitCode(sms, firstCode);
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}
