/*
 * Asks the network service for the newest app version, given the OS and current version from the
 * body, and returns the NewVersionBean through a MyCallBack. The request runs on an IO thread and
 * the results arrive on the main thread. Any failure becomes the same fixed error pair that the
 * other models use.
 */
package com.jalnoria.propertyproject.model.login;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.login.NewVersionBean;
import com.jalnoria.propertyproject.bean.login.NewVersionBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NewVersionModel implements IModel.INewVersionModel {
    @Override
    public void getNewVersion(NewVersionBody body, final MyCallBack<NewVersionBean> callBack) {
        // throttleFirst keeps the first item and drops any others within one second; both body
        // values are passed through as they are.
        JsNetworkService
                .getInstance()
                .getIJsNetworkService()
                .getNewVersion(body.getOs(),body.getVer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewVersionBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable reaches the callback before onSuccess or onError can run.
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull NewVersionBean requestBody) {
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is discarded, so the caller cannot tell a timeout from a
                        // parse failure.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
