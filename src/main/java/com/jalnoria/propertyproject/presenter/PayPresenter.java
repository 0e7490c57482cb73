/*
 * Submits a payment request built from the view's mobile number, pay type, bill type, room id, fee
 * and repair order, and returns the PayBean or an error message to the view.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.pay.PayBean;
import com.jalnoria.propertyproject.bean.pay.PayBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.PayModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class PayPresenter {
    private IView.IPayView mPayView;
    private PayModel mPayModel;

    public PayPresenter(IView.IPayView mPayView) {
        this.mPayView = mPayView;
        mPayModel = new PayModel();
    }

    public void pay() {
        mPayView.showProgress();
        // All six fields are read from the view at call time, no header or user id is sent, and
        // the fee is passed exactly as the view returns it.
        PayBody mPayBody = new PayBody(mPayView.mobile(), mPayView.payType(), mPayView.billType(), mPayView.roomId(),
                mPayView.payFee(), mPayView.repairOrder());
        mPayModel.pay(mPayBody, new MyCallBack<PayBean>() {
            @Override
            public void onSuccess(PayBean payBean) {
                mPayView.hideProgress();
                if (payBean.isSuccess()) {
                    mPayView.getMsg(payBean);
                } else {
                    mPayView.showToast(payBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mPayView.hideProgress();
                // Progress is hidden on failure as well as on success, so the screen is not left
                // waiting.
                mPayView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mPayView.closeDispose(mDisposable);
            }
        });
    }
}
