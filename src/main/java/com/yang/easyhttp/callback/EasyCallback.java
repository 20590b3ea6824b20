/*
 * Generic over T, the type that convert returns from a raw response string and that onSuccess
 * receives.
 */
package com.yang.easyhttp.callback;

/**
 * Description: http请求回调类<BR>
 */
public interface EasyCallback<T> {

    void onStart();

    void onSuccess(T response);

    void onFailure(Throwable error, String msg);

    void onFinish();

    T convert(String rowResponse) throws Exception;

}
