/*
 * Plain stand-in for UMeng's analytics SDK, an analytics service that is not rebuilt here: page
 * starts and ends are accepted and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Drops the call, unlike UMeng's agent, which records sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
