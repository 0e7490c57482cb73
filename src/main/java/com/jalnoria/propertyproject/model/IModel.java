/*
 * Gathers, as nested interfaces, the contracts for the app's data operations, from login through
 * repair orders, inspection and logs. Each operation takes a typed body object and a MyCallBack
 * parameterised by the matching bean type, and returns void. The callback is therefore the only
 * result path the signature offers. Callers build the body, pass a callback, and must put any
 * follow-up work inside that callback rather than after the call. Several operations share body or
 * bean types, so one callback type can serve more than one call.
 */
package com.jalnoria.propertyproject.model;

import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintByUserBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintDealBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintListBody;
import com.jalnoria.propertyproject.bean.complaint.body.ComplaintProgressBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveCommentBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.DayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.DayLogIdBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.EditDayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.SaveCommentBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.SaveDayLogBody;
import com.jalnoria.propertyproject.bean.day_week_log.day.body.WeeklyLogIdBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.GetThisWeekPlanBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.body.GetThisWeekPlanBody;
import com.jalnoria.propertyproject.bean.day_week_log.week.body.WeekLogBody;
import com.jalnoria.propertyproject.bean.home.bean.AppButtonBean;
import com.jalnoria.propertyproject.bean.home.bean.StatisticsRepairBean;
import com.jalnoria.propertyproject.bean.home.body.AppButtonBody;
import com.jalnoria.propertyproject.bean.home.body.StatisticsRepairBody;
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
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.login.LoginBody;
import com.jalnoria.propertyproject.bean.login.NewVersionBean;
import com.jalnoria.propertyproject.bean.login.NewVersionBody;
import com.jalnoria.propertyproject.bean.login.SMSCodeBean;
import com.jalnoria.propertyproject.bean.login.SMSCodeBody;
import com.jalnoria.propertyproject.bean.pay.PayBean;
import com.jalnoria.propertyproject.bean.pay.PayBody;
import com.jalnoria.propertyproject.bean.sign.bean.SignCountBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignSaveBean;
import com.jalnoria.propertyproject.bean.sign.body.SignCountBody;
import com.jalnoria.propertyproject.bean.sign.body.SignSaveBody;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairAllStatusBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairBtnBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBody;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairRejectedBody;
import com.jalnoria.propertyproject.callback.MyCallBack;

/**
 * Serves only as a namespace: it declares no fields or methods of its own. Implementers refer to
 * nested types such as IModel.ILoginModel, and a class may implement any one of them alone or
 * several together.
 */
public class IModel {

    /**
     * A LoginBody goes in, and a LoginBean comes back only through the callback. Because login
     * returns void, no outcome is available at the moment the call returns.
     */
    public interface ILoginModel {
        /**
         * 登录
         *
         * @param loginBody
         * @param callBack
         */
        void login(LoginBody loginBody, MyCallBack<LoginBean> callBack);
    }

    /**
     * getSMSCode pairs SMSCodeBody with SMSCodeBean. It sits in its own interface, so a class can
     * provide it without also implementing login.
     */
    public interface ISMSCodeModel {
        /**
         * 获取短信验证码
         *
         * @param smsCodeBody
         * @param callBack
         */
        void getSMSCode(SMSCodeBody smsCodeBody, MyCallBack<SMSCodeBean> callBack);
    }

    /**
     * getNewVersion delivers a NewVersionBean through the callback. Any data the implementation
     * needs must come from the NewVersionBody or from the implementer's own state, since that body
     * is the only input.
     */
    public interface INewVersionModel {
        /**
         * 获取APP最新版本信息
         *
         * @param newVersionBody
         * @param callBack
         */
        void getNewVersion(NewVersionBody newVersionBody, MyCallBack<NewVersionBean> callBack);
    }

    /**
     * statisticsRepiar takes StatisticsRepairBody and answers with StatisticsRepairBean. These
     * types are separate from those of IRepairModel, so the two calls cannot share a callback
     * type.
     */
    public interface IStatisticsRepairModel {
        /**
         * 获取报修统计数据
         *
         * @param statisticsRepairBody
         * @param callBack
         */
        void statisticsRepiar(StatisticsRepairBody statisticsRepairBody, MyCallBack<StatisticsRepairBean> callBack);
    }

    /**
     * appButton answers with AppButtonBean. IRepairBtnModel uses its own RepairBtnBody and
     * RepairBtnBean, so the two button queries are typed independently.
     */
    public interface IAppButtonModel {
        /**
         * 获取用户可操作按钮
         *
         * @param appButtonBody
         * @param callBack
         */
        void appButton(AppButtonBody appButtonBody, MyCallBack<AppButtonBean> callBack);
    }

    /**
     * repair takes RepairBody but answers with RepairListBean. The bean name, not the body name,
     * tells which type the callback must be declared for.
     */
    public interface IRepairModel {
        /**
         * 查询报修列表
         *
         * @param repairBody
         * @param callBack
         */
        void repair(RepairBody repairBody, MyCallBack<RepairListBean> callBack);
    }

    /**
     * repairBtn takes RepairBtnBody and answers only through MyCallBack<RepairBtnBean>; no value
     * is returned directly.
     */
    public interface IRepairBtnModel {
        /**
         * 查询按钮权限
         *
         * @param repairBtnBody
         * @param callBack
         */
        void repairBtn(RepairBtnBody repairBtnBody, MyCallBack<RepairBtnBean> callBack);
    }

    /**
     * Like the hang, complete and handle interfaces below, this one holds a single action with its
     * own body and bean pair. Each action's callback therefore gets a result type that only it
     * uses.
     */
    public interface IRepairCloseModel {
        /**
         * 关闭
         *
         * @param repairCloseBody
         * @param callBack
         */
        void repairClose(RepairCloseBody repairCloseBody, MyCallBack<RepairCloseBean> callBack);
    }

    /**
     * repairHang pairs RepairHangBody with RepairHangBean, following the same single-action
     * pattern as the close interface above.
     */
    public interface IRepairHangModel {
        /**
         * 挂起
         *
         * @param repairHangBody
         * @param callBack
         */
        void repairHang(RepairHangBody repairHangBody, MyCallBack<RepairHangBean> callBack);
    }

    /**
     * repairComplete pairs RepairCompleteBody with RepairCompleteBean. A callback typed for
     * another repair action's bean cannot be passed here.
     */
    public interface IRepairCompleteModel {
        /**
         * 完成报修
         *
         * @param repairCompleteBody
         * @param callBack
         */
        void repairComplete(RepairCompleteBody repairCompleteBody, MyCallBack<RepairCompleteBean> callBack);
    }

    /**
     * repairHandle pairs RepairHandleBody with RepairHandleBean, so its callback type is distinct
     * from those of close, hang and complete.
     */
    public interface IRepairHandleModel {
        /**
         * 受理
         *
         * @param repairHandleBody
         * @param callBack
         */
        void repairHandle(RepairHandleBody repairHandleBody, MyCallBack<RepairHandleBean> callBack);
    }

    /**
     * Both methods deliver RepairGuyBean, so one MyCallBack<RepairGuyBean> type serves both
     * queries. Their inputs differ: RepairGuyBody for the first and RepairRejectedBody for the
     * second. RepairGuyBody is also the input type of IRepairDepartModel.
     */
    public interface IRepairGuyModel {
        /**
         * 查询报修人员
         *
         * @param repairGuyBody
         * @param callBack
         */
        void repairGuy(RepairGuyBody repairGuyBody, MyCallBack<RepairGuyBean> callBack);

        /**
         * 查询拒单人员
         *
         * @param repairRejectedBody
         * @param callBack
         */
        void repairRejected(RepairRejectedBody repairRejectedBody, MyCallBack<RepairGuyBean> callBack);
    }

    /**
     * repairDepart reuses RepairGuyBody as input but answers with RepairDepartBean. A body built
     * for repairGuy can be passed here unchanged, while the callback must be typed differently.
     */
    public interface IRepairDepartModel {
        /**
         * 查询工单派给部门
         *
         * @param repairGuyBody
         * @param callBack
         */
        void repairDepart(RepairGuyBody repairGuyBody, MyCallBack<RepairDepartBean> callBack);
    }

    /**
     * Takes RepairDetailBody, the same input type as IRepairDetailModel, and answers with
     * RepairAllStatusBean. One body object can drive both calls, each with its own callback type.
     */
    public interface IRepairAllStatusModel {
        /**
         * 查询工单的所有状态
         *
         * @param repairDetailBody
         * @param callBack
         */
        void repairAllStatus(RepairDetailBody repairDetailBody, MyCallBack<RepairAllStatusBean> callBack);
    }

    /**
     * repairDetail shares RepairDetailBody with repairAllStatus above. Only the bean,
     * RepairDetailBean, tells the two results apart.
     */
    public interface IRepairDetailModel {
        /**
         * 查询报修详情
         *
         * @param repairDetailBody
         * @param callBack
         */
        void repairDetail(RepairDetailBody repairDetailBody, MyCallBack<RepairDetailBean> callBack);
    }

    /**
     * pay takes a PayBody and answers only through a MyCallBack<PayBean>. The interface holds no
     * other operation.
     */
    public interface IPayModel {
        /**
         * 支付界面需要数据
         *
         * @param payBody
         * @param callBack
         */
        void pay(PayBody payBody, MyCallBack<PayBean> callBack);
    }

    /**
     * upImage and uploadFile share both types, UpImageBody in and UpImageBean out. One body shape
     * and one callback type therefore cover both calls, and the method chosen is the only thing
     * that separates them at this level.
     */
    public interface IUpImageModel {
        /**
         * 上传图片
         *
         * @param upImageBody
         * @param callBack
         */
        void upImage(UpImageBody upImageBody, MyCallBack<UpImageBean> callBack);

        /**
         * 上传文件
         *
         * @param upImageBody
         * @param callBack
         */
        void uploadFile(UpImageBody upImageBody, MyCallBack<UpImageBean> callBack);
    }

    /**
     * Holds four operations, each with its own body and bean pair, so no two share a callback
     * type. An implementer must supply all four, including getDetailByUser, whose result type
     * ComplaintByUserBean differs from the list query's ComplaintListBean.
     */
    public interface IComplaintModel {
        /**
         * 查询投诉列表
         *
         * @param complaintListBody
         * @param callBack
         */
        void complainList(ComplaintListBody complaintListBody, MyCallBack<ComplaintListBean> callBack);

        /**
         * 查询投诉进度
         *
         * @param complaintProgressBody
         * @param callBack
         */
        void complaintProgress(ComplaintProgressBody complaintProgressBody, MyCallBack<ComplaintProgressBean> callBack);

        /**
         * 处理投诉单
         *
         * @param complaintDealBody
         * @param callBack
         */
        void dealComplaint(ComplaintDealBody complaintDealBody, MyCallBack<ComplaintDealBean> callBack);

        /**
         * 用户查询自己的投诉列表
         *
         * @param complaintByUserBody
         * @param callBack
         */
        void getDetailByUser(ComplaintByUserBody complaintByUserBody, MyCallBack<ComplaintByUserBean> callBack);
    }

    /**
     * Holds nineteen operations, all of which an implementer must supply. Each has its own body
     * and bean pair, so no callback type is shared among them. Two method names differ from their
     * type names: getEscAdd takes AbnormalBody and answers AbnormalBean, and getInspectionList
     * takes GetInspectionListBody but answers GetInspectionBean. Callbacks must therefore be typed
     * by the bean, not by the method name. abnormalList and getExceptionList are separate calls
     * with unrelated types.
     */
    public interface IInspectionModel {
        /**
         * 巡检异常工单分配用户
         *
         * @param exceptionAssignBody
         * @param callBack
         */
        void exceptionAssign(ExceptionAssignBody exceptionAssignBody, MyCallBack<ExceptionAssignBean> callBack);

        /**
         * 巡检异常查询用户
         *
         * @param getAllUserBody
         * @param callBack
         */
        void getAllUser(GetAllUserBody getAllUserBody, MyCallBack<GetAllUserBean> callBack);

        /**
         * 合格确认异常
         *
         * @param confirmExcrptionBody
         * @param callBack
         */
        void confirmExcrption(ConfirmExceptionBody confirmExcrptionBody, MyCallBack<ConfirmExceptionBean> callBack);

        /**
         * 巡检异常编辑
         *
         * @param exceptionEditBody
         * @param callBack
         */
        void exceptionEdit(ExceptionEditBody exceptionEditBody, MyCallBack<ExceptionEditBean> callBack);

        /**
         * 巡检异常分配
         *
         * @param expectionAllotBody
         * @param callBack
         */
        void expectionAllot(ExpectionAllotBody expectionAllotBody, MyCallBack<ExpectionAllotBean> callBack);

        /**
         * 保存巡检异常数据
         *
         * @param getEscAddBody
         * @param callBack
         */
        void getEscAdd(AbnormalBody getEscAddBody, MyCallBack<AbnormalBean> callBack);

        /**
         * 查询区域巡检项
         *
         * @param getAreaItemBody
         * @param callBack
         */
        void getAreaItem(GetAreaItemBody getAreaItemBody, MyCallBack<GetAreaItemBean> callBack);

        /**
         * 获取巡检异常列表
         *
         * @param allReportBody
         * @param callBack
         */
        void getAllReport(GetAllReportBody allReportBody, MyCallBack<GetAllReportBean> callBack);

        /**
         *获取巡检地点异常列表
         *
         * @param getAreaDetailBody
         * @param callBack
         */
        void getAreaDetail(GetAreaDetailBody getAreaDetailBody, MyCallBack<GetAreaDetailBean> callBack);

        /**
         * 巡检区域打卡
         *
         * @param areapunchCardBody
         * @param callBack
         */
        void areapunchCard(AreapunchCardBody areapunchCardBody, MyCallBack<AreapunchCardBean> callBack);

        /**
         * 异常类型查询
         *
         * @param getAreaExpectionBody
         * @param callBack
         */
        void getAreaExpection(GetAreaExpectionBody getAreaExpectionBody, MyCallBack<GetAreaExpectionBean> callBack);

        /**
         * 完成巡检
         *
         * @param completeInspectionBody
         * @param callBack
         */
        void completeInspection(CompleteInspectionBody completeInspectionBody, MyCallBack<CompleteInspectionBean> callBack);

        /**
         * 巡检执行区域
         *
         * @param inspectionAreaExcuteBody
         * @param callBack
         */
        void inspectionAreaExcute(InspectionAreaExcuteBody inspectionAreaExcuteBody, MyCallBack<InspectionAreaExcuteBean> callBack);

        /**
         * 处理异常
         *
         * @param dealExceBody
         * @param callBack
         */
        void dealExce(DealExceBody dealExceBody, MyCallBack<DealExceBean> callBack);

        /**
         * 获取路线区域列表
         *
         * @param getLineAreaBody
         * @param callBack
         */
        void getLineArea(GetLineAreaBody getLineAreaBody, MyCallBack<GetLineAreaBean> callBack);

        /**
         * 异常列表查询
         *
         * @param abnormalListBody
         * @param callBack
         */
        void abnormalList(AbnormalListBody abnormalListBody, MyCallBack<AbnormalListBean> callBack);

        /**
         * 异常记录分页列表查询
         *
         * @param getExceptionListBody
         * @param callBack
         */
        void getExceptionList(GetExceptionListBody getExceptionListBody, MyCallBack<GetExceptionListBean> callBack);

        /**
         * 巡检记录显示
         *
         * @param getInspectionListBody
         * @param callBack
         */
        void getInspectionList(GetInspectionListBody getInspectionListBody, MyCallBack<GetInspectionBean> callBack);

        /**
         * 开始巡检
         *
         * @param startTaskBody
         * @param callBack
         */
        void startTask(StartTaskBody startTaskBody, MyCallBack<StartTaskBean> callBack);
    }

    /**
     * saveJournal and editJournal both answer SaveDayLogBean, so one callback type handles both,
     * while their inputs differ (SaveDayLogBody and EditDayLogBody). oneMonthJournal and
     * oneMonthWeek take the same DayLogBody but answer DayLogBean and WeekLogBean respectively, so
     * one body can query both. SaveDayLogBean is also the result type of editWeek and saveWeek in
     * IWeekLogModel.
     */
    public interface IDayLogModel {
        /**
         * 保存日志
         *
         * @param saveDayLogBody
         * @param callBack
         */
        void saveJournal(SaveDayLogBody saveDayLogBody, MyCallBack<SaveDayLogBean> callBack);

        /**
         * 根据日志 ID 查询日志详情
         *
         * @param dayLogIdBody
         * @param callBack
         */
        void getJournalById(DayLogIdBody dayLogIdBody, MyCallBack<DayLogIdBean> callBack);

        /**
         * 编辑日志
         *
         * @param dayLogBody
         * @param callBack
         */
        void editJournal(EditDayLogBody dayLogBody, MyCallBack<SaveDayLogBean> callBack);

        /**
         * 获取一个月所有日志返回日志日期+ID
         *
         * @param dayLogBody
         * @param callBack
         */
        void oneMonthJournal(DayLogBody dayLogBody, MyCallBack<DayLogBean> callBack);

        /**
         * 获取一个月所有周志返回周志日期+ID
         *
         * @param dayLogBody
         * @param callBack
         */
        void oneMonthWeek(DayLogBody dayLogBody, MyCallBack<WeekLogBean> callBack);

        /**
         * 评论下属日志
         *
         * @param saveCommentBody
         * @param callBack
         */
        void saveComment(SaveCommentBody saveCommentBody, MyCallBack<SaveCommentBean> callBack);
    }

    /**
     * editWeek and saveWeek take the same WeekLogBody and return the same SaveDayLogBean. Their
     * signatures are identical, so only the method chosen distinguishes an edit from a save.
     * getThisWeekPlan and weeklyLogId each have their own types.
     */
    public interface IWeekLogModel {
        /**
         * 修改周志
         *
         * @param weekLogBody
         * @param callBack
         */
        void editWeek(WeekLogBody weekLogBody, MyCallBack<SaveDayLogBean> callBack);

        /**
         * 计算本周志计划
         *
         * @param getThisWeekPlanBody
         * @param callBack
         */
        void getThisWeekPlan(GetThisWeekPlanBody getThisWeekPlanBody, MyCallBack<GetThisWeekPlanBean> callBack);

        /**
         * 保存周志
         *
         * @param weekLogBody
         * @param callBack
         */
        void saveWeek(WeekLogBody weekLogBody, MyCallBack<SaveDayLogBean> callBack);

        /**
         * 根据周报 ID 查询周报所有数据
         *
         * @param weeklyLogIdBody
         * @param callBack
         */
        void weeklyLogId(WeeklyLogIdBody weeklyLogIdBody, MyCallBack<WeeklyLogIdBean> callBack);
    }

    /**
     * queryCount and saveSign each have their own body and bean, so counting and saving use
     * different callback types. A class implementing the interface must provide both.
     */
    public interface ISignModel {
        /**
         * 统计签到
         *
         * @param signCountBody
         * @param callBack
         */
        void queryCount(SignCountBody signCountBody, MyCallBack<SignCountBean> callBack);

        /**
         * 保存签到
         *
         * @param signSaveBody
         * @param callBack
         */
        void saveSign(SignSaveBody signSaveBody, MyCallBack<SignSaveBean> callBack);
    }
}
