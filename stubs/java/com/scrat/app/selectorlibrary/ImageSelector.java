/*
 * Stand-in for ImageSelector (com.scrat.app.selectorlibrary), which no registry serves: it picks
 * through the multi_image_selector stand-in and reads back the chosen paths.
 */
package com.scrat.app.selectorlibrary;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImageSelector {

    public static void show(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", maxCount > 1 ? 1 : 0);
        intent.putExtra("max_select_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<String> getImagePaths(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra("select_result");
        return paths == null ? new ArrayList<>() : paths;
    }
}
