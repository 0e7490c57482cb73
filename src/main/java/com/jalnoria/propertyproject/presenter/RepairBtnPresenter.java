/*
 * Requests the repair button data for the current user through RepairBtnModel and reports back to
 * the view. The view shows progress while the request runs. It gets the bean when isSuccess is
 * true and a toast with the server message otherwise.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairBtnModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairBtnPresenter {
    private IView.IRepairBtnView mIRepairBtnView;
    private RepairBtnModel mRepairBtnModel;

    public RepairBtnPresenter(IView.IRepairBtnView mIRepairBtnView) {
        this.mIRepairBtnView = mIRepairBtnView;
        mRepairBtnModel = new RepairBtnModel();
    }

    public void repairBtn() {
        mIRepairBtnView.showProgress();
        // Only the header and user id are sent, and this view's accessor is header() in lowercase.
        RepairBtnBody mRepairBtnBody = new RepairBtnBody(mIRepairBtnView.header(), mIRepairBtnView.userId());
        mRepairBtnModel.repairBtn(mRepairBtnBody, new MyCallBack<RepairBtnBean>() {
            @Override
            public void onSuccess(RepairBtnBean repairBtnBean) {
                mIRepairBtnView.hideProgress();
                if (repairBtnBean.isSuccess()) {
                    mIRepairBtnView.getMsg(repairBtnBean);
                } else {
                    mIRepairBtnView.showToast(repairBtnBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The error code is not used, and only the message is shown after progress is
                // hidden.
                mIRepairBtnView.hideProgress();
                mIRepairBtnView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                // The Disposable is handed to the view so it can cancel the request, and the
                // presenter keeps none itself.
                mIRepairBtnView.closeDispose(mDisposable);
            }
        });
    }
}
