/*
 * Sends the property-inspection requests of IModel.IInspectionModel to the server and hands each
 * result back through a MyCallBack. Each method copies fields from its body object into a
 * parameter map, a JSON string or a single value. It then calls the matching method on the shared
 * JsNetworkService instance, passing the body's header as the first argument. Every request runs
 * on the RxJava IO scheduler and its callbacks run on the Android main thread. The Disposable goes
 * to callBack.onDispose, a parsed response goes to onSuccess, and any error becomes one fixed pair
 * of strings passed to onError. The class keeps no state, so the methods can be called in any
 * order and never affect one another.
 */
package com.jalnoria.propertyproject.model.inspection;

import android.util.Log;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.apiservice.JsNetworkService;
import com.jalnoria.propertyproject.bean.inspection.PinspectionItems;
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
import com.jalnoria.propertyproject.model.IModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Has no fields, so one instance can serve many requests at once. Every method returns as soon as
 * it has subscribed, and the outcome arrives later through the callback it was given.
 */
public class InspectionModel implements IModel.IInspectionModel {
    /**
     * Asks for the inspection lines assigned to a user. Only userId goes into the map; the header
     * travels separately as the first argument of the service call.
     */
    @Override
    public void getInspectionList(GetInspectionListBody body, final MyCallBack<GetInspectionBean> callBack) {
        // A new map is built on every call, so keys from one request never carry over into the
        // next. HashMap accepts null values, so a field the caller left unset is still put in
        // under its key.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", body.getUserId());
        // subscribeOn(Schedulers.io()) runs the subscription, and so the request, off the calling
        // thread. observeOn(mainThread) delivers every callback below on the Android main thread,
        // so the callback may touch views directly. throttleFirst(1, SECONDS) passes the first
        // item and drops any item that follows within one second. It acts only inside this one
        // stream, so calling the method twice in quick succession still sends two requests.
        JsNetworkService.getInstance().getIJsNetworkService()
                .getInspectionLine(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetInspectionBean>() {
                    // The Disposable is handed to the caller before anything else happens, which
                    // gives the caller the means to cancel the request, for example when its
                    // screen closes. Once it is disposed, none of the callbacks below run.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    // The parsed response is passed on unchanged. This code does not look inside
                    // it, so any check on its content is left to the caller.
                    @Override
                    public void onNext(@NonNull GetInspectionBean getInspectionBean) {
                        callBack.onSuccess(getInspectionBean);
                    }

                    // The throwable is discarded. Every failure, whatever its cause, reaches the
                    // caller as the code "Server Error" plus a Chinese message asking the user to
                    // try again later. The caller therefore cannot tell one kind of error from
                    // another.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    // Completion needs no handling because the result was already delivered in
                    // onNext. A stream that completes without emitting an item therefore calls
                    // neither onSuccess nor onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the areas of one line within one inspection run. All callbacks behave exactly as in
     * getInspectionList.
     */
    @Override
    public void getLineArea(GetLineAreaBody body, final MyCallBack<GetLineAreaBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("lineId", body.getLineId());
        // The body's inspection id is sent under the key processId. On the wire, the inspection id
        // and the process id are the same value.
        params.put("processId", body.getInspectionId());
        JsNetworkService.getInstance().getIJsNetworkService()
                .getLineArea(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLineAreaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetLineAreaBean getLineAreaBean) {
                        callBack.onSuccess(getLineAreaBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the items of one area. The map always holds areaId, processId (taken from the body's
     * inspection id) and status, even when any of them is null.
     */
    @Override
    public void getAreaItem(GetAreaItemBody body, final MyCallBack<GetAreaItemBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", body.getAreaId());
        params.put("processId", body.getInspectionId());
        // The status value is passed through as given, with no check against a set of allowed
        // values.
        params.put("status", body.getStatus());
        JsNetworkService.getInstance().getIJsNetworkService()
                .getAreaItem(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAreaItemBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetAreaItemBean getAreaItemBean) {
                        callBack.onSuccess(getAreaItemBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Files a new abnormality against one item in a process area. It carries the description,
     * problem type, picture, office and allotUser, plus an optional assignee.
     */
    @Override
    public void getEscAdd(AbnormalBody body, final MyCallBack<AbnormalBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("processId", body.getProcessId());
        params.put("processAreaId", body.getProcessAreaId());
        params.put("exceExplain", body.getExceExplain());
        // The assignee is optional. userId and handleName are added only when the handler id is
        // non-null, non-empty and not the picker prompt "请选择分配人员" (please select an assignee). An
        // untouched picker therefore sends no assignee rather than the prompt text. Example: a
        // handler id of "" leaves both keys out, while a handler id of "42" adds userId "42"
        // together with the body's handleName.
        if (body.getHandlerUserId() != null && !body.getHandlerUserId().equals("") && !body.getHandlerUserId().equals("请选择分配人员")) {
            params.put("userId", body.getHandlerUserId());
            params.put("handleName", body.getHandleName());
        }
        params.put("problemsType", body.getProblemsType());
        params.put("processItemId", body.getProcessItemId());
        // The value read from getHandlePicture is sent under the key picture, not handlePicture.
        params.put("picture", body.getHandlePicture());
        params.put("officeId", body.getOfficeId());
        params.put("allotUser", body.getAllotUser());
        // Gson leaves out map entries whose value is null by default. The logged JSON can
        // therefore show fewer keys than the map actually sends.
        Log.i("testInspection", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .getEscAdd(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbnormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull AbnormalBean abnormalBean) {
                        callBack.onSuccess(abnormalBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts or updates an inspection task. inspectionId and status are always sent;
     * processStartTime, stepNumber and quadrillage are sent only when present.
     */
    @Override
    public void startTask(StartTaskBody body, final MyCallBack<StartTaskBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("inspectionId", body.getInspectionId());
        params.put("status", body.getStatus());
        // An empty start time is treated the same as null, so a blank field is left out instead of
        // being sent as "". The same rule applies to quadrillage.
        if (body.getProcessStartTime() != null && !body.getProcessStartTime().equals("")) {
            params.put("processStartTime", body.getProcessStartTime());
        }
        // stepNumber is checked only for null, so a value such as 0 is still sent.
        if (body.getStepNumber() != null) {
            params.put("stepNumber", body.getStepNumber());
        }
        if (body.getQuadrillage() != null && !body.getQuadrillage().equals("")) {
            params.put("quadrillage", body.getQuadrillage());
        }
        // Logs the final parameter map under the tag testDailyDetail, after the optional keys have
        // been decided.
        Log.i("testDailyDetail", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .startTask(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartTaskBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull StartTaskBean startTaskBean) {
                        callBack.onSuccess(startTaskBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Submits the execution results of inspection areas. The list is not sent as form parameters;
     * Gson turns it into one JSON string, which becomes the second argument of the service call.
     */
    @Override
    public void inspectionAreaExcute(InspectionAreaExcuteBody body, final MyCallBack<InspectionAreaExcuteBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("pinspetionAreas", body.getList());
        Log.i("testAreaItem", new Gson().toJson(body.getList()));
        PinspectionItems pinspectionItems = new PinspectionItems();
        pinspectionItems.setPinspectionItem(body.getList());
        // The payload is whatever Gson produces from body.getList() at this moment. A null list
        // becomes the text null, and an empty list becomes [].
        JsNetworkService.getInstance().getIJsNetworkService()
                .inspectionAreaExcute(body.getHeader(), new Gson().toJson(body.getList()))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InspectionAreaExcuteBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull InspectionAreaExcuteBean inspectionAreaExcuteBean) {
                        callBack.onSuccess(inspectionAreaExcuteBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the users who can be picked as handlers, filtered by department, the requesting user
     * and the problem type. All three keys are always present in the map.
     */
    @Override
    public void getAllUser(GetAllUserBody body, final MyCallBack<GetAllUserBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("departId", body.getDepartId());
        params.put("userId", body.getUserId());
        params.put("problemsType", body.getProblemsType());
        // Several methods in this class share the log tag testAllUser, so their log lines can only
        // be told apart by the keys they print.
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .getAllUser(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAllUserBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetAllUserBean getAllUserBean) {
                        callBack.onSuccess(getAllUserBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the abnormalities recorded for one process area. The only key sent is processAreaId.
     */
    @Override
    public void getAreaExpection(GetAreaExpectionBody body, final MyCallBack<GetAreaExpectionBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("processAreaId", body.getProcessAreaId());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .getAreaExpection(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAreaExpectionBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetAreaExpectionBean getAreaExpectionBean) {
                        callBack.onSuccess(getAreaExpectionBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks a whole inspection run as complete by sending only processId. Because throttleFirst
     * works per stream, a repeated tap issues a second request unless the caller guards against
     * it.
     */
    @Override
    public void completeInspection(CompleteInspectionBody body, final MyCallBack<CompleteInspectionBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("processId", body.getProcessId());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .completeInspection(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompleteInspectionBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull CompleteInspectionBean completeInspectionBean) {
                        callBack.onSuccess(completeInspectionBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends departId and userId, the same keys as getAllUser without problemsType, but to a
     * different service method with its own response type.
     */
    @Override
    public void expectionAllot(ExpectionAllotBody body, final MyCallBack<ExpectionAllotBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("departId", body.getDepartId());
        params.put("userId", body.getUserId());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .expectionAllot(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpectionAllotBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ExpectionAllotBean expectionAllotBean) {
                        callBack.onSuccess(expectionAllotBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records a check-in at an area. The area id is sent under the plain key id, next to
     * processId.
     */
    @Override
    public void areapunchCard(AreapunchCardBody body, final MyCallBack<AreapunchCardBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("processId", body.getProcessId());
        params.put("id", body.getAreaId());
        // Both coordinate values are passed on exactly as the body holds them, with no range or
        // null checks.
        params.put("processLongitude",body.getProcessLongitude());
        params.put("processDimension",body.getProcessDimension());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .areaPunchCard(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AreapunchCardBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull AreapunchCardBean areapunchCardBean) {
                        callBack.onSuccess(areapunchCardBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Assigns an existing abnormality to a user. The value read from getUser_Id goes out as userId
     * and the record id as id.
     */
    @Override
    public void exceptionAssign(ExceptionAssignBody body, final MyCallBack<ExceptionAssignBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Unlike getEscAdd, this method does no filtering for empty or placeholder text, so
        // whatever the body holds is sent.
        params.put("userId",body.getUser_Id());
        params.put("id", body.getId());
        params.put("allotUser", body.getAllotUser());
        params.put("handleName", body.getHandleName());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .exceptionAssign(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExceptionAssignBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ExceptionAssignBean assignBean) {
                        callBack.onSuccess(assignBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records how an abnormality was handled. It sends the handling picture, the handling text,
     * the record id and the acting user.
     */
    @Override
    public void dealExce(DealExceBody body, final MyCallBack<DealExceBean> callBack) {
        Map<String,Object> params=new HashMap<>();
        params.put("handlePicture",body.getHandlePicture());
        params.put("dealContents",body.getDealContents());
        params.put("id",body.getId());
        params.put("userId",body.getUserId());
        // The body's user name is sent under the key handleName, which is the same key getEscAdd
        // and exceptionAssign use for the assignee's name.
        params.put("handleName",body.getUserName());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .dealExce(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DealExceBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull DealExceBean dealExceBean) {
                        callBack.onSuccess(dealExceBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lists the abnormalities for one user, sending only userId. The service method this calls is
     * named getExpectionList.
     */
    @Override
    public void getExceptionList(GetExceptionListBody body, final MyCallBack<GetExceptionListBean> callBack) {
        Map<String,Object> params=new HashMap<>();
        params.put("userId",body.getUserId());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .getExpectionList(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetExceptionListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetExceptionListBean getExceptionListBean) {
                        callBack.onSuccess(getExceptionListBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the confirmation result for a handled abnormality, together with the record id,
     * allotUser, handleName and processItemId.
     */
    @Override
    public void confirmExcrption(ConfirmExceptionBody body, final MyCallBack<ConfirmExceptionBean> callBack) {
        Map<String,Object > params=new HashMap<>();
        // The result read from getConfirmRes goes out under the key spelled comfirmRes. Renaming
        // the key changes the field that the request carries.
        params.put("comfirmRes",body.getConfirmRes());
        params.put("id",body.getId());
        params.put("allotUser",body.getAllotUser());
        // dealContents is the only optional field here; it is left out when null or empty. All
        // other keys are always sent, including null values.
        if(body.getDealContents()!=null&&!body.getDealContents().equals("")){
            params.put("dealContents",body.getDealContents());
        }
        params.put("handleName",body.getHandleName());
        params.put("processItemId",body.getProcessItemId());
        Log.i("testAllUser", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .confirmException(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfirmExceptionBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ConfirmExceptionBean confirmExceptionBean) {
                        callBack.onSuccess(confirmExceptionBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * No map is built here. The user id is passed straight to the service as the second argument,
     * and the same id is logged first.
     */
    @Override
    public void getAllReport(GetAllReportBody body, final MyCallBack<GetAllReportBean> callBack) {
        Log.i("testAllUser", body.getUserId());
        JsNetworkService.getInstance().getIJsNetworkService()
                .getAllReport(body.getHeader(), body.getUserId())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAllReportBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetAllReportBean getAllReportBean) {
                        callBack.onSuccess(getAllReportBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * As with getAllReport, the process id alone is the request argument and is logged before the
     * call.
     */
    @Override
    public void getAreaDetail(GetAreaDetailBody body, final MyCallBack<GetAreaDetailBean> callBack) {
        Log.i("testAllUser", body.getProcessId());
        JsNetworkService.getInstance().getIJsNetworkService()
                .getAreaDetail(body.getHeader(), body.getProcessId())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAreaDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull GetAreaDetailBean getAreaDetailBean) {
                        callBack.onSuccess(getAreaDetailBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes processItemId directly to the service and, unlike its neighbours, logs nothing before
     * sending.
     */
    @Override
    public void abnormalList(AbnormalListBody body, final MyCallBack<AbnormalListBean> callBack) {
        JsNetworkService.getInstance().getIJsNetworkService()
                .abnormalList(body.getHeader(), body.getProcessItemId())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbnormalListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull AbnormalListBean abnormalListBean) {
                        callBack.onSuccess(abnormalListBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Edits an existing abnormality. It sends the same keys as getEscAdd, plus id to name the
     * record being edited.
     */
    @Override
    public void exceptionEdit(ExceptionEditBody body, final MyCallBack<ExceptionEditBean> callBack) {
        Map<String,Object>params=new HashMap<>();
        params.put("processId", body.getProcessId());
        params.put("processAreaId", body.getProcessAreaId());
        params.put("exceExplain", body.getExceExplain());
        // The same assignee filter as in getEscAdd applies, but only userId is added in this
        // branch. handleName is never sent by this method.
        if (body.getHandlerUserId() != null && !body.getHandlerUserId().equals("") && !body.getHandlerUserId().equals("请选择分配人员")) {
            params.put("userId", body.getHandlerUserId());
        }
        params.put("problemsType", body.getProblemsType());
        params.put("processItemId", body.getProcessItemId());
        params.put("picture", body.getHandlePicture());
        params.put("officeId", body.getOfficeId());
        params.put("allotUser", body.getAllotUser());
        // id is the only key that tells this request apart from the one getEscAdd builds. Without
        // it, the two maps would differ only in the missing handleName.
        params.put("id",body.getId());
        Log.i("testInspection", new Gson().toJson(params));
        JsNetworkService.getInstance().getIJsNetworkService()
                .exceptionEdit(body.getHeader(), params)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExceptionEditBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        callBack.onDispose(d);
                    }

                    @Override
                    public void onNext(@NonNull ExceptionEditBean exceptionEditBean) {
                        callBack.onSuccess(exceptionEditBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onError("Server Error", "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
