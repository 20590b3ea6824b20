/*
 * Stand-in for RxEasyHttp's CallBack (see com.zhouyou.http.EasyHttp). The result type is read
 * from the subclass's type argument, as in new SimpleCallBack<LoginModel>() { ... }.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBack<T> {
    protected Disposable disposable;

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    public void attach(Disposable disposable) {
        this.disposable = disposable;
    }

    public Type getType() {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
