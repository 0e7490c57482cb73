/*
 * Fetches repair statistics for a user and department through HomeModel and passes them to the
 * statistics view. Unlike the other presenters here, it never calls showProgress or hideProgress,
 * so the request runs with no loading state driven from here. Successful beans go to getMsg;
 * unsuccessful replies and transport errors go to showToast.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.home.bean.StatisticsRepairBean;
import com.jalnoria.propertyproject.bean.home.body.StatisticsRepairBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.home.HomeModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class StatisticsRepairPresenter {
    private IView.IStatiscticsRepairView mIStatiscticsRepairView;
    private HomeModel mHomeModel;

    public StatisticsRepairPresenter(IView.IStatiscticsRepairView IStatiscticsRepairView) {
        mIStatiscticsRepairView = IStatiscticsRepairView;
        mHomeModel = new HomeModel();
    }

    /**
     * No progress indicator is shown, so the view receives nothing until a callback fires.
     */
    public void statisticsRepair(){
        // Header, user id and department id are read from the view when the call is made.
        StatisticsRepairBody mStatisticsRepairBody = new StatisticsRepairBody(mIStatiscticsRepairView.Header(),mIStatiscticsRepairView.userId()
        ,mIStatiscticsRepairView.departId());
        mHomeModel.statisticsRepiar(mStatisticsRepairBody, new MyCallBack<StatisticsRepairBean>() {
            @Override
            public void onSuccess(StatisticsRepairBean bean) {
                // The bean is used without a null check, so the model must deliver one.
                if (bean.isSuccess()) {
                    mIStatiscticsRepairView.getMsg(bean);
                }else {
                    mIStatiscticsRepairView.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                // The error code is ignored; only errorMsg is shown.
                mIStatiscticsRepairView.showToast(errorMsg);
            }

            @Override
            public void onDispose(Disposable disposable) {
                // The subscription is handed to the view, which owns its disposal.
                mIStatiscticsRepairView.closeDispose(disposable);
            }
        });
    }
}
