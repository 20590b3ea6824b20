/*
 * Stand-in for RxEasyHttp's BaseExpiredInterceptor (see com.zhouyou.http.EasyHttp): a text or JSON
 * body is read without consuming it, and when the subclass finds it expired, the subclass's
 * replacement response is returned instead of the original.
 */
package com.zhouyou.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

public abstract class BaseExpiredInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (type == null || !("text".equals(type.type()) || "json".equals(type.subtype()))) {
            return response;
        }
        String bodyString = response.peekBody(Long.MAX_VALUE).string();
        if (isResponseExpired(response, bodyString)) {
            return responseExpired(chain, bodyString);
        }
        return response;
    }

    public abstract boolean isResponseExpired(Response response, String bodyString);

    public abstract Response responseExpired(Chain chain, String bodyString);
}
