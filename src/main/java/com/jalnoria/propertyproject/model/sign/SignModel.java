/*
 * Handles two sign requests: queryCount fetches a user's sign count for today, and saveSign posts
 * a sign record with location, house, position, picture URL and remarks. Both pass the body's
 * header value to the network service and log their request map as JSON under the SignActivity
 * tag. Both follow the same RxJava path: the request runs on an IO thread, the result arrives on
 * the main thread, the Disposable goes to the callback first, and every error becomes one fixed
 * pair of strings. The two methods share no state.
 */
package com.jalnoria.propertyproject.model.sign;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.sign.bean.SignCountBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignSaveBean;
import com.jalnoria.propertyproject.bean.sign.body.SignCountBody;
import com.jalnoria.propertyproject.bean.sign.body.SignSaveBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;
import com.jalnoria.propertyproject.util.DateFormatUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SignModel implements IModel.ISignModel {
    @Override
    public void queryCount(SignCountBody body, final MyCallBack<SignCountBean> callBack) {
        // This map is only serialized for the log line; the request itself takes the user id and
        // the date as separate arguments.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",body.getUserId());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i("SignActivity",json);
        // The date comes from the device clock at call time and is formatted by
        // DateFormatUtils.getYearMonthDayString, so a query made just after midnight asks about
        // the new day.
        JsNetworkService
                .getInstance()
                .getIJsNetworkService()
                .queryCount(body.getHeader(),body.getUserId(), DateFormatUtils.getYearMonthDayString(new Date()))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignCountBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable lets the caller cancel the count query.
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull SignCountBean requestBody) {
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped, so all failures look the same to the caller.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveSign(SignSaveBody body, final MyCallBack<SignSaveBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // The user id is sent under the key "id", not "userId" as in queryCount.
        map.put("id",body.getUserId());
        map.put("signLongitude",body.getSignLongitude());
        map.put("signLatitude",body.getSignLatitude());
        map.put("signHouse",body.getSignHouse());
        map.put("signPosition",body.getSignPosition());
        map.put("signPicUrl",body.getSignPicUrl());
        map.put("signRemarks",body.getSignRemarks());
        // The JSON string is built only for the Log.i call; the map object itself is what saveSign
        // sends.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i("SignActivity",json);
        // Header and map are sent together, and the response comes back on the main thread as a
        // SignSaveBean.
        JsNetworkService
                .getInstance()
                .getIJsNetworkService()
                .saveSign(body.getHeader(),map)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignSaveBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable reaches the callback before any result and lets the
                        // caller cancel the save.
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull SignSaveBean requestBody) {
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As in queryCount, the Throwable is discarded, and the caller gets only
                        // the fixed error pair.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    // Completion without an item triggers no callback at all.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
