/*
 * Declares the REST endpoints of a property-management backend as a Retrofit interface and holds
 * one shared implementation of it. A process-wide instance is built when the class loads, passing
 * a fixed base URL to RetrofitClient, whose create call returns the object assigned as the
 * IJsNetworkService. Callers reach it through getInstance().getIJsNetworkService() and call a
 * method to get an RxJava Observable of a response bean; nothing in this class subscribes or keeps
 * responses. Most endpoints send the session token in an X-Access-Token header, while login, SMS
 * code and version lookup send none.
 */
package com.jalnoria.propertyproject.apiservice;

import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveCommentBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.GetThisWeekPlanBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.bean.home.bean.AppButtonBean;
import com.jalnoria.propertyproject.bean.home.bean.StatisticsRepairBean;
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
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.login.NewVersionBean;
import com.jalnoria.propertyproject.bean.login.SMSCodeBean;
import com.jalnoria.propertyproject.bean.pay.PayBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignCountBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignSaveBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairAllStatusBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Keeps no per-call state; its only field is the generated interface implementation, so every
 * thread using getInstance shares the same one.
 */
public class JsNetworkService {
    /**
     * The base URL ends with a slash and no path below starts with one, so Retrofit appends each
     * path after "/i/", e.g. "sso/sys/app/login" becomes ".../i/sso/sys/app/login"; a path with a
     * leading slash would resolve from the host root and drop "/i/". Retrofit rejects a base URL
     * without the trailing slash. Being a static initializer, this runs once at class load, so the
     * URL is fixed for the process.
     */
    private static JsNetworkService instance = new JsNetworkService(new RetrofitClient("https://web.property.example/i/"));//实例化接口服务
    /**
     * Public and non-final, so outside code can replace it; getIJsNetworkService returns whatever
     * it holds at the moment of the call.
     */
    public IJsNetworkService mIJsNetworkService;
    /**
     * Public, so a separate service can be made around another RetrofitClient, for example with a
     * different base URL; that object is independent of the one getInstance returns.
     */
    public JsNetworkService(RetrofitClient retrofitClient) {
        mIJsNetworkService = retrofitClient.create(IJsNetworkService.class);
    }

    /**
     * Returns the eagerly built instance; no locking is needed because the JVM runs the static
     * initializer once, before the first call.
     */
    public static JsNetworkService getInstance() {
        return instance;
    }

    public IJsNetworkService getIJsNetworkService() {
        return mIJsNetworkService;
    }

    public interface IJsNetworkService {
        @FormUrlEncoded
        @POST("sso/sys/app/login")
        Observable<LoginBean> getLoginData(@Field("username") String username,
                                           @Field("password")String password);

        /**
         * Not form-encoded: all four filters travel in the query string and the body is empty; a
         * null user or depar is left out of the URL rather than sent empty.
         */
        @POST("project/app/repair/getHandDetail")
        Observable<RepairListBean> getRepair(@Header("X-Access-Token")String token,@Query("userId")String user,
                                             @Query("status")int status,@Query("departId")String depar);

        /**
         * The repair is picked by repairId, with userId sent alongside, both in the query string.
         */
        @POST("project/app/repair/repairDetail")
        Observable<RepairDetailBean> getRepairDetail(@Header("X-Access-Token")String token, @Query("repairId")String  id,
                                                          @Query("userId")String  user);


        /**
         * Returns the same RepairGuyBean type as getRepairRejected; status and beforePicture are
         * query parameters, and a null picture string is omitted.
         */
        @POST("project/app/repair/orderReceive")
        Observable<RepairGuyBean> getRepairGuy(@Header("X-Access-Token")String token, @Query("repairId")String  id,
                                                   @Query("status")int status,@Query("userId")String  user,
                                               @Query("beforePicture")String picture);

        @POST("project/app/repair/controlBtn")
        Observable<RepairBtnBean> getRepairBtn(@Header("X-Access-Token")String token, @Query("userId")String  user);

        /**
         * The closing text goes in the query parameter "contents", with an int status.
         */
        @POST("project/app/repair/closeRepair")
        Observable<RepairCloseBean> getRepairClose(@Header("X-Access-Token")String token, @Query("repairId")String  id,
                                                   @Query("contents")String  cotent,@Query("status")int status);

        /**
         * The fees are doubles boxed and turned to text, so 12.5 is sent as repairMaterialFee=12.5
         * and 100 as repairManHourfee=100.0; confirmPay is sent as given, e.g. confirmPay=1.
         */
        @POST("project/app/repair/completeRepair")
        Observable<RepairCompleteBean> getRepairComplete(@Header("X-Access-Token")String token, @Query("repairId")String  id,
                                                         @Query("contents")String  content,@Query("confirmPay")int confirm,
                                                         @Query("repairMaterialFee")double materialFee,
                                                         @Query("repairManHourfee")double manHourfee,
                                                         @Query("attachFile")String  attachFile);

        /**
         * Needs only the repair id, sent in the query string.
         */
        @POST("project/app/repair/getRepairAllStatus")
        Observable<RepairAllStatusBean> getRepairAllStatus(@Header("X-Access-Token")String token, @Query("repairId")String  id);

        /**
         * This call names its text parameter "content", while closeRepair and completeRepair use
         * "contents", so a parameter name copied between them changes the request.
         */
        @POST("project/app/repair/repairHandUp")
        Observable<RepairHangBean> getRepairHang(@Header("X-Access-Token")String token, @Query("repairId")String  id,
                                                 @Query("content")String  content);

        /**
         * Takes only the repair id and shares RepairHangBean with getRepairHang.
         */
        @POST("project/app/repair/hangUpComplete")
        Observable<RepairHangBean> getRepairHangUP(@Header("X-Access-Token")String token, @Query("repairId")String  id);


        /**
         * Sends departId and userId as query parameters; the Java parameter id maps to departId.
         */
        @POST("project/app/repair/getAllPostionUser")
        Observable<RepairDepartBean> getRepairDepart(@Header("X-Access-Token")String token, @Query("departId")String  id,
                                                           @Query("userId")String  user);

        /**
         * The body is built wholly from the map, so the caller picks the keys; Retrofit throws
         * IllegalArgumentException for a null map or a null key or value, and sends each value
         * through toString.
         */
        @FormUrlEncoded
        @POST("project/app/repair/returnRepair")
        Observable<RepairGuyBean> getRepairRejected(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);

        /**
         * Same map rules as getRepairRejected: every key becomes a form field.
         */
        @FormUrlEncoded
        @POST("project/app/repair/repairHandle")
        Observable<RepairHandleBean> getRepairHandle(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);

        /**
         * Sends a tenantId header in place of the access token.
         */
        @FormUrlEncoded
        @POST("basedata/sys/appWebBtn/queryAppButtonList")
        Observable<AppButtonBean> queryAppButtonList(@Header("tenantId") String tenantId, @FieldMap Map<String,Object> data);

        /**
         * Typed String to String, unlike the other maps, and sent with no header; null keys or
         * values are still rejected.
         */
        @FormUrlEncoded
        @POST("sys/sms")
        Observable<SMSCodeBean> getSMSCode(@FieldMap Map<String,String> data);

        @Multipart
        @POST("basedata/sys/upload/image")
        Observable<UpImageBean> upImage(@Header("X-Access-Token")String token,@Part List<MultipartBody.Part> partList);

        /**
         * Shares its path with oneMonthWeek; only the declared type differs, so the response is
         * parsed as DayLogBean or WeekLogBean according to which method is called.
         */
        @FormUrlEncoded
        @POST("oa/app/oaJournal/oneMonthJournalOrWeek")
        Observable<DayLogBean> oneMonthJournal(@Header("X-Access-Token")String token,@FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("oa/app/oaJournal/oneMonthJournalOrWeek")
        Observable<WeekLogBean> oneMonthWeek(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);

        /**
         * id and userId are separate form fields; either is omitted if null.
         */
        @FormUrlEncoded
        @POST("oa/app/oaJournal/getJournalById")
        Observable<DayLogIdBean> getJournalById(@Header("X-Access-Token") String token, @Field("id") String id, @Field("userId") String userId);

        /**
         * Save and edit share the SaveDayLogBean response type, as do saveWeek and editWeek.
         */
        @FormUrlEncoded
        @POST("oa/app/oaJournal/save")
        Observable<SaveDayLogBean> saveJournal(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("oa/app/oaJournal/edit")
        Observable<SaveDayLogBean> editJournal(@Header("X-Access-Token") String token,@FieldMap Map<String,Object> data);//编辑日志

        /**
         * Same field pair as getJournalById, but against the week-report path and parsed as
         * WeeklyLogIdBean.
         */
        @FormUrlEncoded
        @POST("oa/app/reportWeek/getReportWeekById")
        Observable<WeeklyLogIdBean> getWeekById(@Header("X-Access-Token") String token, @Field("id") String id, @Field("userId") String userId);

        @FormUrlEncoded
        @POST("oa/app/reportWeek/save")
        Observable<SaveDayLogBean> saveWeek(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("oa/app/reportWeek/edit")
        Observable<SaveDayLogBean> editWeek(@Header("X-Access-Token") String token,@FieldMap Map<String,Object> data);//编辑周报

        @FormUrlEncoded
        @POST("oa/app/reportWeek/getThisWeekPlan")
        Observable<GetThisWeekPlanBean> getThisWeekPlan(@Header("X-Access-Token")String token, @Field("userId") String userId);//获取本周计划内容

        @FormUrlEncoded
        @POST("oa/app/oaJournal/saveComment")
        Observable<SaveCommentBean> saveComment(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);//发表评论

        /**
         * userId and departId are posted as form fields; the Java parameter id maps to userId.
         */
        @FormUrlEncoded
        @POST("project/app/repair/statisticsRepair")
        Observable<StatisticsRepairBean> statisticsRepair(@Header("X-Access-Token")String token, @Field("userId")String id, @Field("departId")String departId);


        @GET("oa/sign/app/queryCount")
        Observable<SignCountBean> queryCount(@Header("X-Access-Token")String token, @Query("id")String id, @Query("checkDate")String checkDate);

         /**
          * Form body comes from the map, under the access token, with the same null rules as other
          * field maps.
          */
         @FormUrlEncoded
         @POST("oa/sign/app/save")
        Observable<SignSaveBean> saveSign(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);//打卡

        /**
         * Same path, part handling and response type as upImage, so both issue the same upload
         * request.
         */
        @Multipart
        @POST("basedata/sys/upload/image")
        Observable<UpImageBean> uploadFile(@Header("X-Access-Token")String token, @Part List<MultipartBody.Part> partList);

        /**
         * Filters and paging, if any, come from the map keys the caller supplies.
         */
        @FormUrlEncoded
        @POST("complain/app/complain/complainList/getDetailByUser")
        Observable<ComplaintByUserBean> getDetailByUser(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);

        /**
         * Takes one complainId form field.
         */
        @FormUrlEncoded
        @POST("complain/app/complain/complainList/queryRepairStatus")
        Observable<ComplaintProgressBean> complaintProgress(@Header("X-Access-Token")String token, @Field("complainId") String complainId);

        @FormUrlEncoded
        @POST("complain/app/complain/complainList/getAllDetail")
        Observable<ComplaintListBean> complainList(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("complain/app/complain/complainList/dealComplaint")
        Observable<ComplaintDealBean> dealComplaint(@Header("X-Access-Token")String token, @FieldMap Map<String,Object> data);

        /**
         * The inspection calls from here on all post form bodies under the access token.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/findLineByUser")
        Observable<GetInspectionBean> getInspectionLine(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/getLineArea")
        Observable<GetLineAreaBean> getLineArea(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);


        @FormUrlEncoded
        @POST("inspection/app/ins/getAreaItem")
        Observable<GetAreaItemBean> getAreaItem(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        /**
         * The whole item list travels as one form field named itemList, so the caller must turn it
         * into a single string first.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/inspectionAreaExcute")
        Observable<InspectionAreaExcuteBean> inspectionAreaExcute(@Header("X-Access-Token") String token, @Field("itemList")  String itemList);

        @FormUrlEncoded
        @POST("inspection/app/ins/startTask")
        Observable<StartTaskBean> startTask(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/getAreaExpection")
        Observable<GetAreaExpectionBean> getAreaExpection(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        /**
         * The Java name getEscAdd maps to the "add" path and parses into AbnormalBean.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/add")
        Observable<AbnormalBean> getEscAdd(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        /**
         * The Java parameter id is sent as the processItemId field.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/queryExceptionList")
        Observable<AbnormalListBean> abnormalList(@Header("X-Access-Token") String token, @Field("processItemId") String id);

        @FormUrlEncoded
        @POST("inspection/app/ins/confirmException")
        Observable<ConfirmExceptionBean> confirmException(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        /**
         * The Java parameter code is sent as the processId field.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/getAreaDetails")
        Observable<GetAreaDetailBean> getAreaDetail(@Header("X-Access-Token") String token, @Field("processId") String code);

        @FormUrlEncoded
        @POST("inspection/app/ins/completeInspection")
        Observable<CompleteInspectionBean> completeInspection(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);



        /**
         * The Java parameter id is sent as the userId field.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/getAllReport")
        Observable<GetAllReportBean> getAllReport(@Header("X-Access-Token") String token, @Field("userId") String id);


        /**
         * Map-driven like the other exception calls; keys become form field names.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/expectionAllot")
        Observable<ExpectionAllotBean> expectionAllot(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/getAllUser")
        Observable<GetAllUserBean> getAllUser(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/exceptionAssign")
        Observable<ExceptionAssignBean> exceptionAssign(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/exceptionEdit")
        Observable<ExceptionEditBean> exceptionEdit(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/dealExce")
        Observable<DealExceBean> dealExce(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        @FormUrlEncoded
        @POST("inspection/app/ins/getExpectionList")
        Observable<GetExceptionListBean> getExpectionList(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        /**
         * The Java method is areaPunchCard while the path segment is AreapunchCard; the path must
         * match the server's case.
         */
        @FormUrlEncoded
        @POST("inspection/app/ins/AreapunchCard")
        Observable<AreapunchCardBean> areaPunchCard(@Header("X-Access-Token") String token, @FieldMap Map<String,Object> data);

        /**
         * Headers come from a map instead of a fixed X-Access-Token parameter, so the caller
         * supplies every header, token included; Retrofit rejects a null map, key or value and
         * sends each value through toString.
         */
        @FormUrlEncoded
        @POST("charge/charge/appIntoPay")
        Observable<PayBean> getPay(@HeaderMap Map<String, Object> headers, @FieldMap Map<String,Object> data);

        /**
         * ver is a boxed Integer, so null leaves the field out; os "x" with ver 12 posts
         * os=x&ver=12.
         */
        @FormUrlEncoded
        @POST("basedata/sys/sysAppVersion/getNewVersion")
        Observable<NewVersionBean> getNewVersion(@Field("os") String os, @Field("ver") Integer ver);
    }

}
