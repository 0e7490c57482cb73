/*
 * Builds complaint requests from body objects and sends them through the JsNetworkService
 * singleton, delivering each result to a MyCallBack. Every method follows the same path: it copies
 * fields from the body into a map or into direct call arguments, passes the body's header
 * alongside, then subscribes one Observer that forwards the Disposable, the parsed bean or a fixed
 * error pair to the callback. The class holds no fields, so calls share no state and may be made
 * in any order. The work runs on the RxJava io scheduler and the callback runs on the Android main
 * thread.
 */
package com.jalnoria.propertyproject.model.complaint;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintByUserBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintDealBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintListBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintProgressBody;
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

/**
 * With no fields to guard, one instance can serve any number of overlapping calls, and nothing
 * from one request leaks into the next.
 */
public class ComplaintModel implements IModel.IComplaintModel {

    @Override
    public void complainList(ComplaintListBody body, MyCallBack<ComplaintListBean> callBack) {
        // The filter is the body's userId and status, put as returned. HashMap accepts null
        // values, so a null getter result still becomes a key with a null value instead of failing
        // here.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",body.getUserId());
        map.put("status",body.getStatus());
        // A fresh Gson serializes the map only for this log line under tag testPay. The request
        // below receives the map object itself, not this text.
        Log.i("testPay",new Gson().toJson(map));
        // The header travels as its own argument beside the map. throttleFirst passes the first
        // item and drops any further item that arrives within one second of it. subscribeOn moves
        // the call off the caller's thread, and observeOn brings every Observer method back to the
        // main thread.
        JsNetworkService.getInstance().getIJsNetworkService().complainList(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplaintListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The callback gets the Disposable before any result. Disposing it stops
                        // later onNext or onError calls from reaching the callback.
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ComplaintListBean complaintListBean) {
                        // The parsed bean is handed over unchanged; this method does not inspect
                        // its contents.
                        callBack.onSuccess(complaintListBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped. Any failure in the chain, whatever its cause,
                        // reaches the callback as the fixed code "Server Error" with the same
                        // fixed message string.
                        callBack.onError("Server Error", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dealComplaint(ComplaintDealBody body, MyCallBack<ComplaintDealBean> callBack) {
        // Sends complainId together with the acting user's id and name, so the server can record
        // who handled the complaint and with what contents, status and picture.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",body.getUserId());
        map.put("complainId",body.getComplainId());
        map.put("contents",body.getContents());
        map.put("userName",body.getUserName());
        map.put("status",body.getStatus());
        // picture is put whether or not it is null or empty. Unlike the imageUrl handling in the
        // log models, this key is always present in the map.
        map.put("picture",body.getPicture());

        Log.i("testPay",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().dealComplaint(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplaintDealBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ComplaintDealBean complaintDealBean) {
                        callBack.onSuccess(complaintDealBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDetailByUser(ComplaintByUserBody body, MyCallBack<ComplaintByUserBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // This sends the same userId and status pair as complainList, but to getDetailByUser, and
        // parses the reply as ComplaintByUserBean.
        map.put("userId",body.getUserId());
        map.put("status",body.getStatus());

        Log.i("testPay",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().getDetailByUser(body.getHeader(),map)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplaintByUserBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ComplaintByUserBean complaintByUserBean) {
                        callBack.onSuccess(complaintByUserBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void complaintProgress(ComplaintProgressBody body, MyCallBack<ComplaintProgressBean> callBack) {
        Map<String,Object> map = new HashMap<>();
        // This map feeds only the log line. The call below passes getComplaintId() directly as its
        // own argument, so the key name here has no effect on the request.
        map.put("complainId",body.getComplaintId());

        Log.i("testPay",new Gson().toJson(map));
        JsNetworkService.getInstance().getIJsNetworkService().complaintProgress(body.getHeader(),body.getComplaintId())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplaintProgressBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ComplaintProgressBean complaintProgressBean) {
                        // The progress bean goes to the callback as parsed, on the main thread.
                        callBack.onSuccess(complaintProgressBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
