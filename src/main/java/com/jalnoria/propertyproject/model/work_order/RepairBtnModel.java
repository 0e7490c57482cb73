/*
 * Fetches the RepairBtnBean for one user from the getRepairBtn endpoint and forwards it, or a
 * fixed error pair, to the caller's MyCallBack on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairBtnModel implements IModel.IRepairBtnModel {
    @Override
    public void repairBtn(RepairBtnBody body, final MyCallBack<RepairBtnBean> callBack) {
        // Only the header and userId from the body are sent; the call runs on the IO scheduler,
        // and throttleFirst drops any repeat result within one second.
        JsNetworkService.getInstance().getIJsNetworkService().getRepairBtn(body.getHeader(), body.getUserId()).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairBtnBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The Disposable goes to the caller first, so it can cancel the request before a
                // result arrives.
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairBtnBean repairBtnBean) {
                callBack.onSuccess(repairBtnBean);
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
}
