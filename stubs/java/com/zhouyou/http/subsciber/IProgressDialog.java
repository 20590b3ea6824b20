/* Stand-in for RxEasyHttp's IProgressDialog (see com.zhouyou.http.EasyHttp): supplies the dialog. */
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
