/* Plain stand-in for UMeng share's UMShareAPI (com.umeng.socialize): no platform sends results. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI api = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return api;
    }

    /**
     * Drops the result, unlike UMeng, which passes it to the share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
