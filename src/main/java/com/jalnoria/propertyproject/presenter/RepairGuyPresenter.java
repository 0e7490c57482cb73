/*
 * Drives the repair-worker actions on a work order through one RepairGuyModel. They are a request
 * carrying status, user id and a before-picture, a department lookup, and a rejection request. The
 * class has two constructors, and each one fills only one of its two view fields. repairGuy and
 * repairDepart talk to IRepairGuyView, while repairRejected talks to IRepairRejectedView. Every
 * method shows progress, builds a body from view getters, sends it, and returns a bean, a toast or
 * the Disposable to its view.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairRejectedBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairGuyModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairGuyPresenter {
    /**
     * Set only by the first constructor; stays null when the presenter is built for the rejection
     * screen.
     */
    private IView.IRepairGuyView mIRepairGuyView;
    /**
     * Set only by the second constructor; stays null when the presenter is built for the worker
     * screen.
     */
    private IView.IRepairRejectedView mIRepairRejectedView;
    private RepairGuyModel mRepairGuyModel;

    /**
     * Use this constructor when repairGuy or repairDepart will be called.
     */
    public RepairGuyPresenter(IView.IRepairGuyView IRepairGuyView) {
        mIRepairGuyView = IRepairGuyView;
        mRepairGuyModel = new RepairGuyModel();
    }

    /**
     * An instance built this way may call only repairRejected, because the other two methods
     * dereference mIRepairGuyView, which stays null here.
     */
    public RepairGuyPresenter(IView.IRepairRejectedView IRepairRejectedView) {
        mIRepairRejectedView = IRepairRejectedView;
        mRepairGuyModel = new RepairGuyModel();
    }

    public void repairGuy(){
        mIRepairGuyView.showProgress();
        // The body takes header, repair id, status, user id and the before-picture in this order.
        RepairGuyBody mRepairGuyBody = new RepairGuyBody(mIRepairGuyView.Header(),mIRepairGuyView.repairId()
                ,mIRepairGuyView.status(),mIRepairGuyView.userId(),mIRepairGuyView.beforePicture());
        mRepairGuyModel.repairGuy(mRepairGuyBody, new MyCallBack<RepairGuyBean>() {
            @Override
            public void onSuccess(RepairGuyBean bean) {
                mIRepairGuyView.hideProgress();
                if (bean.isSuccess()) {
                    mIRepairGuyView.getMsg(bean);
                }else {
                    mIRepairGuyView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairGuyView.hideProgress();
                mIRepairGuyView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mIRepairGuyView.closeDispose(disposable);
            }
        });
    }

    public void repairDepart(){
        mIRepairGuyView.showProgress();
        // Uses the three-argument RepairGuyBody constructor: header, depart value and user id. It
        // sends no repair id, status or picture.
        RepairGuyBody mRepairGuyBody = new RepairGuyBody(mIRepairGuyView.Header(),mIRepairGuyView.depart(),mIRepairGuyView.userId());
        mRepairGuyModel.repairDepart(mRepairGuyBody, new MyCallBack<RepairDepartBean>() {
            @Override
            public void onSuccess(RepairDepartBean bean) {
                mIRepairGuyView.hideProgress();
                if (bean.isSuccess()) {
                    // Department data goes to getRepairDepart rather than getMsg, so the worker
                    // view handles it on its own path.
                    mIRepairGuyView.getRepairDepart(bean);
                }else {
                    mIRepairGuyView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairGuyView.hideProgress();
                mIRepairGuyView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mIRepairGuyView.closeDispose(disposable);
            }
        });
    }

    /**
     * Requires the presenter built with IRepairRejectedView. Otherwise mIRepairRejectedView is
     * null and this first line throws NullPointerException.
     */
    public void repairRejected(){
        mIRepairRejectedView.showProgress();
        // The body carries repair id, worker contents, worker name, worker id and the returnRepair
        // value, in that constructor order.
        RepairRejectedBody repairRejectedBody = new RepairRejectedBody(mIRepairRejectedView.Header(), mIRepairRejectedView.repairId(),
                mIRepairRejectedView.guyContents(), mIRepairRejectedView.guyName(), mIRepairRejectedView.guyId(),
                mIRepairRejectedView.returnRepair());
        // The reply is read as a RepairGuyBean, the same type repairGuy uses, but it goes to the
        // rejection view's getMsg.
        mRepairGuyModel.repairRejected(repairRejectedBody, new MyCallBack<RepairGuyBean>() {
            @Override
            public void onSuccess(RepairGuyBean bean) {
                mIRepairRejectedView.hideProgress();
                if (bean.isSuccess()) {
                    mIRepairRejectedView.getMsg(bean);
                }else {
                    mIRepairRejectedView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairRejectedView.hideProgress();
                mIRepairRejectedView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mIRepairRejectedView.closeDispose(disposable);
            }
        });
    }
}
