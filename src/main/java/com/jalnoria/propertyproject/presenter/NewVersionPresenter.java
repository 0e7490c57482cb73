/*
 * Asks NewVersionModel for version information, given the view's os and ver values, then passes
 * the bean or an error message back to the view. No progress indicator is used.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.login.NewVersionBean;
import com.jalnoria.propertyproject.bean.login.NewVersionBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.login.NewVersionModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class NewVersionPresenter {
    private IView.INewVersionView mINewVersionView;
    private NewVersionModel mNewVersionModel;

    public NewVersionPresenter(IView.INewVersionView mINewVersionView) {
        this.mINewVersionView = mINewVersionView;
        mNewVersionModel = new NewVersionModel();
    }

    public void getNewVersion() {
        // This body carries no header or user id, only os and ver.
        NewVersionBody mNewVersionBody = new NewVersionBody(mINewVersionView.os(), mINewVersionView.ver());
        mNewVersionModel.getNewVersion(mNewVersionBody, new MyCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean newVersionBean) {
                // An unsuccessful reply shows its message, and a successful one goes to getMsg,
                // where the view decides what to do with it.
                if (newVersionBean.isSuccess()) {
                    mINewVersionView.getMsg(newVersionBean);
                } else {
                    mINewVersionView.showToast(newVersionBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mINewVersionView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mINewVersionView.closeDispose(mDisposable);
            }
        });
    }
}
