/*
 * Sends the user name and password to LoginModel, and on a good reply hands the view the login
 * result as a JSON string for the next activity. Progress is shown before the request and hidden
 * on every outcome.
 */
package com.jalnoria.propertyproject.presenter;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.login.LoginBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.login.LoginModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class LoginPresenter {
    private IView.ILoginView mILoginView;
    private LoginModel mLoginModel;

    public LoginPresenter(IView.ILoginView mILoginView) {
        this.mILoginView = mILoginView;
        mLoginModel = new LoginModel();
    }

    /**
     * 登陆
     */
    public void login() {
        mILoginView.showProgress();
        // Login sends no header, and the body holds only the two credentials read from the view.
        LoginBody mLoginBody = new LoginBody(mILoginView.getUserName(), mILoginView.getPassword());
        mLoginModel.login(mLoginBody, new MyCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mILoginView.hideProgress();
                // Both checks must pass: code must equal 200 and isSuccess must be true. For
                // example, code 200 with isSuccess false shows a toast instead of navigating.
                if (loginBean.getCode() == 200){
                    if (loginBean.isSuccess()) {
                        // The result object is converted to JSON with Gson so it can travel as a
                        // string.
                        mILoginView.toOtherActivity(new Gson().toJson(loginBean.getResult()));
                    } else {
                        mILoginView.showToast(loginBean.getMessage());
                    }
                } else {
                    mILoginView.showToast(loginBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mILoginView.hideProgress();
                mILoginView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mILoginView.closeDispose(mDisposable);
            }
        });
    }
}
