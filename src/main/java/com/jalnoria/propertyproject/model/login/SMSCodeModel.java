/*
 * Requests an SMS verification code for the mobile number taken from the body's user name and
 * reports the result through a MyCallBack. The request runs on an IO thread, the callbacks run on
 * the main thread, and every failure is reduced to one fixed pair of strings.
 */
package com.jalnoria.propertyproject.model.login;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.login.SMSCodeBean;
import com.jalnoria.propertyproject.bean.login.SMSCodeBody;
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

public class SMSCodeModel implements IModel.ISMSCodeModel {
    @Override
    public void getSMSCode(SMSCodeBody body, final MyCallBack<SMSCodeBean> callBack) {
        // The map is string-to-string: the user name is sent under "mobile", and smsmode is always
        // the fixed string "1".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", body.getUserName());
        map.put("smsmode", "1");
        // throttleFirst passes the first response and drops any others that arrive within one
        // second.
        JsNetworkService.getInstance().getIJsNetworkService()
                .getSMSCode(map)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SMSCodeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The caller receives the Disposable first and can cancel the request with
                        // it.
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull SMSCodeBean requestBody) {
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped, and the caller gets only the fixed error pair.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
