/*
 * Checks the permission named by the annotation on whichever method called requestPerMission,
 * looking on the object passed as target. It returns true when no annotated method matches or the
 * permission is already granted. Otherwise it starts a system request with the annotation's code
 * and returns false, so the caller has to carry on from its permission result callback.
 */
package telvotra.net.pdf.newproject;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;

import telvotra.net.pdf.Interface.NeedPerMission;

/**
 * 按调用方法上的 @NeedPerMission 检查权限：已授权返回 true，否则以注解的请求码申请并返回 false
 */
public class PerMissionUtil {

    public static boolean requestPerMission(Object target) {
        // Index 1 of the stack trace is the method that called this one, so the annotation is
        // found by that caller's name. Overloads with the same name all match, and the last
        // annotated one found wins.
        String caller = new Throwable().getStackTrace()[1].getMethodName();
        NeedPerMission need = null;
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(caller) && method.isAnnotationPresent(NeedPerMission.class)) {
                need = method.getAnnotation(NeedPerMission.class);
            }
        }
        // A target that is neither a Fragment nor a Context fails this cast with
        // ClassCastException.
        Context context = target instanceof Fragment ? ((Fragment) target).getContext() : (Context) target;
        // A caller without the annotation is treated as allowed.
        if (need == null || ContextCompat.checkSelfPermission(context, need.value()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer comes back later through the host's permission callback, tagged with
        // need.code().
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(new String[]{need.value()}, need.code());
        } else {
            ActivityCompat.requestPermissions((Activity) target, new String[]{need.value()}, need.code());
        }
        return false;
    }
}
