/*
 * Stand-in for EasyHttp's client (com.yang.easyhttp), the part of that library the first commit
 * does not hold: GET requests on OkHttp. onStart runs on the caller's thread and convert on the
 * worker thread with the raw body; onSuccess or onFailure, then onFinish, run on the main thread.
 */
package com.yang.easyhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yang.easyhttp.callback.EasyCallback;
import com.yang.easyhttp.utils.EasyConstants;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EasyHttpClient {
    private static OkHttpClient client;
    private static ExecutorService downloadExecutor;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized void init(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /** The download pool, set up once, with at most EasyConstants.MAX_THREAD_COUNT threads. */
    public static synchronized void initDownloadEnvironment(int threadCount) {
        if (downloadExecutor == null) {
            downloadExecutor = Executors.newFixedThreadPool(Math.min(Math.max(threadCount, 1), EasyConstants.MAX_THREAD_COUNT));
        }
    }

    public static <T> void get(String url, final EasyCallback<T> callback) {
        init(null);
        callback.onStart();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    T result = callback.convert(r.body().string());
                    main.post(() -> {
                        callback.onSuccess(result);
                        callback.onFinish();
                    });
                } catch (Exception e) {
                    fail(callback, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }
        });
    }

    private static void fail(final EasyCallback<?> callback, final Exception e) {
        main.post(() -> {
            callback.onFailure(e, e.getMessage());
            callback.onFinish();
        });
    }
}
