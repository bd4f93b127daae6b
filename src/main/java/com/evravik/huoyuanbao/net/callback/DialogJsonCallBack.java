/*
 * Wraps a JsonCallback request in a loading dialog. onStart builds and shows the dialog, onFinish
 * dismisses it, and parsing stays with JsonCallback.
 */
package com.evravik.huoyuanbao.net.callback;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.util.DialogUtils;
import com.lzy.okgo.request.Request;

/**
 * A JsonCallback that shows the loading dialog while the request runs.
 */
public abstract class DialogJsonCallBack<T> extends JsonCallback<T> {

    private final Context context;
    private MaterialDialog dialog;

    /**
     * Takes whichever activity is on top when the callback is built, so build it on the screen
     * that should carry the dialog.
     */
    public DialogJsonCallBack() {
        this(ActivityUtils.getTopActivity());
    }

    public DialogJsonCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(Request<T> request) {
        dialog = DialogUtils.getLoadingMaterialDialog(context);
        // The null check lets the request go on without a dialog when none could be built.
        if (dialog != null) dialog.show();
    }

    @Override
    public void onFinish() {
        // isShowing guards against dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
