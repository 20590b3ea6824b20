/*
 * Plain stand-in for the QQ SDK's Tencent (com.tencent.tauth), a sign-in service that is not
 * rebuilt: QQ is not installed here, so a login reports that error to its listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Always reports QQ missing, unlike the QQ SDK, which starts a login.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", null));
        return -1;
    }

    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
