/*
 * Submits the completion of a repair order and reports the result to the completion screen. The
 * request carries contents, payment confirmation, material and man-hour fees, and an attached
 * file. The presenter owns a RepairCompleteModel created in its constructor and uses the view both
 * as the source of every request value and as the target for results. That covers the progress
 * state, the successful bean, failure messages and the subscription handle.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairCompleteModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairCompletePresenter {
    private IView.IRepairCompleteView mIRepairCompleteView;
    private RepairCompleteModel mRepairCompleteModel;

    public RepairCompletePresenter(IView.IRepairCompleteView IRepairCompleteView) {
        mIRepairCompleteView = IRepairCompleteView;
        mRepairCompleteModel = new RepairCompleteModel();
    }

    public void repairComplte(){
        mIRepairCompleteView.showProgress();
        // Arguments are positional: header, repair id, contents, confirm pay, material fee,
        // man-hour fee and attached file. Swapping two of the same type would still compile but
        // send the wrong fields.
        RepairCompleteBody repairCompleteBody = new RepairCompleteBody(mIRepairCompleteView.header(), mIRepairCompleteView.repairId(),
                mIRepairCompleteView.contents(), mIRepairCompleteView.confirmPay(), mIRepairCompleteView.repairMaterialFee(),
                mIRepairCompleteView.repairManHourfee(), mIRepairCompleteView.attachFile());
        mRepairCompleteModel.repairComplete(repairCompleteBody, new MyCallBack<RepairCompleteBean>() {
            @Override
            public void onSuccess(RepairCompleteBean bean) {
                mIRepairCompleteView.hideProgress();
                // A reply that arrives but has isSuccess false is shown through its own message.
                // Transport failures are handled separately in onError.
                if (bean.isSuccess()) {
                    mIRepairCompleteView.getMsg(bean);
                }else {
                    mIRepairCompleteView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairCompleteView.hideProgress();
                mIRepairCompleteView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                // The view receives the subscription handle and decides when to dispose of it.
                mIRepairCompleteView.closeDispose(disposable);
            }
        });
    }
}
