/*
 * Collects upload inputs from an image view, sends them through an upload model and returns the
 * outcome to the view. Both public methods run the same steps: show progress, build one body from
 * the view's header, image list and context, then call the model with a callback. A response
 * flagged unsuccessful, or an error, hides the progress and shows a message. A successful response
 * goes to getData and the progress is left showing, so ending it on that path is up to the view.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.up_iamge.UpImageModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class UpImagePresenter{
    private IView.IUpImageView mIUpImageView;
    private UpImageModel mUpImageModel;
    public UpImagePresenter(IView.IUpImageView mIUpImageView){
        this.mIUpImageView = mIUpImageView;
        mUpImageModel = new UpImageModel();
    }

    /**
     * Sends the body through the model's upImage; uploadFile is identical except that it calls the
     * model's uploadFile.
     */
    public void upImage(){
        mIUpImageView.showProgress();
        UpImageBody body = new UpImageBody(mIUpImageView.header(),mIUpImageView.imageList(),
                mIUpImageView.context());
        mUpImageModel.upImage(body, new MyCallBack<UpImageBean>() {
            @Override
            public void onSuccess(UpImageBean baseBean) {
                // The branch depends on the success flag inside the returned bean, not only on a
                // response arriving: a response flagged unsuccessful is handled like an error and
                // its server message is shown.
                if(baseBean.isSuccess()){
                    mIUpImageView.getData(baseBean);
                }else{
                    mIUpImageView.hideProgress();
                    mIUpImageView.showToast(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errcode, String msg) {
                mIUpImageView.hideProgress();
                mIUpImageView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDispose) {
                // The subscription handle is passed to the view's closeDispose rather than kept by
                // this presenter.
                mIUpImageView.closeDispose(mDispose);
            }
        });
    }

    public void uploadFile(){
        mIUpImageView.showProgress();
        UpImageBody body = new UpImageBody(mIUpImageView.header(),mIUpImageView.imageList(),
                mIUpImageView.context());
        // This callback duplicates the one in upImage, so a change to result handling usually
        // belongs in both.
        mUpImageModel.uploadFile(body, new MyCallBack<UpImageBean>() {
            @Override
            public void onSuccess(UpImageBean baseBean) {
                if(baseBean.isSuccess()){
                    mIUpImageView.getData(baseBean);
                }else{
                    mIUpImageView.hideProgress();
                    mIUpImageView.showToast(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errcode, String msg) {
                mIUpImageView.hideProgress();
                mIUpImageView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDispose) {
                mIUpImageView.closeDispose(mDispose);
            }
        });
    }
}
