/*
 * Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing), not served: keeps the screen size
 * and density that its scanner views are laid out with.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static int screenWidth, screenHeight;
    public static float density;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
