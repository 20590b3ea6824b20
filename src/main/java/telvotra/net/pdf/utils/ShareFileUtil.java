/*
 * Checks that the package com.tencent.mm is installed, showing a toast and returning if it is not.
 * It then sends the file to that app's share screen with an explicit ACTION_SEND intent.
 */
package telvotra.net.pdf.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * 通过系统分享把文件发给微信好友
 */
public class ShareFileUtil {

    public static void shareImageToWeChat(Context context, String filePath) throws Exception {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showShortToast("您尚未安装微信");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // The wildcard type lets any file through, not only images.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        context.startActivity(intent);
    }
}
