/*
 * Requests the button list for one user and tenant from the shared network service and reports the
 * outcome through a MyCallBack. A map holding only userId is built and logged as JSON. It is then
 * sent with the tenant id as a string. The response reaches onSuccess on the Android main thread,
 * and any failure reaches onError as a fixed pair of strings.
 */
package com.jalnoria.propertyproject.model.home;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.home.bean.AppButtonBean;
import com.jalnoria.propertyproject.bean.home.body.AppButtonBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppButtonModel implements IModel.IAppButtonModel {
    @Override
    public void appButton(AppButtonBody body, final MyCallBack<AppButtonBean> callBack) {
        // The map carries only userId, while the tenant id travels as a separate string argument,
        // so an int tenant id of 7 is sent as "7".
        Map<String,Object> map = new HashMap<>();
        map.put("userId",body.getUserId());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("testMap",json);
        // throttleFirst passes the first response and drops any others that arrive within the next
        // second; the request runs on an IO thread and the observer methods run on the main
        // thread.
        JsNetworkService
                .getInstance()
                .getIJsNetworkService()
                .queryAppButtonList(String.valueOf(body.getTenantId()),map)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppButtonBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Handing out the Disposable before any result lets the caller cancel the
                        // request.
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull AppButtonBean requestBody) {
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped, so every kind of failure reaches the caller as
                        // the same two strings.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
