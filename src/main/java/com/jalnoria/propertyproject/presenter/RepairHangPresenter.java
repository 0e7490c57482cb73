/*
 * Sends two related requests for a repair order, repairHang and repairHangUP, through one
 * RepairHangModel and reports both to the same view. Both methods build the same RepairHangBody
 * from header, repair id and content. Both route success to getMsg and failure to showToast, so
 * the callback alone cannot tell the view which request answered. Progress is shown before sending
 * and hidden in each success or error callback.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairHangModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairHangPresenter {
    private IView.IRepairHangView mIRepairHangView;
    private RepairHangModel mRepairHangModel;

    public RepairHangPresenter(IView.IRepairHangView IRepairHangView) {
        mIRepairHangView = IRepairHangView;
        mRepairHangModel = new RepairHangModel();
    }

    public void repairHang(){
        mIRepairHangView.showProgress();
        // Repair id and content come from the view now, so the screen must have them ready before
        // the call.
        RepairHangBody mRepairHangBody = new RepairHangBody(mIRepairHangView.header(),mIRepairHangView.repairId()
                ,mIRepairHangView.content());
        mRepairHangModel.repairHang(mRepairHangBody, new MyCallBack<RepairHangBean>() {
            @Override
            public void onSuccess(RepairHangBean bean) {
                mIRepairHangView.hideProgress();
                if (bean.isSuccess()) {
                    mIRepairHangView.getMsg(bean);
                }else {
                    mIRepairHangView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairHangView.hideProgress();
                mIRepairHangView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mIRepairHangView.closeDispose(disposable);
            }
        });
    }

    /**
     * This builds the same body as repairHang; only the model method repairHangUP differs. A view
     * that reacts differently to the two must remember which one it called.
     */
    public void repairHangUP(){
        mIRepairHangView.showProgress();
        RepairHangBody mRepairHangBody = new RepairHangBody(mIRepairHangView.header(),mIRepairHangView.repairId()
                ,mIRepairHangView.content());
        mRepairHangModel.repairHangUP(mRepairHangBody, new MyCallBack<RepairHangBean>() {
            @Override
            public void onSuccess(RepairHangBean bean) {
                mIRepairHangView.hideProgress();
                if (bean.isSuccess()) {
                    // Uses the same getMsg as repairHang, with the same RepairHangBean type.
                    mIRepairHangView.getMsg(bean);
                }else {
                    mIRepairHangView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairHangView.hideProgress();
                mIRepairHangView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                // The subscription goes to the view, as in repairHang.
                mIRepairHangView.closeDispose(disposable);
            }
        });
    }
}
