/*
 * Sends a repair order's id, contents and status to the getRepairClose endpoint and reports the
 * RepairCloseBean, or a fixed error pair, to the caller's MyCallBack on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairCloseModel implements IModel.IRepairCloseModel {
    @Override
    public void repairClose(RepairCloseBody body, final MyCallBack<RepairCloseBean> callBack) {
        // Header, repairId, contents and status are passed by position, so their order must match
        // getRepairClose's parameter list.
        JsNetworkService.getInstance().getIJsNetworkService().getRepairClose(body.getHeader(),
                body.getRepairId(), body.getContents(), body.getStatus()).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairCloseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairCloseBean repairCloseBean) {
                callBack.onSuccess(repairCloseBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any failure, whatever its cause, reaches the caller as the same "Server Error"
                // pair.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            // Nothing is reported on completion; onSuccess has already delivered the result.
            @Override
            public void onComplete() {

            }
        });
    }
}
