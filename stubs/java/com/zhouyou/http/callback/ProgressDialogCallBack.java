/*
 * Stand-in for RxEasyHttp's ProgressDialogCallBack (see com.zhouyou.http.EasyHttp): the dialog is
 * taken once, shown when the request starts and dismissed when it ends or fails; cancelling a
 * cancellable dialog disposes the request, and then no callback fires.
 */
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final Dialog dialog;
    private final boolean isShowProgress;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.dialog = progressDialog == null ? null : progressDialog.getDialog();
        this.isShowProgress = isShowProgress;
        if (dialog != null) {
            dialog.setCancelable(isCancel);
            dialog.setOnCancelListener(d -> EasyHttp.cancelSubscription(disposable));
        }
    }

    @Override
    public void onStart() {
        if (isShowProgress && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(ApiException e) {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
