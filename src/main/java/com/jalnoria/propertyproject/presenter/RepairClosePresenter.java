/*
 * Sends a request to close a repair order and reports the outcome to the close screen. The
 * presenter reads every request field from the view when the call is made and wraps them in a
 * RepairCloseBody. It passes that body to its own RepairCloseModel and routes the asynchronous
 * answer back to the view. A good reply goes to the view as a bean, a failed reply or error
 * becomes a toast, and the subscription handle goes to the view for disposal.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairCloseModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairClosePresenter {
    private IView.IRepairCloseView mIRepairCloseView;
    private RepairCloseModel mRepairCloseModel;

    public RepairClosePresenter(IView.IRepairCloseView IRepairCloseView) {
        mIRepairCloseView = IRepairCloseView;
        mRepairCloseModel = new RepairCloseModel();
    }

    /**
     * Shows the progress indicator first; onSuccess and onError both hide it again, so a finished
     * request leaves the screen idle.
     */
    public void repairClose(){
        mIRepairCloseView.showProgress();
        // Header, repair id, contents and status are read from the view's getters at this moment,
        // so they must be filled in before repairClose is called.
        RepairCloseBody mRepairCloseBody = new RepairCloseBody(mIRepairCloseView.header(), mIRepairCloseView.repairId(),
                mIRepairCloseView.contents(), mIRepairCloseView.status());
        mRepairCloseModel.repairClose(mRepairCloseBody, new MyCallBack<RepairCloseBean>() {
            @Override
            public void onSuccess(RepairCloseBean bean) {
                mIRepairCloseView.hideProgress();
                // The bean is used without a null check, so the model must deliver a non-null bean
                // here.
                if (bean.isSuccess()) {
                    mIRepairCloseView.getMsg(bean);
                }else {
                    mIRepairCloseView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairCloseView.hideProgress();
                mIRepairCloseView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                // The subscription is handed to the view, which owns its disposal.
                mIRepairCloseView.closeDispose(disposable);
            }
        });
    }
}
