/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions), served only as AndroidX builds whose
 * resources clash with the support library: checks permissions, and asks for them, first showing
 * the rationale when the system says one is due.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // EasyPermissions skips asking when all are granted; this stub still asks the system.
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity).setMessage(rationale)
                        .setPositiveButton("确定", (dialog, which) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                        .setNegativeButton("取消", null).show();
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
