/*
 * Gathers weekly-log fields from a view, sends them through a week-log model and returns results
 * to that same view. saveWeek and editWeek build the same full body and differ only in the model
 * call, while weeklyLogId and getThisWeekPlan send smaller bodies keyed by id and user id. Each
 * callback picks its branch from the bean's success flag, sending good results to getMsg and
 * failure messages to showToast, and passes the subscription handle to closeDispose. Only save and
 * edit show a progress indicator, and they hide it on every outcome.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.WeeklyLogIdBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.GetThisWeekPlanBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.body.GetThisWeekPlanBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.body.WeekLogBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.day_week.WeekLogModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class WeeklogPresenter{
    /**
     * The view is both the source of every request field and the target of all results, so its
     * getters must return current values at the moment a method is called.
     */
    private IView.IWeekLogView mIWeekLogView;
    private WeekLogModel mWeekLogModel;
    public WeeklogPresenter(IView.IWeekLogView mIWeekLogView){
        this.mIWeekLogView = mIWeekLogView;
        mWeekLogModel = new WeekLogModel();
    }

    //周报保存
    public void saveWeek(){
        mIWeekLogView.showProgress();
        // editWeek builds an identical body from the same getters, so adding or reordering a field
        // here usually has to be done there too.
        WeekLogBody body = new WeekLogBody(mIWeekLogView.header(),
                mIWeekLogView.thisWeekList(), mIWeekLogView.nextWeekList(),
                mIWeekLogView.workSummary(), mIWeekLogView.workElse(),
                mIWeekLogView.remarks(), mIWeekLogView.userId(),
                mIWeekLogView.type(), mIWeekLogView.id(),
                mIWeekLogView.imageUrl());
        mWeekLogModel.saveWeek(body, new MyCallBack<SaveDayLogBean>() {
            @Override
            public void onSuccess(SaveDayLogBean baseBean) {
                //请求完毕，将加载框隐藏掉
                mIWeekLogView.hideProgress();
                // Progress is already hidden above, so both branches only report: getMsg for a
                // flagged success, showToast with the server message otherwise.
                if(baseBean.isSuccess()){
                    mIWeekLogView.getMsg(baseBean);
                }else{
                    mIWeekLogView.showToast(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errcode, String msg) {
                mIWeekLogView.hideProgress();
                mIWeekLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDispose) {
                mIWeekLogView.closeDispose(mDispose);
            }
        });
    }
    //查看周报明细
    public void weeklyLogId(){
        // No progress is shown for this lookup, so neither callback hides one; the log is
        // identified only by id and userId besides the header.
        WeeklyLogIdBody body = new WeeklyLogIdBody(mIWeekLogView.header(),
                mIWeekLogView.id(), mIWeekLogView.userId());
        mWeekLogModel.weeklyLogId(body, new MyCallBack<WeeklyLogIdBean>() {
            @Override
            public void onSuccess(WeeklyLogIdBean baseBean) {
                if(baseBean.isSuccess()){
                    // getMsg receives a WeeklyLogIdBean here, a GetThisWeekPlanBean below and a
                    // SaveDayLogBean from both save and edit, so the view cannot tell a save
                    // result from an edit result by type alone.
                    mIWeekLogView.getMsg(baseBean);
                }else{
                    mIWeekLogView.showToast(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errcode, String msg) {
                mIWeekLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDispose) {
                mIWeekLogView.closeDispose(mDispose);
            }
        });
    }


    //周报编辑
    public void editWeek(){
        // Same sequence as saveWeek, but it calls the model's editWeek with a body that also
        // carries the view's id.
        mIWeekLogView.showProgress();
        WeekLogBody body = new WeekLogBody(mIWeekLogView.header(),
                mIWeekLogView.thisWeekList(), mIWeekLogView.nextWeekList(),
                mIWeekLogView.workSummary(), mIWeekLogView.workElse(),
                mIWeekLogView.remarks(), mIWeekLogView.userId(),
                mIWeekLogView.type(), mIWeekLogView.id(),
                mIWeekLogView.imageUrl());
        mWeekLogModel.editWeek(body, new MyCallBack<SaveDayLogBean>() {
            @Override
            public void onSuccess(SaveDayLogBean baseBean) {
                //请求完毕，将加载框隐藏掉
                mIWeekLogView.hideProgress();
                if(baseBean.isSuccess()){
                    mIWeekLogView.getMsg(baseBean);
                }else{
                    mIWeekLogView.showToast(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errcode, String msg) {
                mIWeekLogView.hideProgress();
                mIWeekLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDispose) {
                mIWeekLogView.closeDispose(mDispose);
            }
        });
    }


    //获取本周计划
    public void getThisWeekPlan(){
        // Only the header and user id are sent; like weeklyLogId, this request runs without a
        // progress indicator.
        GetThisWeekPlanBody body = new GetThisWeekPlanBody(mIWeekLogView.header(),
                mIWeekLogView.userId());
        mWeekLogModel.getThisWeekPlan(body, new MyCallBack<GetThisWeekPlanBean>() {
            @Override
            public void onSuccess(GetThisWeekPlanBean baseBean) {
                if(baseBean.isSuccess()){
                    mIWeekLogView.getMsg(baseBean);
                }else{
                    mIWeekLogView.showToast(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errcode, String msg) {
                // Errors here only show the message, since no progress indicator was started for
                // this request.
                mIWeekLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDispose) {
                mIWeekLogView.closeDispose(mDispose);
            }
        });
    }
}
