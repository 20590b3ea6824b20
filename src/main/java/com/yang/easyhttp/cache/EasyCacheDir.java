/*
 * Constants for three HTTP cache subdirectory paths and the external storage root path.
 */
package com.yang.easyhttp.cache;

import android.os.Environment;

public class EasyCacheDir {

    public static final String CACHE_SHORT_DIR = "/cache/http.cache.1";
    public static final String CACHE_MID_DIR = "/cache/http.cache.2";
    public static final String CACHE_LONG_DIR = "/cache/http.cache.3";
    /**
     * Computed once at class load and always ends with a slash.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/";

}
