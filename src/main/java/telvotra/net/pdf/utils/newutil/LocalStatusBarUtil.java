/*
 * Forwards to StatusBarUtil.setStatusBar with the same arguments, so both give identical results
 * and changes there apply here too.
 */
package telvotra.net.pdf.utils.newutil;

import android.app.Activity;

import telvotra.net.pdf.utils.StatusBarUtil;

/**
 * 沉浸式状态栏，同 StatusBarUtil
 */
public class LocalStatusBarUtil {

    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        StatusBarUtil.setStatusBar(activity, useThemeStatusBarColor, withoutUseStatusBarColor);
    }
}
