/*
 * Turns a list of image paths into compressed multipart parts and posts them to the server, with
 * one method for each upload endpoint. Both methods run the same steps. They keep only local
 * paths, compress each file, wrap it as a "files" form part in the list field, and send the list
 * on an IO thread. The single result, or one fixed error pair, then goes to the caller's
 * MyCallBack on the Android main thread, after the caller has first received the Disposable
 * through onDispose.
 */
package com.jalnoria.propertyproject.model.up_iamge;

import android.annotation.SuppressLint;

import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.IModel;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpImageModel implements IModel.IUpImageModel {
    /**
     * Parts for the upload in progress; each call replaces it with a fresh list before filling it,
     * so parts built by an earlier call are not resent.
     */
    private List<MultipartBody.Part> list;

    /**
     * Compresses and uploads through the upImage endpoint; an empty image list, or one holding
     * only skipped entries, still sends a request with no parts.
     */
    @SuppressLint("CheckResult")
    @Override
    public void upImage(UpImageBody body, final MyCallBack<UpImageBean> callBack) {
        list = new ArrayList<>();
        for (int i = 0; i < body.getImageList().size(); i++) {
            // Entries equal to "0" or containing "http" are skipped, so only local files are
            // compressed and sent; for example ["0", "/sdcard/a.jpg"] yields one part.
            if (!body.getImageList().get(i).equals("0") && !body.getImageList().get(i).contains("http")) {
                File file = new File(body.getImageList().get(i));
                File newFile;
                try {
                    // If a file fails to compress, the error is printed, the caller is told through
                    // onError and no request goes out.
                    newFile = new Compressor(body.getContext()).compressToFile(file);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                    // Each part uses form field "files" and takes its file name and content from
                    // the compressed copy, not from the path in the list.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("files", newFile.getName(), requestBody);
                    list.add(part);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onError("Compress Error", "网络异常，请稍后再试");
                    // Returning here also drops the parts already built for earlier entries, so a
                    // partial batch is never sent.
                    return;
                }
            }
        }
        // throttleFirst passes the first result and drops any other that arrives within one
        // second; the request runs on the IO scheduler and every callback below runs on the main
        // thread.
        JsNetworkService.getInstance().getIJsNetworkService().upImage(body.getHeader(), list)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpImageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(UpImageBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so every failure reaches the caller as the same
                // "Server Error" pair.
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Same filtering, compression and early return as upImage, but the parts go to the uploadFile
     * endpoint, still typed image/jpg for every file.
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadFile(UpImageBody body, final MyCallBack<UpImageBean> callBack) {
        list = new ArrayList<>();
        for (int i = 0; i < body.getImageList().size(); i++) {
            if (!body.getImageList().get(i).equals("0") && !body.getImageList().get(i).contains("http")) {
                File file = new File(body.getImageList().get(i));
                File newFile;
                try {
                    newFile = new Compressor(body.getContext()).compressToFile(file);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("files", newFile.getName(), requestBody);
                    list.add(part);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onError("Compress Error", "网络异常，请稍后再试");
                    return;
                }
            }
        }
        JsNetworkService.getInstance().getIJsNetworkService().uploadFile(body.getHeader(), list)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpImageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callBack.onDispose(d);
            }

            @Override
            public void onNext(UpImageBean o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError("Server Error", "网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
