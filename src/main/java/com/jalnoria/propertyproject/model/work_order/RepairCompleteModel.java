/*
 * Submits a repair order's completion data, including fees and an attachment value, to
 * getRepairComplete. The RepairCompleteBean, or a fixed error pair, goes to the caller's
 * MyCallBack on the main thread.
 */
package com.jalnoria.propertyproject.model.work_order;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairCompleteModel implements IModel.IRepairCompleteModel {
    @Override
    public void repairComplete(RepairCompleteBody body, final MyCallBack<RepairCompleteBean> callBack) {
        // Seven values go to getRepairComplete by position: header, repairId, contents,
        // confirmPay, material fee, man-hour fee and attachFile. None is checked or converted
        // here, so their order and form must match the endpoint's parameters.
        JsNetworkService.getInstance().getIJsNetworkService().getRepairComplete(body.getHeader(),
                body.getRepairId(), body.getContents(),
                body.getConfirmPay(), body.getRepairMaterialFee(), body.getRepairManHourfee(), body.getAttachFile()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RepairCompleteBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(@NonNull RepairCompleteBean repairCompleteBean) {
                callBack.onSuccess(repairCompleteBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The Throwable is dropped, so network and server errors look the same to the
                // caller.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
