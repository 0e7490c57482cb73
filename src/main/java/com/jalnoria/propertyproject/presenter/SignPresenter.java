/*
 * Handles sign-in records: querying a user's sign count and saving a new sign entry. A saved entry
 * carries longitude, latitude, house, position, picture URL and remarks. Both methods share one
 * SignModel and one ISignView. Unlike the repair presenters, this one reports failures through a
 * two-argument showToast that also carries a number. A failed reply passes bean.getCode(), while a
 * transport error passes -1 instead of its string code.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.sign.bean.SignCountBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignSaveBean;
import com.jalnoria.propertyproject.bean.sign.body.SignCountBody;
import com.jalnoria.propertyproject.bean.sign.body.SignSaveBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.sign.SignModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

/**
 * 描述 签到
 */

public class SignPresenter {
    private IView.ISignView mISignView;
    private SignModel mSignModel;

    public SignPresenter(IView.ISignView ISignView) {
        mISignView = ISignView;
        mSignModel = new SignModel();
    }

    /**
     * The count request needs only the header and user id from the view.
     */
    public void queryCount(){
        mISignView.showProgress();
        SignCountBody mSignCountBody = new SignCountBody(mISignView.header(),mISignView.userId());
        mSignModel.queryCount(mSignCountBody, new MyCallBack<SignCountBean>() {
            @Override
            public void onSuccess(SignCountBean bean) {
                mISignView.hideProgress();
                if (bean.isSuccess()) {
                    mISignView.getMsg(bean);
                }else {
                    // The server's own code goes to the view along with the message.
                    mISignView.showToast(bean.getMessage(),bean.getCode());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mISignView.hideProgress();
                // Passes -1 for transport errors; the String code given to onError is not
                // forwarded.
                mISignView.showToast(errorMsg,-1);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mISignView.closeDispose(disposable);
            }
        });

    }

    /**
     * Progress is shown first and hidden in both onSuccess and onError.
     */
    public void saveSign() {
        mISignView.showProgress();
        // Eight positional values with longitude before latitude. Reversing them would still
        // compile but save the wrong location.
        SignSaveBody mSignSaveBody = new SignSaveBody(mISignView.header(),mISignView.userId(),mISignView.signLongitude()
        ,mISignView.signLatitude(),mISignView.signHouse(),mISignView.signPosition(),mISignView.signPicUrl()
        ,mISignView.signRemarks());
        mSignModel.saveSign(mSignSaveBody, new MyCallBack<SignSaveBean>() {
            @Override
            public void onSuccess(SignSaveBean bean) {
                mISignView.hideProgress();
                if (bean.isSuccess()) {
                    // queryCount and saveSign both deliver to getMsg with different bean types.
                    mISignView.getMsg(bean);
                }else {
                    mISignView.showToast(bean.getMessage(),bean.getCode());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mISignView.hideProgress();
                // Same -1 marker as in queryCount.
                mISignView.showToast(errorMsg,-1);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mISignView.closeDispose(disposable);
            }
        });
    }
}
