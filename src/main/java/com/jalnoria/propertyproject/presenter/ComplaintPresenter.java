/*
 * Drives four complaint requests: the list, handling a complaint, detail by user, and handling
 * progress. Each one reads its request fields from the complaint view, hands a body to
 * ComplaintModel, and feeds the reply back to the same view. Each method shows progress before its
 * request and hides it on both success and error. Each success reply is checked with isSuccess:
 * true passes the bean to getMsg, and false shows its message as a toast. The Disposable from each
 * request goes to closeDispose so the view can cancel pending calls.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintByUserBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintDealBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintListBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintProgressBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.complaint.ComplaintModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class ComplaintPresenter {
    /**
     * One view supplies every request field and receives every result, and getMsg is called with
     * four different bean types.
     */
    private IView.IComplaintView mIComplaintView;
    /**
     * Created once in the constructor and shared by all four requests.
     */
    private ComplaintModel mComplaintModel;

    public ComplaintPresenter(IView.IComplaintView mIComplaintView) {
        this.mIComplaintView = mIComplaintView;
        mComplaintModel = new ComplaintModel();
    }

    /**
     * 投诉列表
     */
    public void complainList() {
        mIComplaintView.showProgress();
        // The list is filtered by the view's status value, sent along with the header and user id.
        ComplaintListBody mComplaintListBody = new ComplaintListBody(mIComplaintView.Header(), mIComplaintView.userId(),
                mIComplaintView.status());
        mComplaintModel.complainList(mComplaintListBody, new MyCallBack<ComplaintListBean>() {
            @Override
            public void onSuccess(ComplaintListBean complaintListBean) {
                // Progress is hidden before the success flag is checked, so the indicator clears
                // on both branches.
                mIComplaintView.hideProgress();
                if (complaintListBean.isSuccess()) {
                    mIComplaintView.getMsg(complaintListBean);
                } else {
                    mIComplaintView.showToast(complaintListBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIComplaintView.hideProgress();
                // The error code argument is not used, and only the message reaches the user.
                mIComplaintView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                // Handing the Disposable to the view lets it dispose pending requests, and the
                // presenter keeps no reference of its own.
                mIComplaintView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 处理投诉
     */
    public void dealComplaint() {
        mIComplaintView.showProgress();
        // The view must already hold the complaint id, contents, user name, status and picture
        // before this is called. They are read once, here.
        ComplaintDealBody mComplaintDealBody = new ComplaintDealBody(mIComplaintView.Header(), mIComplaintView.userId(),
                mIComplaintView.complainId(), mIComplaintView.contents(), mIComplaintView.userName(),
                mIComplaintView.status(), mIComplaintView.picture());
        // The handling reply goes to the same getMsg as the list, so the view must tell the bean
        // types apart.
        mComplaintModel.dealComplaint(mComplaintDealBody, new MyCallBack<ComplaintDealBean>() {
            @Override
            public void onSuccess(ComplaintDealBean complaintDealBean) {
                mIComplaintView.hideProgress();
                if (complaintDealBean.isSuccess()) {
                    mIComplaintView.getMsg(complaintDealBean);
                } else {
                    mIComplaintView.showToast(complaintDealBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIComplaintView.hideProgress();
                mIComplaintView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIComplaintView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 用户投诉详情
     */
    public void getDetailByUser() {
        mIComplaintView.showProgress();
        // Sends the same three fields as the list request, but through getDetailByUser, and is
        // answered with a ComplaintByUserBean.
        ComplaintByUserBody mComplaintByUserBody = new ComplaintByUserBody(mIComplaintView.Header(),
                mIComplaintView.userId(), mIComplaintView.status());
        mComplaintModel.getDetailByUser(mComplaintByUserBody, new MyCallBack<ComplaintByUserBean>() {
            @Override
            public void onSuccess(ComplaintByUserBean complaintByUserBean) {
                mIComplaintView.hideProgress();
                if (complaintByUserBean.isSuccess()) {
                    mIComplaintView.getMsg(complaintByUserBean);
                } else {
                    mIComplaintView.showToast(complaintByUserBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIComplaintView.hideProgress();
                mIComplaintView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIComplaintView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 投诉处理进度
     */
    public void complaintProgress() {
        mIComplaintView.showProgress();
        // The progress lookup needs only the header and the complaint id, not the user id or
        // status.
        ComplaintProgressBody mComplaintProgressBody = new ComplaintProgressBody(mIComplaintView.Header(),
                mIComplaintView.complainId());
        mComplaintModel.complaintProgress(mComplaintProgressBody, new MyCallBack<ComplaintProgressBean>() {
            @Override
            public void onSuccess(ComplaintProgressBean complaintProgressBean) {
                mIComplaintView.hideProgress();
                if (complaintProgressBean.isSuccess()) {
                    mIComplaintView.getMsg(complaintProgressBean);
                } else {
                    mIComplaintView.showToast(complaintProgressBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIComplaintView.hideProgress();
                mIComplaintView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIComplaintView.closeDispose(mDisposable);
            }
        });
    }
}
