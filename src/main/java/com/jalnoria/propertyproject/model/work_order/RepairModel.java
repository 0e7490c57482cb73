/*
 * Fetches the repair list for one user, status and department from the network service and reports
 * the outcome through a MyCallBack. The request runs on the IO scheduler and results arrive on the
 * Android main thread. The caller receives the Disposable first, so it can cancel the call.
 */
package com.jalnoria.propertyproject.model.work_order;

import android.util.Log;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairModel implements IModel.IRepairModel {
    @Override
    public void repair(RepairBody mRepairBody, final MyCallBack<RepairListBean> callBack) {
        // throttleFirst lets through only the first item in each one-second window, so any item
        // arriving within a second of the last one passed is dropped.
        JsNetworkService.getInstance().getIJsNetworkService().getRepair(mRepairBody.getHeader(), mRepairBody.getUserId(), mRepairBody.getStatus(), mRepairBody.getDepartId())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RepairListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull RepairListBean repairBean) {
                        callBack.onSuccess(repairBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every failure maps to the same code and the same fixed user-facing
                        // message, and the real cause goes only to the log under the tag testNet.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                        Log.e("testNet", String.valueOf(e.getMessage()));
                    }

                    // Success is reported only from onNext, so nothing needs to happen when the
                    // stream completes.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
