/*
 * Sends a payment request built from a PayBody and hands the decoded PayBean, or a fixed error
 * pair, to the caller's MyCallBack on the main thread after a one-second throttle.
 */
package com.jalnoria.propertyproject.model.work_order;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.pay.PayBean;
import com.jalnoria.propertyproject.bean.pay.PayBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PayModel implements IModel.IPayModel {
    @Override
    public void pay(PayBody body, final MyCallBack<PayBean> callBack) {
        // Body map with six keys copied from PayBody; values are passed as the getters return
        // them, and HashMap keeps null values too.
        Map<String, Object> map = new HashMap<>();
        map.put("billType", body.getBillType());
        map.put("mobile", body.getMobile());
        map.put("payFee", body.getPayFee());
        map.put("payType", body.getPayType());
        map.put("repairOrder", body.getRepairOrder());
        map.put("roomId", body.getRoomId());
        // Second map holds only tenantId, fixed to "1" for every payment, and is passed as
        // getPay's first argument.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("tenantId", "1");
        // Logs the body as JSON under tag testPay; HashMap key order is not fixed, so the field
        // order in the log can vary.
        Log.i("testPay", new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().getPay(map1, map).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PayBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(PayBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // The exception is discarded and every failure maps to the "Server Error" pair.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
