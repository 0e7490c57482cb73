/*
 * Drives the inspection screens by turning one view's inputs into a request body, passing it to an
 * InspectionModel, and routing the reply back to that same view. One presenter serves one screen:
 * each constructor stores its view in the matching field and builds a fresh model, and leaves
 * every other view field null, so only the request method that reads that view may be called on
 * the instance. Every request method follows one path: read the header and ids from the view, call
 * the model with a MyCallBack, then hand the bean to getMsg when isSuccess is true or toast its
 * message otherwise. Errors are toasted and each Disposable is passed to the view's closeDispose.
 * Twelve of the nineteen request methods also bracket the call with showProgress and hideProgress.
 */
package com.jalnoria.propertyproject.presenter;

import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalBean;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalListBean;
import com.jalnoria.propertyproject.bean.inspection.bean.AreapunchCardBean;
import com.jalnoria.propertyproject.bean.inspection.bean.CompleteInspectionBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ConfirmExceptionBean;
import com.jalnoria.propertyproject.bean.inspection.bean.DealExceBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ExceptionAssignBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ExceptionEditBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ExpectionAllotBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllReportBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllUserBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaDetailBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaExpectionBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaItemBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetExceptionListBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetInspectionBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetLineAreaBean;
import com.jalnoria.propertyproject.bean.inspection.bean.InspectionAreaExcuteBean;
import com.jalnoria.propertyproject.bean.inspection.bean.StartTaskBean;
import com.jalnoria.propertyproject.bean.inspection.body.AbnormalBody;
import com.jalnoria.propertyproject.bean.inspection.body.AbnormalListBody;
import com.jalnoria.propertyproject.bean.inspection.body.AreapunchCardBody;
import com.jalnoria.propertyproject.bean.inspection.body.CompleteInspectionBody;
import com.jalnoria.propertyproject.bean.inspection.body.ConfirmExceptionBody;
import com.jalnoria.propertyproject.bean.inspection.body.DealExceBody;
import com.jalnoria.propertyproject.bean.inspection.body.ExceptionAssignBody;
import com.jalnoria.propertyproject.bean.inspection.body.ExceptionEditBody;
import com.jalnoria.propertyproject.bean.inspection.body.ExpectionAllotBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetAllReportBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetAllUserBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetAreaDetailBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetAreaExpectionBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetAreaItemBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetExceptionListBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetInspectionListBody;
import com.jalnoria.propertyproject.bean.inspection.body.GetLineAreaBody;
import com.jalnoria.propertyproject.bean.inspection.body.InspectionAreaExcuteBody;
import com.jalnoria.propertyproject.bean.inspection.body.StartTaskBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.inspection.InspectionModel;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

/**
 * Java picks a constructor by the static type of the argument, so a view that implements two of
 * these interfaces must be cast to one of them, or the call is ambiguous and will not compile.
 */
public class InspectionPresenter {

    /**
     * Each constructor assigns a new instance here, so two presenters never share a model; every
     * request method hands its body and callback to it.
     */
    private InspectionModel mInspectionModel;

    /***************巡检任务列表view**************/
    private IView.IInspectionView mIInspectionView;

    /**
     * Sets only mIInspectionView, so getInspectionList is the only request method that can run on
     * this instance without reading a null view field.
     */
    public InspectionPresenter(IView.IInspectionView iInspectionView) {
        this.mIInspectionView = iInspectionView;
        mInspectionModel = new InspectionModel();
    }

    /**
     * The view's getters are read when the method is called, not when the presenter is built, so
     * each call sends the header, user id and type the view holds at that moment.
     */
    public void getInspectionList() {
        GetInspectionListBody body = new GetInspectionListBody(mIInspectionView.Header(), mIInspectionView.userId(), mIInspectionView.type());
        mInspectionModel.getInspectionList(body, new MyCallBack<GetInspectionBean>() {
            @Override
            public void onSuccess(GetInspectionBean getInspectionBean) {
                // A reply can arrive and still report failure; isSuccess alone decides whether the
                // bean reaches getMsg or only its message is toasted, so getMsg never receives a
                // failed reply here.
                if (getInspectionBean.isSuccess())
                    mIInspectionView.getMsg(getInspectionBean);
                else
                    mIInspectionView.showToast(getInspectionBean.getMessage());
            }

            // errorCode is ignored and no retry is made; the user sees only msg.
            @Override
            public void onError(String errorCode, String msg) {
                mIInspectionView.showToast(msg);
            }

            // closeDispose is the only place the view receives the subscription handle; without
            // this call the view would have nothing with which to cancel the request.
            @Override
            public void onDispose(Disposable d) {
                mIInspectionView.closeDispose(d);
            }
        });
    }
    /***************巡检任务view**************/

    /***************巡检线路view**************/
    private IView.ILineAreaView mILineAreaView;

    /**
     * The model is created in the same constructor that stores the view, so it exists before any
     * request method can run.
     */
    public InspectionPresenter(IView.ILineAreaView iLineAreaView) {
        this.mILineAreaView = iLineAreaView;
        mInspectionModel = new InspectionModel();
    }

    public void getLineArea() {

        // lineId and inspectionId are sent together with the header; no progress indicator is
        // shown, so the screen gives no feedback until the reply or error callback fires.
        GetLineAreaBody body = new GetLineAreaBody(mILineAreaView.Header(), mILineAreaView.lineId(), mILineAreaView.inspectionId());
        mInspectionModel.getLineArea(body, new MyCallBack<GetLineAreaBean>() {
            @Override
            public void onSuccess(GetLineAreaBean getLineAreaBean) {
                if (getLineAreaBean.isSuccess())
                    mILineAreaView.getMsg(getLineAreaBean);
                else
                    mILineAreaView.showToast(getLineAreaBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mILineAreaView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mILineAreaView.closeDispose(d);
            }
        });

    }

    /***************巡检线路view**************/

    /***************巡检区域/已巡检区域view**************/
    private IView.IAreaItemView mIAreaItemView;

    /**
     * Only mIAreaItemView is set here; calling any other request method on this instance would
     * read a null view.
     */
    public InspectionPresenter(IView.IAreaItemView iAreaItemView) {
        this.mIAreaItemView = iAreaItemView;
        mInspectionModel = new InspectionModel();
    }

    public void getAreaItem() {

        // status() is passed through unchanged, so one call covers whichever status the view
        // reports; the presenter does no filtering of its own.
        GetAreaItemBody body = new GetAreaItemBody(mIAreaItemView.Header(), mIAreaItemView.areaId(), mIAreaItemView.inspectionId(), mIAreaItemView.status());
        mInspectionModel.getAreaItem(body, new MyCallBack<GetAreaItemBean>() {
            @Override
            public void onSuccess(GetAreaItemBean getAreaItemBean) {
                if (getAreaItemBean.isSuccess())
                    mIAreaItemView.getMsg(getAreaItemBean);
                else
                    mIAreaItemView.showToast(getAreaItemBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIAreaItemView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIAreaItemView.closeDispose(d);
            }
        });

    }

    /***************巡检区域/已巡检区域view**************/

    private IView.IAbnormalView mIAbnormalView;

    public InspectionPresenter(IView.IAbnormalView iAbnormalView) {
        this.mIAbnormalView = iAbnormalView;
        mInspectionModel = new InspectionModel();
    }

    /**
     * Shows progress first, and both the success and error callbacks clear it, so the indicator
     * stays up for the whole request.
     */
    public void getEscAdd() {
        mIAbnormalView.showProgress();

        // Twelve view values go into AbnormalBody by position, so their order must match the
        // body's constructor; two values of the same type swapped here would still compile.
        AbnormalBody body = new AbnormalBody(mIAbnormalView.Header(), mIAbnormalView.processId(), mIAbnormalView.exceExplain(),
                mIAbnormalView.userId(), mIAbnormalView.problemsType(), mIAbnormalView.processItemId(), mIAbnormalView.handlePicture(),
                mIAbnormalView.handlerUserId(), mIAbnormalView.officeId(), mIAbnormalView.allotUser(), mIAbnormalView.processAreaId(),
                mIAbnormalView.handleName());

        mInspectionModel.getEscAdd(body, new MyCallBack<AbnormalBean>() {
            @Override
            public void onSuccess(AbnormalBean abnormalBean) {
                // hideProgress comes before the isSuccess check so the indicator clears whether
                // the reply succeeds, fails or carries an error message; onDispose never hides it.
                mIAbnormalView.hideProgress();
                if (abnormalBean.isSuccess())
                    mIAbnormalView.getMsg(abnormalBean);
                else
                    mIAbnormalView.showToast(abnormalBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIAbnormalView.hideProgress();
                mIAbnormalView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIAbnormalView.closeDispose(d);
            }
        });
    }

    private IView.IStartTaskView mIStartTaskView;

    /**
     * Binds the presenter to the start-task view; startTask is the request method meant for this
     * instance.
     */
    public InspectionPresenter(IView.IStartTaskView iStartTaskView) {
        this.mIStartTaskView = iStartTaskView;
        mInspectionModel = new InspectionModel();
    }

    public void startTask() {
        mIStartTaskView.showProgress();
        // status, processStartTime, stepNumber and quadrillage are read from the view and sent as
        // given; nothing here validates them.
        StartTaskBody body = new StartTaskBody(mIStartTaskView.Header(), mIStartTaskView.inspectionTask(), mIStartTaskView.status(), mIStartTaskView.processStartTime(), mIStartTaskView.stepNumber(), mIStartTaskView.quadrillage());
        mInspectionModel.startTask(body, new MyCallBack<StartTaskBean>() {
            @Override
            public void onSuccess(StartTaskBean startTaskBean) {
                mIStartTaskView.hideProgress();
                if (startTaskBean.isSuccess())
                    mIStartTaskView.getMsg(startTaskBean);
                else
                    mIStartTaskView.showToast(startTaskBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIStartTaskView.hideProgress();
                mIStartTaskView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIStartTaskView.closeDispose(d);
            }
        });
    }

    private IView.IInspectionAreaExcuteView mIInspectionAreaExcuteView;

    public InspectionPresenter(IView.IInspectionAreaExcuteView iInspectionAreaExcuteView) {
        this.mIInspectionAreaExcuteView = iInspectionAreaExcuteView;
        mInspectionModel = new InspectionModel();
    }

    public void inspectionAreaExcute() {
        mIInspectionAreaExcuteView.showProgress();
        // list() goes into the body as it is, together with areaId; this method does not check
        // whether the list is empty or null.
        InspectionAreaExcuteBody body = new InspectionAreaExcuteBody(mIInspectionAreaExcuteView.Header(), mIInspectionAreaExcuteView.list(), mIInspectionAreaExcuteView.areaId());
        mInspectionModel.inspectionAreaExcute(body, new MyCallBack<InspectionAreaExcuteBean>() {
            @Override
            public void onSuccess(InspectionAreaExcuteBean inspectionAreaExcuteBean) {
                mIInspectionAreaExcuteView.hideProgress();
                if (inspectionAreaExcuteBean.isSuccess())
                    mIInspectionAreaExcuteView.getMsg(inspectionAreaExcuteBean);
                else
                    mIInspectionAreaExcuteView.showToast(inspectionAreaExcuteBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIInspectionAreaExcuteView.hideProgress();
                mIInspectionAreaExcuteView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIInspectionAreaExcuteView.closeDispose(d);
            }
        });
    }

    private IView.IGetAllUserView mIGetAllUserView;

    public InspectionPresenter(IView.IGetAllUserView iGetAllUserView) {
        this.mIGetAllUserView = iGetAllUserView;
        mInspectionModel = new InspectionModel();
    }

    public void getAllUser() {
        mIGetAllUserView.showProgress();
        // Sends departId, userId and problemsType; expectionAllot builds a different body from the
        // same three getters and calls a different model method.
        GetAllUserBody body = new GetAllUserBody(mIGetAllUserView.Header(), mIGetAllUserView.departId(), mIGetAllUserView.userId(), mIGetAllUserView.problemsType());
        mInspectionModel.getAllUser(body, new MyCallBack<GetAllUserBean>() {
            @Override
            public void onSuccess(GetAllUserBean getAllUserBean) {
                mIGetAllUserView.hideProgress();
                if (getAllUserBean.isSuccess())
                    mIGetAllUserView.getMsg(getAllUserBean);
                else
                    mIGetAllUserView.showToast(getAllUserBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIGetAllUserView.hideProgress();
                // Unlike the other error handlers, msg is discarded and a fixed text saying no
                // staff are available to assign is shown, so every error of this request looks the
                // same to the user.
                mIGetAllUserView.showToast("暂无人员可分配");
            }

            @Override
            public void onDispose(Disposable d) {
                mIGetAllUserView.closeDispose(d);
            }
        });

    }

    private IView.IGetAreaExpectionView mIGetAreaExpectionView;

    /**
     * Only mIGetAreaExpectionView is set; the other view fields remain null on this instance.
     */
    public InspectionPresenter(IView.IGetAreaExpectionView iGetAreaExpectionView) {
        this.mIGetAreaExpectionView = iGetAreaExpectionView;
        mInspectionModel = new InspectionModel();
    }

    public void getAreaExpection() {
        // Sends only the header and processExpectionId, with no progress indicator.
        GetAreaExpectionBody body = new GetAreaExpectionBody(mIGetAreaExpectionView.Header(), mIGetAreaExpectionView.processExpectionId());
        mInspectionModel.getAreaExpection(body, new MyCallBack<GetAreaExpectionBean>() {
            @Override
            public void onSuccess(GetAreaExpectionBean getAreaExpectionBean) {
                if (getAreaExpectionBean.isSuccess())
                    mIGetAreaExpectionView.getMsg(getAreaExpectionBean);
                else
                    mIGetAreaExpectionView.showToast(getAreaExpectionBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIGetAreaExpectionView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIGetAreaExpectionView.closeDispose(d);
            }
        });

    }

    private IView.IExpectionAllotView mIExpectionAllotView;

    public InspectionPresenter(IView.IExpectionAllotView iExpectionAllotView) {
        this.mIExpectionAllotView = iExpectionAllotView;
        mInspectionModel = new InspectionModel();
    }

    public void expectionAllot() {
        // Takes the same three getters as getAllUser, but its errors show msg instead of a fixed
        // text, and no progress indicator is shown.
        ExpectionAllotBody body = new ExpectionAllotBody(mIExpectionAllotView.Header(), mIExpectionAllotView.departId(), mIExpectionAllotView.userId(), mIExpectionAllotView.problemsType());
        mInspectionModel.expectionAllot(body, new MyCallBack<ExpectionAllotBean>() {
            @Override
            public void onSuccess(ExpectionAllotBean expectionAllotBean) {
                if (expectionAllotBean.isSuccess())
                    mIExpectionAllotView.getMsg(expectionAllotBean);
                else
                    mIExpectionAllotView.showToast(expectionAllotBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIExpectionAllotView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIExpectionAllotView.closeDispose(d);
            }
        });

    }

    private IView.ICompleteInspectionView mICompleteInspectionView;

    /**
     * Stores the complete-inspection view and its own model; completeInspection is the matching
     * request method.
     */
    public InspectionPresenter(IView.ICompleteInspectionView iCompleteInspectionView) {
        this.mICompleteInspectionView = iCompleteInspectionView;
        mInspectionModel = new InspectionModel();
    }

    public void completeInspection() {
        mICompleteInspectionView.showProgress();
        // Only the header and processId go into the body.
        CompleteInspectionBody body = new CompleteInspectionBody(mICompleteInspectionView.Header(), mICompleteInspectionView.processId());
        mInspectionModel.completeInspection(body, new MyCallBack<CompleteInspectionBean>() {
            @Override
            public void onSuccess(CompleteInspectionBean completeInspectionBean) {
                mICompleteInspectionView.hideProgress();
                if (completeInspectionBean.isSuccess())
                    mICompleteInspectionView.getMsg(completeInspectionBean);
                else
                    mICompleteInspectionView.showToast(completeInspectionBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mICompleteInspectionView.hideProgress();
                // Progress is cleared before the toast, so the message is shown with the indicator
                // already gone.
                mICompleteInspectionView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mICompleteInspectionView.closeDispose(d);
            }
        });
    }

    private IView.IAreapunchCardView mIAreapunchCardView;

    public InspectionPresenter(IView.IAreapunchCardView iAreapunchCardView) {
        this.mIAreapunchCardView = iAreapunchCardView;
        mInspectionModel = new InspectionModel();
    }

    /**
     * The presenter method is spelled areapuunchCard while the model method it calls is
     * areapunchCard; callers must use this spelling.
     */
    public void areapuunchCard() {

        // Longitude, dimension and start time are read from the view at call time and sent
        // unchanged; no range check is made on the coordinates.
        AreapunchCardBody body = new AreapunchCardBody(mIAreapunchCardView.Header(),
                mIAreapunchCardView.processId(), mIAreapunchCardView.processAreaId(), mIAreapunchCardView.processLongitude(),
                mIAreapunchCardView.processDimension(), mIAreapunchCardView.processStartTime());
        mInspectionModel.areapunchCard(body, new MyCallBack<AreapunchCardBean>() {
            @Override
            public void onSuccess(AreapunchCardBean areapunchCardBean) {
                if (areapunchCardBean.isSuccess())
                    mIAreapunchCardView.getMsg(areapunchCardBean);
                else
                    mIAreapunchCardView.showToast(areapunchCardBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIAreapunchCardView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIAreapunchCardView.closeDispose(d);
            }
        });
    }

    private IView.IExceptionAssignView mIExceptionAssignView;

    public InspectionPresenter(IView.IExceptionAssignView iExceptionAssignView) {
        this.mIExceptionAssignView = iExceptionAssignView;
        mInspectionModel = new InspectionModel();
    }

    public void exceptionAssign() {
        // Reads user_Id rather than the userId getter used by the other views, so an
        // IExceptionAssignView must provide that exact name.
        ExceptionAssignBody body = new ExceptionAssignBody(mIExceptionAssignView.Header(), mIExceptionAssignView.id(),
                mIExceptionAssignView.user_Id(), mIExceptionAssignView.allotUser(), mIExceptionAssignView.handleName());
        mInspectionModel.exceptionAssign(body, new MyCallBack<ExceptionAssignBean>() {
            @Override
            public void onSuccess(ExceptionAssignBean exceptionAssignBean) {
                if (exceptionAssignBean.isSuccess())
                    mIExceptionAssignView.getMsg(exceptionAssignBean);
                else
                    mIExceptionAssignView.showToast(exceptionAssignBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Without a progress indicator this toast is the only visible sign that the
                // assignment request failed.
                mIExceptionAssignView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIExceptionAssignView.closeDispose(d);
            }
        });
    }

    private IView.IDealExceView mIDealExceView;

    public InspectionPresenter(IView.IDealExceView iDealExceView) {
        this.mIDealExceView = iDealExceView;
        mInspectionModel = new InspectionModel();
    }

    public void dealExce() {
        mIDealExceView.showProgress();
        // Reads handleUserName where other bodies read handleName, so the deal view must provide
        // that getter; the picture, contents, id and user id go in alongside it.
        DealExceBody body = new DealExceBody(mIDealExceView.Header(), mIDealExceView.handlePicture(),
                mIDealExceView.dealContents(), mIDealExceView.id(), mIDealExceView.userId(), mIDealExceView.handleUserName());
        mInspectionModel.dealExce(body, new MyCallBack<DealExceBean>() {
            @Override
            public void onSuccess(DealExceBean dealExceBean) {
                mIDealExceView.hideProgress();
                if (dealExceBean.isSuccess())
                    mIDealExceView.getMsg(dealExceBean);
                else
                    mIDealExceView.showToast(dealExceBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Clearing progress on error as well as success keeps the indicator from staying
                // up after a failed request.
                mIDealExceView.hideProgress();
                mIDealExceView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIDealExceView.closeDispose(d);
            }
        });
    }

    private IView.IGetExceptionListView mIGetExceptionListView;

    public InspectionPresenter(IView.IGetExceptionListView iGetExceptionListView) {
        this.mIGetExceptionListView = iGetExceptionListView;
        mInspectionModel = new InspectionModel();
    }

    public void getExceptionList() {
        mIGetExceptionListView.showProgress();
        // The exception list is requested for the view's userId alone; no paging or filter value
        // is sent.
        GetExceptionListBody body = new GetExceptionListBody(mIGetExceptionListView.Header(), mIGetExceptionListView.userId());
        mInspectionModel.getExceptionList(body, new MyCallBack<GetExceptionListBean>() {
            @Override
            public void onSuccess(GetExceptionListBean getExceptionListBean) {
                mIGetExceptionListView.hideProgress();
                if (getExceptionListBean.isSuccess())
                    mIGetExceptionListView.getMsg(getExceptionListBean);
                else
                    mIGetExceptionListView.showToast(getExceptionListBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIGetExceptionListView.hideProgress();
                mIGetExceptionListView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIGetExceptionListView.closeDispose(d);
            }
        });

    }

    private IView.IConfirmExceptionView mIConfirmExceptionView;

    public InspectionPresenter(IView.IConfirmExceptionView iConfirmExceptionView) {
        this.mIConfirmExceptionView = iConfirmExceptionView;
        mInspectionModel = new InspectionModel();
    }

    public void confirmException() {
        mIConfirmExceptionView.showProgress();
        // Seven values go into ConfirmExceptionBody, among them confirmRes and processItemId; the
        // model method called is spelled confirmExcrption.
        ConfirmExceptionBody body = new ConfirmExceptionBody(mIConfirmExceptionView.Header(), mIConfirmExceptionView.id(),
                mIConfirmExceptionView.confirmRes(), mIConfirmExceptionView.allotUser(), mIConfirmExceptionView.dealContents(), mIConfirmExceptionView.handleName(), mIConfirmExceptionView.processItemId());
        mInspectionModel.confirmExcrption(body, new MyCallBack<ConfirmExceptionBean>() {
            @Override
            public void onSuccess(ConfirmExceptionBean confirmExceptionBean) {
                mIConfirmExceptionView.hideProgress();
                // The bean is delivered only when isSuccess is true; otherwise the view gets the
                // bean's message as a toast instead.
                if (confirmExceptionBean.isSuccess())
                    mIConfirmExceptionView.getMsg(confirmExceptionBean);
                else
                    mIConfirmExceptionView.showToast(confirmExceptionBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIConfirmExceptionView.hideProgress();
                mIConfirmExceptionView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIConfirmExceptionView.closeDispose(d);
            }
        });

    }

    private IView.IGetAllReportView mIGetAllReportView;

    public InspectionPresenter(IView.IGetAllReportView iGetAllReportView) {
        this.mIGetAllReportView = iGetAllReportView;
        mInspectionModel = new InspectionModel();
    }

    public void getAllReport() {
        mIGetAllReportView.showProgress();
        // The report request carries only the header and userId.
        GetAllReportBody body = new GetAllReportBody(mIGetAllReportView.Header(), mIGetAllReportView.userId());
        mInspectionModel.getAllReport(body, new MyCallBack<GetAllReportBean>() {
            @Override
            public void onSuccess(GetAllReportBean getAllReportBean) {
                mIGetAllReportView.hideProgress();
                if (getAllReportBean.isSuccess())
                    mIGetAllReportView.getMsg(getAllReportBean);
                else
                    mIGetAllReportView.showToast(getAllReportBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIGetAllReportView.hideProgress();
                mIGetAllReportView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIGetAllReportView.closeDispose(d);
            }
        });

    }

    private IView.IGetAreaDetailView mIGetAreaDetailView;

    public InspectionPresenter(IView.IGetAreaDetailView iGetAreaDetailView) {
        this.mIGetAreaDetailView = iGetAreaDetailView;
        mInspectionModel = new InspectionModel();
    }

    public void getAreaDetail() {
        mIGetAreaDetailView.showProgress();
        // Only processId is sent; area details are delivered through getMsg on success.
        GetAreaDetailBody body = new GetAreaDetailBody(mIGetAreaDetailView.Header(), mIGetAreaDetailView.processId());
        mInspectionModel.getAreaDetail(body, new MyCallBack<GetAreaDetailBean>() {
            @Override
            public void onSuccess(GetAreaDetailBean getAreaDetailBean) {
                mIGetAreaDetailView.hideProgress();
                if (getAreaDetailBean.isSuccess())
                    mIGetAreaDetailView.getMsg(getAreaDetailBean);
                else
                    mIGetAreaDetailView.showToast(getAreaDetailBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIGetAreaDetailView.hideProgress();
                mIGetAreaDetailView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIGetAreaDetailView.closeDispose(d);
            }
        });
    }

    private IView.IAbnormalListView mIAbnormalListView;

    public InspectionPresenter(IView.IAbnormalListView iAbnormalListView) {
        this.mIAbnormalListView = iAbnormalListView;
        mInspectionModel = new InspectionModel();
    }

    public void abnormalList() {
        mIAbnormalListView.showProgress();
        // processItemId selects the list, sent with the header and nothing else.
        AbnormalListBody body = new AbnormalListBody(mIAbnormalListView.Header(), mIAbnormalListView.processItemId());
        mInspectionModel.abnormalList(body, new MyCallBack<AbnormalListBean>() {
            @Override
            public void onSuccess(AbnormalListBean abnormalListBean) {
                mIAbnormalListView.hideProgress();
                if (abnormalListBean.isSuccess())
                    mIAbnormalListView.getMsg(abnormalListBean);
                else
                    mIAbnormalListView.showToast(abnormalListBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIAbnormalListView.hideProgress();
                mIAbnormalListView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                mIAbnormalListView.closeDispose(d);
            }
        });
    }

    private IView.IExceptionEditView mIExceptionEditView;

    public InspectionPresenter(IView.IExceptionEditView iExceptionEditView) {
        this.mIExceptionEditView = iExceptionEditView;
        mInspectionModel = new InspectionModel();
    }

    public void exceptionEdit() {
        mIExceptionEditView.showProgress();
        // Uses the same getters as getEscAdd's AbnormalBody, except that handleName is left out
        // and id() is appended last, so the two bodies differ in their final argument.
        ExceptionEditBody body = new ExceptionEditBody(mIExceptionEditView.Header(), mIExceptionEditView.processId(),
                mIExceptionEditView.exceExplain(), mIExceptionEditView.userId(), mIExceptionEditView.problemsType(), mIExceptionEditView.processItemId(),
                mIExceptionEditView.handlePicture(), mIExceptionEditView.handlerUserId(), mIExceptionEditView.officeId(), mIExceptionEditView.allotUser(), mIExceptionEditView.processAreaId(),
                mIExceptionEditView.id());
        mInspectionModel.exceptionEdit(body, new MyCallBack<ExceptionEditBean>() {
            @Override
            public void onSuccess(ExceptionEditBean exceptionEditBean) {
                mIExceptionEditView.hideProgress();
                // Success and failure are decided only by the bean's isSuccess; a non-success
                // reply still arrives through onSuccess and ends as a toast.
                if (exceptionEditBean.isSuccess())
                    mIExceptionEditView.getMsg(exceptionEditBean);
                else
                    mIExceptionEditView.showToast(exceptionEditBean.getMessage());
            }

            @Override
            public void onError(String errorCode, String msg) {
                mIExceptionEditView.hideProgress();
                mIExceptionEditView.showToast(msg);
            }

            @Override
            public void onDispose(Disposable d) {
                // As in every other request method, the handle goes to the view and the presenter
                // keeps no reference to it.
                mIExceptionEditView.closeDispose(d);
            }
        });
    }

}
