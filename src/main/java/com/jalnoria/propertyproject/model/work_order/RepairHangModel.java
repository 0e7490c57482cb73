/*
 * Sends two repair-order requests that share RepairHangBody as input and RepairHangBean as result.
 * repairHang posts a content text with the repair id, and repairHangUP calls a separate endpoint
 * with the repair id alone. Both run on the IO scheduler with a one-second throttleFirst and
 * report to the caller's MyCallBack on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairHangModel implements IModel.IRepairHangModel {
    @Override
    public void repairHang(RepairHangBody body, final MyCallBack<RepairHangBean> callBack) {
        // Header, repairId and content are passed by position to getRepairHang.
        JsNetworkService.getInstance().getIJsNetworkService().getRepairHang(body.getHeader(),
                body.getRepairId(), body.getContent()).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairHangBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairHangBean repairHangBean) {
                callBack.onSuccess(repairHangBean);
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
     * Reads only the header and repairId; any content set on the body is not sent.
     */
    public void repairHangUP(RepairHangBody body, final MyCallBack<RepairHangBean> callBack) {
        JsNetworkService.getInstance().getIJsNetworkService().getRepairHangUP(body.getHeader(), body.getRepairId())
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairHangBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(RepairHangBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // As in repairHang, the cause is dropped and the caller gets the "Server Error"
                // pair.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            // Completion is not reported; the caller learns the outcome only from onSuccess or
            // onError.
            @Override
            public void onComplete() {

            }
        });
    }
}
