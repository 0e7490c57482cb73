/*
 * Sends a login request with the user name and an AES-encrypted password, and returns the
 * LoginBean through a MyCallBack. The password is encrypted through the shared AESOperator
 * instance before the request is built. The request then runs on an IO thread, and its result or
 * failure is delivered on the main thread.
 */
package com.jalnoria.propertyproject.model.login;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.login.LoginBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;
import com.jalnoria.propertyproject.util.AESOperator;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginModel implements IModel.ILoginModel {

    @Override
    public void login(LoginBody body, final MyCallBack<LoginBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        map.put("username",body.getUserName());

        // If encrypt throws, the exception is only printed, password stays null, and that null is
        // what getLoginData receives.
        String password = null;
        try{
            map.put("password", AESOperator.getInstance().encrypt(body.getPassword()));
            password = AESOperator.getInstance().encrypt(body.getPassword());
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            String token = "?username="+body.getUserName()+"&password="+ AESOperator.getInstance().encrypt(body.getPassword());
        }catch(Exception e){
            e.printStackTrace();
        }

        // The request takes the user name and the encrypted password as two separate arguments.
        JsNetworkService
                .getInstance()
                .getIJsNetworkService()
                .getLoginData(body.getUserName(),password)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull LoginBean requestBody) {
                        // The LoginBean is passed on unchanged, so any check of its content is up
                        // to the callback.
                        callBack.onSuccess(requestBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every error, whatever its cause, reaches the caller as one fixed pair of
                        // strings.
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
