/*
 * Typed wrappers over private SharedPreferences files, opened by file name on each call. Writes
 * use apply, so they update memory at once and reach disk in the background without reporting
 * failure. Reads return the given default when the key is missing.
 */
package telvotra.net.pdf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import telvotra.net.pdf.MyApplication;

/**
 * SharedPreferences 读写
 */
public class SPUtils {

    private static SharedPreferences sp(Context context, String fileName) {
        // Android caches preferences by name, so reopening on each call reuses the same instance.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        sp(context, fileName).edit().putString(key, value).apply();
    }

    //存入默认文件 SPManager.SP_FILE_NAME
    public static void putString(String key, String value) {
        // Needs MyApplication.getContext to be ready, since it supplies the context.
        putString(MyApplication.getContext(), SPManager.SP_FILE_NAME, key, value);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return sp(context, fileName).getString(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        sp(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        // Reading a key stored with another type throws ClassCastException, for example getBoolean
        // on a key written by putString.
        return sp(context, fileName).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        sp(context, fileName).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        return sp(context, fileName).getInt(key, defValue);
    }

    public static void clearAll(Context context, String fileName) {
        // Removes every key in that one file; other files are untouched.
        sp(context, fileName).edit().clear().apply();
    }
}
