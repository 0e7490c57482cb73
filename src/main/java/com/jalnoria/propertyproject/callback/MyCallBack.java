package com.jalnoria.propertyproject.callback;

import io.reactivex.disposables.Disposable;

/**
 * Receives a typed result, an error message with a string code, or an RxJava Disposable.
 */
public interface MyCallBack<T> {
    //请求成功
    void onSuccess(T result);

    //请求失败
    void onError(String errMsg, String code);

    void onDispose(Disposable disposable);
}
