/*
 * Builds weekly-plan save, edit and lookup requests from body objects, sends them through the
 * JsNetworkService singleton, and reports results to a MyCallBack. Save and edit share one map
 * layout: both plan lists are turned into JSON text, type is fixed, and imageUrl is sent only when
 * non-empty; edit adds the record id. The lookups pass body fields as direct arguments. Every call
 * adds the body's header, runs on the io scheduler, and delivers the Disposable, the parsed bean
 * or a fixed error pair on the main thread. No state is kept between calls.
 */
package com.jalnoria.propertyproject.model.day_week;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.WeeklyLogIdBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.GetThisWeekPlanBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.body.GetThisWeekPlanBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.body.WeekLogBody;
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

/**
 * There are no fields, so saves, edits and lookups share nothing and can run in any order or at
 * the same time.
 */
public class WeekLogModel implements IModel.IWeekLogModel {

    @Override
    public void saveWeek(WeekLogBody body, MyCallBack<SaveDayLogBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // Both plan lists are sent as text rather than as lists. Gson turns each one into a JSON
        // string under a key ending in Str, so an empty list becomes [] and a null list becomes
        // the text null.
        map.put("thisWeekListStr",new Gson().toJson(body.getThisWeekList()));
        map.put("nextWeekListStr",new Gson().toJson(body.getNextWeekList()));
        map.put("workSummary",body.getWorkSummary());
        map.put("workElse",body.getWorkElse());
        map.put("remarks",body.getRemarks());
        map.put("userId",body.getUserId());
        // type is always 2 for a weekly save; no value from the body is used for it.
        map.put("type",2);
        // An image is attached only when imageUrl is neither null nor empty. Otherwise the key is
        // absent from the map.
        if (body.getImageUrl()!=null && !body.getImageUrl().equals("")){
            map.put("imageUrl",body.getImageUrl());
        }
        // The whole map, including the already-encoded list strings, is logged under tag testMap.
        Log.i("testMap",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().saveWeek(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDayLogBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull SaveDayLogBean saveDayLogBean) {
                        // A weekly save answers with the same SaveDayLogBean type the daily save
                        // uses.
                        callBack.onSuccess(saveDayLogBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is ignored and the fixed code plus the fixed message go to
                        // the callback.
                        callBack.onError("Server Error","\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void weeklyLogId(WeeklyLogIdBody body, MyCallBack<WeeklyLogIdBean> callBack) {
        // This calls getWeekById with the header, record id and userId as separate arguments.
        // Nothing is logged and no map is built.
        JsNetworkService.getInstance().getIJsNetworkService().getWeekById(body.getHeader(),body.getId(),body.getUserId())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeeklyLogIdBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull WeeklyLogIdBean weeklyLogIdBean) {
                        // The weekly record is forwarded as WeeklyLogIdBean, unchecked.
                        callBack.onSuccess(weeklyLogIdBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error","\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void editWeek(WeekLogBody body, MyCallBack<SaveDayLogBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // The lists are encoded exactly as in saveWeek, so a body that saves correctly also edits
        // correctly.
        map.put("thisWeekListStr",new Gson().toJson(body.getThisWeekList()));
        map.put("nextWeekListStr",new Gson().toJson(body.getNextWeekList()));
        map.put("workSummary",body.getWorkSummary());
        map.put("workElse",body.getWorkElse());
        map.put("remarks",body.getRemarks());
        map.put("userId",body.getUserId());
        map.put("type",2);
        // Only editWeek puts the body's id. saveWeek ignores it even though both take a
        // WeekLogBody, so a save never targets an existing record through this key.
        map.put("id",body.getId());
        if (body.getImageUrl()!=null && !body.getImageUrl().equals("")){
            map.put("imageUrl",body.getImageUrl());
        }
        Log.i("testMap",new Gson().toJson(map));
        // The edit goes to its own endpoint with the header beside the map, on the same throttled
        // chain.
        JsNetworkService.getInstance().getIJsNetworkService().editWeek(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDayLogBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull SaveDayLogBean saveDayLogBean) {
                        callBack.onSuccess(saveDayLogBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error","\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getThisWeekPlan(GetThisWeekPlanBody body, MyCallBack<GetThisWeekPlanBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // This map exists only for the log line. The call below sends userId as a direct argument.
        map.put("userId",body.getUserId());
        Log.i("testMap",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().getThisWeekPlan(body.getHeader(),body.getUserId())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetThisWeekPlanBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetThisWeekPlanBean getThisWeekPlanBean) {
                        // The current week's plan reaches the callback as GetThisWeekPlanBean, on
                        // the main thread.
                        callBack.onSuccess(getThisWeekPlanBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure fetching the plan produces the same fixed error pair as
                        // every other method here.
                        callBack.onError("Server Error","\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
