/*
 * Shows toasts with the application context. From a background thread the toast is posted to the
 * main looper, where it has to be shown. A null text becomes an empty toast instead of failing.
 */
package telvotra.net.pdf.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import telvotra.net.pdf.MyApplication;

/**
 * 提示，任何线程都可调用
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        Runnable toast = () -> Toast.makeText(MyApplication.getContext(), text == null ? "" : text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
