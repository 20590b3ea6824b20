/*
 * Starts an activity by class. When the context is not an Activity, such as the application
 * context, it adds FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from outside
 * one.
 */
package telvotra.net.pdf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class PageJump {

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
