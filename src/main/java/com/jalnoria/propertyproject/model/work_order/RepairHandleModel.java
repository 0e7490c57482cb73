/*
 * Builds a body map from a RepairHandleBody, logs it, posts it to getRepairHandle, and reports the
 * RepairHandleBean or a fixed error pair to the caller's MyCallBack on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RepairHandleModel implements IModel.IRepairHandleModel {
    @Override
    public void repairHandle(RepairHandleBody body, final MyCallBack<RepairHandleBean> callBack) {
        // Body map with eight keys; the body's id is sent under userId, while the other keys keep
        // their getter's name.
        Map<String, Object> map = new HashMap<>();
        map.put("repairId", body.getRepairId());
        map.put("userId", body.getId());
        map.put("userName", body.getUserName());
        map.put("mobile", body.getMobile());
        map.put("realName", body.getRealName());
        map.put("phone", body.getPhone());
        map.put("projectName", body.getProjectName());
        map.put("createBy", body.getCreateBy());
        // Logs the whole map as JSON under testHandle; with a HashMap the key order in the log is
        // not fixed.
        Log.i("testHandle", new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().getRepairHandle(body.getHeader(), map)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairHandleBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Giving the Disposable to the caller lets it cancel the request before a result
                // arrives.
                callBack.onDispose(d);
            }

            @Override
            public void onNext(RepairHandleBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not forwarded, so every failure looks the same to the caller.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
