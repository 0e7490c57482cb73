/*
 * Loads the app button data for the current user and tenant and routes the reply back to the view.
 * The view supplies the request fields and receives the bean, a toast, or the Disposable it needs
 * to cancel the call.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.home.bean.AppButtonBean;
import com.jalnoria.propertyproject.bean.home.body.AppButtonBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.home.AppButtonModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class AppButtonPresenter {
    private IView.IAppButtonView mIAppButtonView;
    private AppButtonModel mAppButtonModel;

    public AppButtonPresenter(IView.IAppButtonView mIAppButtonView) {
        this.mIAppButtonView = mIAppButtonView;
        mAppButtonModel = new AppButtonModel();
    }

    public void appButton() {
        // Header, user id and tenant id are read from the view at call time, so they must be set
        // before appButton runs.
        AppButtonBody mAppButtonBody = new AppButtonBody(mIAppButtonView.Header(), mIAppButtonView.userId(),
                mIAppButtonView.tenantId());
        mAppButtonModel.appButton(mAppButtonBody, new MyCallBack<AppButtonBean>() {
            @Override
            public void onSuccess(AppButtonBean appButtonBean) {
                mIAppButtonView.hideProgress();
                // When a reply arrives but is flagged unsuccessful, the server's message is shown
                // instead of passing the bean on.
                if (appButtonBean.isSuccess()) {
                    mIAppButtonView.getMsg(appButtonBean);
                }else{
                    mIAppButtonView.showToast(appButtonBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIAppButtonView.hideProgress();
                mIAppButtonView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIAppButtonView.closeDispose(mDisposable);
            }
        });
    }
}
