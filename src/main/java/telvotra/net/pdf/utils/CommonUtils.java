/*
 * Stateless helpers: manifest metadata lookup, installed-app and connectivity checks, and
 * conversion between date text and millisecond timestamps in the China locale. Each date call
 * builds its own SimpleDateFormat, so no formatter is shared between calls.
 */
package telvotra.net.pdf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import telvotra.net.pdf.Interface.LoginImp;

/**
 * 常用工具
 */
public class CommonUtils {

    public static String getApplicationMetadata(Context context, String metaDataKey) {
        // Delegates the lookup to LoginImp.
        return LoginImp.getApplicationMetadata(context, metaDataKey);
    }

    //渠道号
    public static String getChannelName(Context context) {
        return getApplicationMetadata(context, "UMENG_CHANNEL");
    }

    //是否安装了QQ
    public static boolean isQQClientAvailable(Context context) {
        try {
            // A presence check only: flag 0 asks for no extra package details, and a missing
            // package throws NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //日期转毫秒时间戳，无法解析时返回 -1
    public static long getTimeStamp(String date, String pattern) {
        try {
            // Parsing uses the device's default time zone. Only ParseException maps to -1; an
            // invalid pattern throws IllegalArgumentException, and a null date throws
            // NullPointerException.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String timestampToDate(long time) {
        // Formats in the default time zone, so the same timestamp reads differently on devices set
        // to different zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String timestampToDateWithOutSecond(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
