/*
 * Wraps DayLogModel for the daily and weekly log screens: a month of daily logs or weekly reports,
 * saving, editing, loading one log by id, and saving a comment. Which view it talks to depends on
 * the constructor. The IDayLogView constructor serves every method except saveComment, and the
 * ISaveCommentView constructor serves only saveComment. Each method builds its request body from
 * the view's current values, passes a callback to the model, and routes results to getMsg,
 * showToast or closeDispose on that view.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveCommentBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.DayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.DayLogIdBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.EditDayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.SaveCommentBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.SaveDayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.day_week.DayLogModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class DaylogPresenter {
    /**
     * Set only by the comment constructor and null when the presenter was built with a day log
     * view, so saveComment must not be called then.
     */
    private IView.ISaveCommentView mISaveCommentView;
    /**
     * Set only by the day log constructor and null when the presenter was built for comments, so
     * every method except saveComment needs this constructor.
     */
    private IView.IDayLogView mIDayLogView;
    /**
     * Both constructors create the model, so it is available whichever view was supplied.
     */
    private DayLogModel mDayLogModel;

    public DaylogPresenter(IView.IDayLogView mIDayLogView) {
        this.mIDayLogView = mIDayLogView;
        mDayLogModel = new DayLogModel();
    }

    public DaylogPresenter(IView.ISaveCommentView mISaveCommentView) {
        this.mISaveCommentView = mISaveCommentView;
        mDayLogModel = new DayLogModel();
    }

    /***
     * 查询日志明细列表
     */
    public void oneMonthJournal() {
        mIDayLogView.showProgress();
        // Date and type are passed through unchanged, and the same four fields also build the
        // weekly request.
        DayLogBody mDayLogBody = new DayLogBody(mIDayLogView.Header(), mIDayLogView.userId(), mIDayLogView.date(),
                mIDayLogView.type());
        mDayLogModel.oneMonthJournal(mDayLogBody, new MyCallBack<DayLogBean>() {
            @Override
            public void onSuccess(DayLogBean dayLogBean) {
                mIDayLogView.hideProgress();
                // isSuccess separates a failure the server handled, shown as its message, from
                // data passed on to the view.
                if (dayLogBean.isSuccess()) {
                    mIDayLogView.getMsg(dayLogBean);
                } else {
                    mIDayLogView.showToast(dayLogBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIDayLogView.hideProgress();
                // The error code is not used, and only the message is shown.
                mIDayLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIDayLogView.closeDispose(mDisposable);
            }
        });
    }

    /***
     * 一个月的周报
     */
    public void oneMonthWeek() {
        mIDayLogView.showProgress();
        DayLogBody mDayLogBody = new DayLogBody(mIDayLogView.Header(), mIDayLogView.userId(), mIDayLogView.date(),
                mIDayLogView.type());
        // The body is identical to the one in oneMonthJournal. Only the model call and the
        // WeekLogBean reply differ, and both replies arrive through the same getMsg.
        mDayLogModel.oneMonthWeek(mDayLogBody, new MyCallBack<WeekLogBean>() {
            @Override
            public void onSuccess(WeekLogBean weekLogBean) {
                mIDayLogView.hideProgress();
                if (weekLogBean.isSuccess()) {
                    mIDayLogView.getMsg(weekLogBean);
                } else {
                    mIDayLogView.showToast(weekLogBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIDayLogView.hideProgress();
                mIDayLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIDayLogView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 保存日志
     */
    public void saveJournal() {
        mIDayLogView.showProgress();
        // Longitude, latitude, position, image URL and content are all read from the view here, so
        // they must be set before saving.
        SaveDayLogBody mSaveDayLogBody = new SaveDayLogBody(mIDayLogView.Header(), mIDayLogView.userId(),
                mIDayLogView.inLongitude(), mIDayLogView.inLatitude(), mIDayLogView.inPosition(), mIDayLogView.imageUrl(),
                mIDayLogView.content());
        mDayLogModel.saveJournal(mSaveDayLogBody, new MyCallBack<SaveDayLogBean>() {
            @Override
            public void onSuccess(SaveDayLogBean saveDayLogBean) {
                mIDayLogView.hideProgress();
                if (saveDayLogBean.isSuccess()) {
                    mIDayLogView.getMsg(saveDayLogBean);
                } else {
                    mIDayLogView.showToast(saveDayLogBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIDayLogView.hideProgress();
                mIDayLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIDayLogView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 编辑日志
     */
    public void editJournal() {
        mIDayLogView.showProgress();
        // Editing identifies the log by id instead of user id, and it gets back the same
        // SaveDayLogBean type as saving.
        EditDayLogBody mEditDayLogBody = new EditDayLogBody(mIDayLogView.Header(), mIDayLogView.id(), mIDayLogView.inLongitude(),
                mIDayLogView.inLatitude(), mIDayLogView.inPosition(), mIDayLogView.imageUrl(), mIDayLogView.content());
        mDayLogModel.editJournal(mEditDayLogBody, new MyCallBack<SaveDayLogBean>() {
            @Override
            public void onSuccess(SaveDayLogBean saveDayLogBean) {
                mIDayLogView.hideProgress();
                if (saveDayLogBean.isSuccess()) {
                    // A successful edit is reported to the same getMsg as the read queries, so the
                    // view tells results apart by bean type.
                    mIDayLogView.getMsg(saveDayLogBean);
                } else {
                    mIDayLogView.showToast(saveDayLogBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIDayLogView.hideProgress();
                mIDayLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIDayLogView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 根据日志ID查询日志详情
     */
    public void getJournalById() {
        // This lookup neither shows nor hides a progress indicator, so only the reply or the error
        // toast reaches the view.
        DayLogIdBody mDayLogIdBody = new DayLogIdBody(mIDayLogView.Header(), mIDayLogView.id(), mIDayLogView.userId());
        mDayLogModel.getJournalById(mDayLogIdBody, new MyCallBack<DayLogIdBean>() {
            @Override
            public void onSuccess(DayLogIdBean dayLogIdBean) {
                if (dayLogIdBean.isSuccess()) {
                    mIDayLogView.getMsg(dayLogIdBean);
                } else {
                    mIDayLogView.showToast(dayLogIdBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mIDayLogView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mIDayLogView.closeDispose(mDisposable);
            }
        });
    }

    /**
     * 保存评论
     */
    public void saveComment() {
        mISaveCommentView.showProgress();
        // The comment view's header accessor is header(), not Header() as on the day log view, and
        // topicId and topicType pass through unchanged.
        SaveCommentBody mSaveCommentBody = new SaveCommentBody(mISaveCommentView.header(), mISaveCommentView.content(),
                mISaveCommentView.topicId(), mISaveCommentView.topicType(), mISaveCommentView.userId());
        mDayLogModel.saveComment(mSaveCommentBody, new MyCallBack<SaveCommentBean>() {
            @Override
            public void onSuccess(SaveCommentBean saveCommentBean) {
                mISaveCommentView.hideProgress();
                if (saveCommentBean.isSuccess()) {
                    mISaveCommentView.getMsg(saveCommentBean);
                } else {
                    mISaveCommentView.showToast(saveCommentBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Progress is hidden on failure too, so a failed comment save does not leave the
                // indicator running.
                mISaveCommentView.hideProgress();
                mISaveCommentView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable mDisposable) {
                mISaveCommentView.closeDispose(mDisposable);
            }
        });
    }
}
