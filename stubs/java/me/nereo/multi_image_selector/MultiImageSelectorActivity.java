/*
 * Stand-in for MultiImageSelectorActivity (me.nereo.multi_image_selector), which no registry
 * serves: it hands the choice to the system's image picker and returns the chosen files' paths,
 * at most "max_select_count" of them, under "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Unlike the library, which shows its own photo grid with an optional camera tile and stops
 * selection at the limit, this stub opens the system picker and trims the paths to
 * max_select_count.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("select_count_mode", 1) == 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra("max_select_count", 9);
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount() && paths.size() < max; i++) {
                    paths.add(path(data.getClipData().getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                paths.add(path(data.getData()));
            }
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        }
    }
}
