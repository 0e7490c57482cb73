/*
 * Wraps three repair-order requests. One sends a status, user and before-picture for a repair, one
 * looks up data by department and user, and one posts a rejection as a body map. The rejection
 * reuses RepairGuyBean as its result type. Each runs on the IO scheduler and drops repeat results
 * within one second. Each hands its Disposable to the caller first, then ends in onSuccess with
 * the bean or onError with a fixed "Server Error" pair on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import android.util.Log;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairRejectedBody;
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

public class RepairGuyModel implements IModel.IRepairGuyModel, IModel.IRepairDepartModel {
    @Override
    public void repairGuy(RepairGuyBody body, final MyCallBack<RepairGuyBean> callBack) {
        // Four body values follow the header by position; beforePicture is passed as the body
        // holds it, with no upload or compression done here.
        JsNetworkService.getInstance().getIJsNetworkService().getRepairGuy(body.getHeader(),
                body.getRepairId(), body.getStatus(), body.getUserId(), body.getBeforePicture()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairGuyBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairGuyBean repairGuyBean) {
                callBack.onSuccess(repairGuyBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes a RepairGuyBody like repairGuy but reads only its header, departId and userId.
     */
    @Override
    public void repairDepart(RepairGuyBody body, final MyCallBack<RepairDepartBean> callBack) {
        // The department id is logged before it is sent, so each lookup leaves one testDepart
        // entry.
        Log.i("testDepart", body.getDepartId());
        JsNetworkService.getInstance().getIJsNetworkService().getRepairDepart(body.getHeader(),
                body.getDepartId(), body.getUserId()).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairDepartBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairDepartBean repairDepartBean) {
                callBack.onSuccess(repairDepartBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts a rejection as a body map; its result type is RepairGuyBean, the same as repairGuy.
     */
    @Override
    public void repairRejected(RepairRejectedBody body, final MyCallBack<RepairGuyBean> callBack) {
        // Guy fields are renamed to the server's keys: guyContents goes under contents, guyId
        // under userId and guyName under userName.
        Map<String, Object> map = new HashMap<>();
        map.put("repairId", body.getRepairId());
        map.put("contents", body.getGuyContents());
        map.put("userId", body.getGuyId());
        map.put("userName", body.getGuyName());
        JsNetworkService.getInstance().getIJsNetworkService().getRepairRejected(body.getHeader(), map)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairGuyBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(RepairGuyBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // Failures of any kind are reported as the same error pair; the cause is dropped.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
