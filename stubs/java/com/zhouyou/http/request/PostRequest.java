/*
 * Stand-in for RxEasyHttp's PostRequest (see com.zhouyou.http.EasyHttp): posts the body on an IO
 * thread and hands the result to the callback on the main thread, unwrapping the app's envelope
 * {"event","describe","data"} for model callbacks and passing the raw body to String ones.
 */
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends only the body given to requestBody, with none of RxEasyHttp's form params or cache. The
 * callback's type argument picks the parsing: String gets the raw body, and any other type gets
 * the envelope's data.
 */
public class PostRequest {
    private final String url;
    private RequestBody body;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public <T> Disposable execute(final CallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        // Without requestBody, OkHttp's post(null) throws here on the caller's thread, where
        // RxEasyHttp would post form params.
        final Request request = new Request.Builder().url(http.url(url)).headers(http.headers()).post(body).build();
        final Type type = callBack.getType();
        callBack.onStart();
        Disposable disposable = Observable.fromCallable(() -> {
            try (Response response = http.getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException("HTTP " + response.code() + " " + response.message());
                }
                return response.body().string();
            }
        }).map(raw -> type == String.class ? raw : parse(raw, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A callback that throws is not turned into onError: it fails on the main thread.
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        callBack.onSuccess((T) result);
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable error) {
                        callBack.onError(error instanceof ApiException ? (ApiException) error : new ApiException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        callBack.attach(disposable);
        return disposable;
    }

    private static Object parse(String raw, Type type) throws ApiException {
        JsonObject envelope = JsonParser.parseString(raw).getAsJsonObject();
        JsonElement data = envelope.get("data");
        if (!"SUCCESS".equals(text(envelope, "event"))) {
            throw new ApiException(text(envelope, "describe"));
        }
        if (data == null || data.isJsonNull()) {
            throw new ApiException(new NullPointerException("data is null"));
        }
        return new Gson().fromJson(data, type);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
