/*
 * Opens a document in FileDisplayActivity only when storage read and write permissions are already
 * held. Otherwise it requests them with code 10086 and returns without opening anything.
 */
package telvotra.net.pdf.utils.newutil;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

import telvotra.net.pdf.activity.FileDisplayActivity;

public class FileDisplayUtils {
    /**
     * 加载指定地址的doc的view
     *
     * @param activity
     */
    public static void displayDocUrl(Activity activity, String docUrl) {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // After the grant, the caller must call displayDocUrl again; this path never shows the
            // document itself.
            EasyPermissions.requestPermissions(activity, "需要访问手机存储权限！", 10086, perms);
        } else {
            FileDisplayActivity.show(activity, docUrl);
        }
    }


}
