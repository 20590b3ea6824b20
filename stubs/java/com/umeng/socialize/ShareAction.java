/*
 * Plain stand-in for UMeng share's ShareAction (com.umeng.socialize), a share service that is not
 * rebuilt: no platform app is here, so a share reports that the platform is not installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Ignores the media and always fails, unlike UMeng, which opens the platform.
     */
    public void share() {
        String message = "没有安装" + platform + "客户端";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onError(platform, new Throwable(message));
        }
    }
}
