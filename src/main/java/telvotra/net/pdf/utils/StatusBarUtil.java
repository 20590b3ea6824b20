/*
 * Makes content draw under the status bar and sets the bar's colour and text shade. Colour changes
 * need Lollipop or later and text shade needs Marshmallow or later, so older devices are left
 * untouched.
 */
package telvotra.net.pdf.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import telvotra.net.pdf.R;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * @param useThemeStatusBarColor   是否用主题色作状态栏颜色
     * @param withoutUseStatusBarColor 是否保留状态栏原有颜色
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays content out behind the status bar while
            // keeping inset sizes steady.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemeStatusBarColor) {
                window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
            } else if (!withoutUseStatusBarColor) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    //状态栏文字：true 深色，false 浅色
    public static void setStatusTextColor(boolean darkText, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Starts from the current flags, so the layout flags set by setStatusBar survive.
            int flags = decor.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing only the light-status bit switches to light text without touching other
                // bits.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
