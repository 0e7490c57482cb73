/*
 * Loads the repair-order list for a user, status and department and hands it to the list screen.
 * One RepairModel, created in the constructor, carries the request. The answer comes back on a
 * MyCallBack that hides progress and then either passes the RepairListBean to getMsg or shows the
 * server message.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.work_order.repair.RepairBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.work_order.RepairModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairPresenter{
    private IView.IRepairView mIRepairView;
    private RepairModel mRepairModel;

    public RepairPresenter(IView.IRepairView IRepairView) {
        mIRepairView = IRepairView;
        mRepairModel = new RepairModel();
    }

    public void repair() {
        mIRepairView.showProgress();
        // The filter values are read at call time, so showing another status means changing the
        // view's value and calling repair again.
        RepairBody mRepairBody = new RepairBody(mIRepairView.Header(),mIRepairView.userId()
               ,mIRepairView.status(),mIRepairView.departId());
        mRepairModel.repair(mRepairBody , new MyCallBack<RepairListBean>() {
            @Override
            public void onSuccess(RepairListBean bean) {
                mIRepairView.hideProgress();
                // A reply with isSuccess false is not passed to getMsg; only its message is shown.
                if (bean.isSuccess()) {
                    mIRepairView.getMsg(bean);
                }else {
                    mIRepairView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                mIRepairView.hideProgress();
                mIRepairView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                mIRepairView.closeDispose(disposable);
            }
        });
    }
}
