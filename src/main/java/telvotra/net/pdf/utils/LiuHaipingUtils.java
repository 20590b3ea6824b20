/*
 * Asks vendor system classes, loaded by reflection through the context's class loader, about a
 * screen notch. When a class or method is missing or the call fails, each check falls back to
 * false or a zero size.
 */
package telvotra.net.pdf.utils;

import android.content.Context;

/**
 * 刘海屏、水滴屏判断（华为、vivo 的系统接口，其它机型返回 false）
 */
public class LiuHaipingUtils {

    public static boolean hasNotchInScreen(Context context) {
        Object result = call(context, "com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen");
        // Boolean.TRUE.equals also turns a null result from a failed call into false.
        return Boolean.TRUE.equals(result);
    }

    //刘海的宽和高，单位像素
    public static int[] getNotchSize(Context context) {
        Object result = call(context, "com.huawei.android.util.HwNotchSizeUtil", "getNotchSize");
        // Anything but an int array, including null, gives {0, 0}.
        return result instanceof int[] ? (int[]) result : new int[]{0, 0};
    }

    public static boolean isVoioScreenHasGroove(Context context) {
        try {
            Class<?> ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            // The static method is invoked with the class object as its receiver, which reflection
            // ignores for static methods.
            return (boolean) ftFeature.getMethod("isFeatureSupport", int.class).invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            return false;
        }
    }

    private static Object call(Context context, String className, String method) {
        try {
            Class<?> util = context.getClassLoader().loadClass(className);
            // Only no-argument static methods can be reached this way.
            return util.getMethod(method).invoke(util);
        } catch (Exception e) {
            return null;
        }
    }
}
