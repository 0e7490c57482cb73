/*
 * Loads two views of one repair order from the server, its detail and its full status list, both
 * taken from a RepairDetailBody. Each method issues one request on the IO scheduler and drops
 * repeat results within one second. It hands the caller the Disposable first, then delivers the
 * bean or a fixed "Server Error" pair to MyCallBack on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairAllStatusBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairDetailModel implements IModel.IRepairDetailModel, IModel.IRepairAllStatusModel {
    @Override
    public void repairDetail(RepairDetailBody body, final MyCallBack<RepairDetailBean> callBack) {
        // The detail lookup sends userId along with repairId, while repairAllStatus below sends
        // repairId alone.
        JsNetworkService.getInstance().getIJsNetworkService().getRepairDetail(body.getHeader(), body.getRepairId(), body.getUserId())
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairDetailBean repairDetailBean) {
                callBack.onSuccess(repairDetailBean);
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
     * Reuses RepairDetailBody but reads only its header and repairId; any userId on the body is
     * ignored here.
     */
    @Override
    public void repairAllStatus(RepairDetailBody body, final MyCallBack<RepairAllStatusBean> callBack) {
        JsNetworkService.getInstance().getIJsNetworkService().getRepairAllStatus(body.getHeader(), body.getRepairId())
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairAllStatusBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(RepairAllStatusBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // The error cause is not forwarded, the same as in repairDetail.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            // Empty: completion after onNext needs no separate signal to the caller.
            @Override
            public void onComplete() {

            }
        });
    }
}
