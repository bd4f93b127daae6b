/*
 * Builds and shows the app's dialogs: a centred loading dialog, a full-width bottom sheet with
 * text and a checkbox, a card showing an order record's QR code, an auth-code entry with a
 * 60-second resend countdown, and a two-action dialog that shows a code. Each show method inflates
 * its own layout, finds views by id, and wires click listeners that pass the user's choice back
 * through one of the nested callback interfaces. The loading dialog is returned unshown for the
 * caller to show and dismiss, while every other method shows its dialog itself and returns
 * nothing. No state is kept between calls.
 */
package com.evravik.huoyuanbao.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.model.OrderRsp;

public class DialogUtils {

    /**
     * Builds the loading dialog but does not show it, so the caller must call show() and later
     * dismiss(). If building throws, the stack trace is printed and null is returned, so callers
     * should check the result before use.
     */
    public static MaterialDialog getLoadingMaterialDialog(Context ctx) {
        MaterialDialog dialog = null;
        try {
            // The false argument tells material-dialogs not to wrap the custom layout in a scroll
            // view.
            dialog = new MaterialDialog.Builder(ctx).customView(R.layout.dialog_loading, false).build();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);

                window.setWindowAnimations(R.style.dialog_scale_anim);

                // An empty ColorDrawable is transparent, so the default window frame disappears
                // and only the custom layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;

    }

    /**
     * The tap on the order view passes the checkbox to itc so the callback can read whether it is
     * ticked. The tap does not dismiss the sheet, so it closes only on an outside touch or the
     * back key.
     */
    public static void showBottomDialog(Context context, String s, onOrderJie itc) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_share, null);
        bottomDialog.setContentView(contentView);
        TextView content = contentView.findViewById(R.id.tv_content);
        CheckBox check = contentView.findViewById(R.id.cb_check);
        TextView tvOrder = contentView.findViewById(R.id.tv_order);
        // Html.fromHtml ignores raw newlines, so each "\n" is first turned into a br tag; for
        // example "A\nB" shows on two lines.
        String stringHtml = s.replace("\n", "<br />").replace(" ", " ");
        content.setText(Html.fromHtml(stringHtml));
        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itc != null) {
                    itc.orderJie(check);
                }
            }
        });
        // This must follow setContentView, which gives the view its layout params. The width is
        // then forced to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Anchors the window to the bottom edge of the screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * The QR image is loaded asynchronously by Glide from the record's URL, so the card can appear
     * before the image does. There is no close button, so how it closes depends on the Dialog
     * defaults and the alert_dialog style.
     */
    public static void showQCodeDialog(Context context, OrderRsp.DataDTO.RecordsDTO item) {
        Dialog dialog = new Dialog(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_dcode, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView code = view.findViewById(R.id.iv_code);
        TextView name = view.findViewById(R.id.tv_name);
        TextView send01 = view.findViewById(R.id.tv_send01);
        TextView send02 = view.findViewById(R.id.tv_send02);
        TextView receive01 = view.findViewById(R.id.tv_receive01);
        TextView receive02 = view.findViewById(R.id.tv_receive02);
        Glide.with(context).load(item.getQrcodeUrl()).into(code);
        name.setText(item.getCustomerName());
        send01.setText(item.getSendCityName());
        send02.setText(item.getSendProvinceName());
        receive01.setText(item.getReceiveCityName());
        receive02.setText(item.getReceiveProvinceName());

        dialog.show();

    }

    /**
     * Tapping the send text calls action.send() and starts the resend countdown. Commit hands the
     * dialog and the typed code to action.finish, and cancel only dismisses.
     */
    public static void onBankCardSendSMS(Context context, String phone, Action action) {
        Dialog dialog = new Dialog(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_authcode, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvHint = view.findViewById(R.id.tv_hint);
        TextView pwdTitle = view.findViewById(R.id.pwd_title);
        EditText etAuthcode = view.findViewById(R.id.et_authcode);
        TextView tvSendSMS2 = view.findViewById(R.id.tv_sendSMS2);
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button commit = view.findViewById(R.id.btn_commit);
        tvHint.setText("手机号：" + phone);
        tvSendSMS2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.send();
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("验证码已发送至手机号：" + phone);
                // The countdown runs 60 000 ms and ticks every 1000 ms. Integer division turns,
                // for example, 59 400 ms left into "59s". When it finishes, the send text is
                // re-enabled and changed to the retry prompt.
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The first tick arrives right after start(), so the send text is locked
                        // almost at once and repeated taps cannot start a second timer in the
                        // meantime.
                        tvSendSMS2.setClickable(false);
                        tvSendSMS2.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvSendSMS2.setClickable(true);
                        tvSendSMS2.setText("重新获取");
                        tvHint.setText("未收到验证码可点击重新获取");
                    }
                }.start();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here. finish receives it so the callback decides
                // when to close, for example keeping it open after a wrong code.
                action.finish(dialog, etAuthcode.getText().toString());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Outside touches and the back key are both turned off, so only the cancel button or the
        // finish callback can close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Each action calls the optional callback and then dismisses, so with a null carIf either tap
     * just closes the dialog.
     */
    public static void onCheckCar(Context context, String code, onCarIf carIf) {
        Dialog dialog = new Dialog(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_car_select, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvCode = view.findViewById(R.id.tv_code);
        TextView tvCheck = view.findViewById(R.id.tv_check);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCode.setText(code);
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carIf != null) carIf.onCheck();
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carIf != null) carIf.onSure();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * send is called on each tap of the send text. finish is called with the open dialog and the
     * entered text, which may be empty.
     */
    public interface Action {
        void send();

        void finish(Dialog dialog, String authcode);
    }

    /**
     * Receives the sheet's checkbox so the caller can read its checked state when the order view
     * is tapped.
     */
    public interface onOrderJie {
        void orderJie(CheckBox itc);
    }

    /**
     * onCheck fires from the check view and onSure from the confirm view, each just before the
     * dialog is dismissed.
     */
    public interface onCarIf {
        void onCheck();

        void onSure();
    }
}
