/*
 * Fetches repair statistics for a user and department, passing the body's header value along, and
 * returns the StatisticsRepairBean through a MyCallBack. The call is subscribed on an RxJava IO
 * thread and its results are observed on the main thread. The Disposable reaches the callback
 * before any result, so the caller can cancel the request.
 */
package com.jalnoria.propertyproject.model.home;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.home.bean.StatisticsRepairBean;
import com.jalnoria.propertyproject.bean.home.body.StatisticsRepairBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HomeModel implements IModel.IStatisticsRepairModel {

    @Override
    public void statisticsRepiar(StatisticsRepairBody body, final MyCallBack<StatisticsRepairBean> callBack) {
        // No request map is built here; header, user id and depart id go to statisticsRepair as
        // three separate arguments.
        JsNetworkService
                .getInstance()
                .getIJsNetworkService()
                .statisticsRepair(body.getHeader(),body.getUserId(),body.getDepartId())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatisticsRepairBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull StatisticsRepairBean requestBody) {
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    // Completion alone triggers no callback, so a stream that ends without an item
                    // calls neither onSuccess nor onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
