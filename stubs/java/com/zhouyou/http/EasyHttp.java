/*
 * Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http), the fork the app was built with, which no
 * registry serves. Only the members the app calls: a base URL, interceptors and sticky common
 * headers on one shared OkHttp client, and POST requests run with RxJava (see PostRequest).
 */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static EasyHttp instance;
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private OkHttpClient client;
    private HttpUrl baseUrl;

    /** A new application gets a fresh client, so settings of an earlier one do not pile up. */
    public static synchronized void init(Application application) {
        // Drops every earlier setting here, unlike RxEasyHttp, whose init only keeps the
        // application.
        instance = new EasyHttp();
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = HttpUrl.get(url);
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        client = null;
        return this;
    }

    /** Merged into the headers of every later request; a key set again replaces the old value. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.headersMap);
        return this;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    /** Relative paths resolve against the base URL; absolute URLs are used as they are. */
    public HttpUrl url(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        return absolute != null ? absolute : baseUrl.resolve(url);
    }

    public synchronized Headers headers() {
        return Headers.of(commonHeaders);
    }
}
