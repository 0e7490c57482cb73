/*
 * Sends a repair-order handling request and reports the result to the handling screen. The request
 * is built from the order's ids plus several person, contact and project fields. The presenter
 * creates its own RepairHandleModel and reads the nine request values from IRepairHandleView at
 * call time. It sends the bean to getMsg when isSuccess is true and shows a toast otherwise.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairHandleModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairHandlePresenter {
    private IView.IRepairHandleView mIRepairHandleView;
    private RepairHandleModel mRepairHandleModel;

    public RepairHandlePresenter(IView.IRepairHandleView IRepairHandleView) {
        mIRepairHandleView = IRepairHandleView;
        mRepairHandleModel = new RepairHandleModel();
    }

    public void repairHandle(){
        mIRepairHandleView.showProgress();
        // Nine positional arguments: header, repairId, idd, userName, mobile, realName, phone,
        // projectName, createBy. Two values of the same type swapped here would still compile but
        // reach the server in the wrong fields.
        RepairHandleBody mRepairHandleBody = new RepairHandleBody(mIRepairHandleView.header(), mIRepairHandleView.repairId(), mIRepairHandleView.idd(),
                mIRepairHandleView.userName(), mIRepairHandleView.mobile(), mIRepairHandleView.realName(), mIRepairHandleView.phone(),
                mIRepairHandleView.projectName(), mIRepairHandleView.createBy());
        mRepairHandleModel.repairHandle(mRepairHandleBody, new MyCallBack<RepairHandleBean>() {
            @Override
            public void onSuccess(RepairHandleBean bean) {
                mIRepairHandleView.hideProgress();
                // Only replies flagged successful reach getMsg; the rest show the server message.
                if (bean.isSuccess()) {
                    mIRepairHandleView.getMsg(bean);
                }else {
                    mIRepairHandleView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairHandleView.hideProgress();
                mIRepairHandleView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                // The view takes ownership of the subscription for later disposal.
                mIRepairHandleView.closeDispose(disposable);
            }
        });
    }
}
