/*
 * Builds daily-log and monthly-listing requests plus comment saves from body objects, sends them
 * through the JsNetworkService singleton, and reports outcomes to a MyCallBack. Each method either
 * fills a map from the body or passes body fields as direct arguments, always adding the body's
 * header. It then subscribes an Observer that hands over the Disposable, forwards the parsed bean,
 * or maps any failure to one fixed error pair. The save and edit paths share one rule: imageUrl is
 * only sent when non-empty. The class keeps no state, so its methods can be called in any order.
 */
package com.jalnoria.propertyproject.model.day_week;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveCommentBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.DayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.DayLogIdBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.EditDayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.SaveCommentBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.SaveDayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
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
 * The class has no fields. Nothing is cached between calls, and every request is built fresh from
 * its body argument.
 */
public class DayLogModel implements IModel.IDayLogModel {

    @Override
    public void oneMonthJournal(DayLogBody body, MyCallBack<DayLogBean> callBack) {
        // Keys userId, date and type come straight from DayLogBody. oneMonthWeek below builds the
        // identical map from the same body type, and the two differ only in endpoint and result
        // type.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",body.getUserId());
        map.put("date",body.getDate());
        map.put("type",body.getType());
        // There is no log line here, unlike the save and edit methods. The header and map go
        // straight to the call, throttled to the first item per second, with work on the io
        // scheduler and callbacks on the main thread.
        JsNetworkService.getInstance().getIJsNetworkService().oneMonthJournal(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DayLogBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull DayLogBean dayLogBean) {
                        // The month's daily entries arrive as one DayLogBean and are passed on
                        // without checks.
                        callBack.onSuccess(dayLogBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error cause is discarded. Callers cannot tell a network failure from
                        // a parse failure, because both produce the same fixed pair.
                        callBack.onError("Server Error","\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void oneMonthWeek(DayLogBody body, MyCallBack<WeekLogBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // This is the same three keys as oneMonthJournal. Reusing DayLogBody means a caller can
        // feed one body to both methods to fetch daily and weekly views of the same month.
        map.put("userId",body.getUserId());
        map.put("date",body.getDate());
        map.put("type",body.getType());
        JsNetworkService.getInstance().getIJsNetworkService().oneMonthWeek(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeekLogBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull WeekLogBean weekLogBean) {
                        // The reply is parsed as WeekLogBean even though the request body is the
                        // daily type.
                        callBack.onSuccess(weekLogBean);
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
    public void saveJournal(SaveDayLogBody body, MyCallBack<SaveDayLogBean> callBack) {
        // A new entry is keyed by the user's id together with the check-in longitude, latitude and
        // position. editJournal sends the entry's id in place of userId.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",body.getUserId());
        map.put("inLongitude",body.getInLongitude());
        map.put("inLatitude",body.getInLatitude());
        map.put("inPosition",body.getInPosition());
        // imageUrl is left out of the map when it is null or empty, so the request has no imageUrl
        // key rather than a blank one; any other value is sent unchanged. The null test must come
        // first, or equals would throw on a null value.
        if (body.getImageUrl()!=null && !body.getImageUrl().equals("")){
            map.put("imageUrl",body.getImageUrl());
        }
        // name is put as given, with no empty check, unlike imageUrl just above.
        map.put("name",body.getName());

        // The map is logged under tag testLog before sending, using a new Gson for the text.
        Log.i("testLog",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().saveJournal(body.getHeader(),map)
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
                        // Save and edit both answer with SaveDayLogBean, so one callback type can
                        // handle either result.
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
    public void editJournal(EditDayLogBody body, MyCallBack<SaveDayLogBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // The entry's id replaces the userId that saveJournal sends. The location keys, name and
        // the imageUrl rule match saveJournal, so both methods must change together if one
        // changes.
        map.put("id",body.getId());
        map.put("inLongitude",body.getInLongitude());
        map.put("inLatitude",body.getInLatitude());
        map.put("inPosition",body.getInPosition());
        // The same null-then-empty check applies: an unset image leaves the existing key out
        // rather than sending an empty value.
        if (body.getImageUrl()!=null && !body.getImageUrl().equals("")){
            map.put("imageUrl",body.getImageUrl());
        }
        map.put("name",body.getName());

        Log.i("testLog",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().editJournal(body.getHeader(),map)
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
    public void getJournalById(DayLogIdBody body, MyCallBack<DayLogIdBean> callBack) {
        // No map is built and nothing is logged. The header, entry id and userId go as three
        // separate arguments, in that order.
        JsNetworkService.getInstance().getIJsNetworkService().getJournalById(body.getHeader(),body.getId(),body.getUserId())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DayLogIdBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull DayLogIdBean dayLogIdBean) {
                        // The single entry comes back as DayLogIdBean and is forwarded as is.
                        callBack.onSuccess(dayLogIdBean);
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
    public void saveComment(SaveCommentBody body, MyCallBack<SaveCommentBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // content, topicId, topicType and userId are all put as given. There is no empty check
        // here, so an empty comment is sent as it is.
        map.put("content",body.getContent());
        map.put("topicId",body.getTopicId());
        map.put("topicType",body.getTopicType());
        map.put("userId",body.getUserId());

        Log.i("testLog",new Gson().toJson(map));
        // The header goes separately from the map, following the same throttled io-to-main-thread
        // chain as the other methods.
        JsNetworkService.getInstance().getIJsNetworkService().saveComment(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveCommentBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull SaveCommentBean saveCommentBean) {
                        callBack.onSuccess(saveCommentBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As elsewhere, every failure collapses into the fixed "Server Error"
                        // pair, with the Throwable unused.
                        callBack.onError("Server Error","\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
