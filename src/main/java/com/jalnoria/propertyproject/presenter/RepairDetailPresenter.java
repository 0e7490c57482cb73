/*
 * Loads one repair order for the detail screen, either as detail data or as all-status data, from
 * the same request values. Both methods build an identical RepairDetailBody from the view's
 * header, repair id and user id. They send it through one shared RepairDetailModel and differ only
 * in the model call and in where a good reply goes: getMsg for details and getMsgTwo for the
 * status data. Failures from either path end in the same showToast, and both use the one progress
 * indicator.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairAllStatusBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairDetailModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairDetailPresenter {
    private IView.IRepairDetailView mRepairDetailView;
    private RepairDetailModel mRepairDetailModel;

    public RepairDetailPresenter(IView.IRepairDetailView IRepairDetailView) {
        mRepairDetailView = IRepairDetailView;
        mRepairDetailModel = new RepairDetailModel();
    }

    public void repairDetail(){
        mRepairDetailView.showProgress();
        // The repair id and user id are read from the view at call time, so the screen must know
        // which order it shows before calling.
        RepairDetailBody repairDetailBody = new RepairDetailBody(mRepairDetailView.header(), mRepairDetailView.repairId(),
                mRepairDetailView.userId());
        mRepairDetailModel.repairDetail(repairDetailBody, new MyCallBack<RepairDetailBean>() {
            @Override
            public void onSuccess(RepairDetailBean bean) {
                mRepairDetailView.hideProgress();
                if (bean.isSuccess()) {
                    // Detail results go to getMsg, while repairAllStatus uses getMsgTwo, so the
                    // view can tell the two replies apart.
                    mRepairDetailView.getMsg(bean);
                }else {
                    mRepairDetailView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mRepairDetailView.hideProgress();
                mRepairDetailView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mRepairDetailView.closeDispose(disposable);
            }
        });
    }

    /**
     * This shares the progress indicator with repairDetail. If both run at once, whichever reply
     * comes first hides it while the other request is still open.
     */
    public void repairAllStatus(){
        mRepairDetailView.showProgress();
        // The body is built exactly as in repairDetail; only the model method and the result type
        // differ.
        RepairDetailBody repairDetailBody = new RepairDetailBody(mRepairDetailView.header(), mRepairDetailView.repairId(),
                mRepairDetailView.userId());
        mRepairDetailModel.repairAllStatus(repairDetailBody, new MyCallBack<RepairAllStatusBean>() {
            @Override
            public void onSuccess(RepairAllStatusBean bean) {
                mRepairDetailView.hideProgress();
                if (bean.isSuccess()) {
                    mRepairDetailView.getMsgTwo(bean);
                }else {
                    mRepairDetailView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mRepairDetailView.hideProgress();
                mRepairDetailView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mRepairDetailView.closeDispose(disposable);
            }
        });
    }
}
