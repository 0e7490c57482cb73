/*
 * Groups the screen contracts as member interfaces of one otherwise empty class that serves only
 * as a namespace; member interfaces are implicitly static, so other code names them as
 * IView.ILoginView and so on. Each contract pairs accessors that hand out values such as ids, a
 * header string, text and coordinates with callbacks that take a result bean, plus showToast, a
 * showProgress/hideProgress pair and closeDispose, which receives an RxJava Disposable. Methods
 * with the same signature in different interfaces collapse into one method in a class implementing
 * both, so a screen implementing several contracts writes a single showToast, showProgress,
 * hideProgress and closeDispose.
 */
package com.jalnoria.propertyproject.view;

import android.content.Context;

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
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.NextWeekListBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.ThisWeekListBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.bean.home.bean.AppButtonBean;
import com.jalnoria.propertyproject.bean.home.bean.StatisticsRepairBean;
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
import com.jalnoria.propertyproject.bean.login.NewVersionBean;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IView {

    /**
     * 登录activity接口
     */
    public interface ILoginView {
        /**
         * Unlike most contracts here, login declares no result-bean callback; the only ways back
         * to the screen are showToast and toOtherActivity, while the credentials are read through
         * getUserName and getPassword.
         */
        void showToast(String string);

        void toOtherActivity(String jumpActivity);

        /**
         * showProgress and hideProgress appear as a pair in every contract; nothing in these
         * declarations enforces that one is called after the other.
         */
        void showProgress();

        void hideProgress();

        /**
         * Every contract in this class declares this same closeDispose(Disposable) signature, so
         * one implementation serves all of them in a class that implements several.
         */
        void closeDispose(Disposable disposable);

        String getUserName();

        String getPassword();
    }

    /**
     * 获取新版本
     */
    public interface INewVersionView {

        /**
         * Integer rather than int, so it may return null; a caller that unboxes it into an int
         * would then throw NullPointerException.
         */
        Integer ver();

        String os();

        void showToast(String string);

        /**
         * The result arrives as a NewVersionBean; ver() and os() are the only inputs this contract
         * exposes, and it has no header accessor.
         */
        void getMsg(NewVersionBean newVersionBean);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 发送验证码-view
     */
    public interface ISMSCodeView {

        /**
         * Same signature as getUserName() in ILoginView, so a class implementing both supplies one
         * user name to each.
         */
        String getUserName();

        /**
         * Takes a plain String rather than a bean, so this getMsg coexists as a separate overload
         * with the bean versions if one class implements several contracts.
         */
        void getMsg(String msg);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 应用按钮-view
     */
    public interface IAppButtonView {

        /**
         * Integer, so null is a possible return; the other accessors return String, and Header()
         * with a capital H is a different method from the lowercase header() in other contracts
         * because Java names are case-sensitive.
         */
        Integer tenantId();

        String userId();

        String Header();

        void getMsg(AppButtonBean appButtonBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 客户保修统计-view
     */
    public interface IStatiscticsRepairView {

        /**
         * Matches IRepairView's departId, userId and Header exactly, so a screen implementing both
         * shares those three; only status() is extra there.
         */
        String departId();

        String userId();

        String Header();

        void getMsg(StatisticsRepairBean statisticsRepairBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 保修单列表-view
     */
    public interface IRepairView {

        /**
         * A primitive int, so it cannot be null; the same int status() signature appears in
         * IRepairGuyView, IRepairCloseView and IComplaintView, so one method answers all of them
         * in a combined implementer.
         */
        int status();

        String userId();

        String departId();

        String Header();

        void getMsg(RepairListBean repairListBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 维修部门列表
     */
    public interface IRepairGuyView {

        int status();

        String Header();

        String repairId();

        String beforePicture();

        String userId();

        String depart();

        /**
         * IRepairGuyView and IRepairRejectedView both declare getMsg(RepairGuyBean) and
         * getRepairDepart(RepairDepartBean), so a single screen implementing both receives each
         * result through one shared method.
         */
        void getMsg(RepairGuyBean repairGuyBean);

        void getRepairDepart(RepairDepartBean repairDepartBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 拒单 view
     */
    public interface IRepairRejectedView {

        String Header();

        int returnRepair();

        String guyContents();

        String repairId();

        String guyId();

        String guyName();

        void getMsg(RepairGuyBean repairGuyBean);

        void getRepairDepart(RepairDepartBean repairDepartBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 维修完工 view
     */
    public interface IRepairCompleteView {

        String repairId();

        String contents();

        String attachFile();

        /**
         * repairMaterialFee and repairManHourfee return primitive doubles, so an unset fee has to
         * be given as a number such as 0.0 rather than null.
         */
        double repairMaterialFee();

        double repairManHourfee();

        int confirmPay();


        /**
         * Lowercase header() is a separate method from Header() in other contracts, so a class
         * implementing this and, for example, IRepairView must implement both spellings.
         */
        String header();

        void getMsg(RepairCompleteBean repairCompleteBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 业主拒绝完工
     */
    public interface IRepairCloseView {

        /**
         * Same int status() signature as IRepairView and IRepairGuyView, so one implementation
         * answers all three in a class that implements them together.
         */
        int status();

        String contents();

        String repairId();

        String header();

        void getMsg(RepairCloseBean repairCloseBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 等待材料挂起
     */
    public interface IRepairHangView {

        /**
         * Singular content() here, while IRepairCloseView and IRepairCompleteView use contents();
         * these are distinct methods that an implementer of several must each supply.
         */
        String content();

        String repairId();

        String header();

        void getMsg(RepairHangBean repairHangBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 处理工单
     */
    public interface IRepairBtnView {

        /**
         * userId and header are the only inputs; the result comes back as a RepairBtnBean.
         */
        String userId();

        String header();

        void getMsg(RepairBtnBean repairBtnBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 单个工单处理first-view
     */
    public interface IRepairHandleView {
        /**
         * The widest repair contract: besides repairId and header it exposes seven more String
         * accessors, idd through mobile, all of which an implementer must supply since none has a
         * default.
         */
        String repairId();

        String header();

        void getMsg(RepairHandleBean repairHandleBean);

        String idd();

        String createBy();

        String phone();

        String realName();

        /**
         * Same signature as IComplaintView.userName(), so a class implementing both returns one
         * value for both, and it is unrelated to getUserName() in ILoginView.
         */
        String userName();

        String projectName();

        String mobile();


        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 工单详情-view
     */
    public interface IRepairDetailView {

        /**
         * Two results arrive here, RepairDetailBean through getMsg and RepairAllStatusBean through
         * the separately named getMsgTwo, so neither depends on overload resolution.
         */
        void getMsg(RepairDetailBean repairDetailBean);

        void getMsgTwo(RepairAllStatusBean repairAllStatusBean);

        String repairId();

        String userId();

        String header();

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 支付页面发送 view
     */
    public interface IPayView {

        /**
         * All six inputs, payFee included, are Strings, and unlike most contracts this one has no
         * header accessor.
         */
        String repairOrder();

        String payType();

        String billType();

        String payFee();

        String mobile();

        String roomId();

        void getMsg(PayBean payBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 图片上传 view
     */
    public interface IUpImageView {

        /**
         * The only contract that delivers its result through getData instead of getMsg, and the
         * only one exposing an Android Context through context().
         */
        String header();

        /**
         * Typed as List rather than ArrayList, unlike the week-list accessors in IWeekLogView, so
         * any List implementation may be returned.
         */
        List<String> imageList();

        void getData(UpImageBean upImageBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

        Context context();
    }

    /**
     * 投诉工单
     * 1.-status
     * 2.-complainId
     * 3.-userId
     * 4.-contents
     * 5.-header
     */
    public interface IComplaintView {

        int status();

        String complainId();

        String contents();

        String userId();

        String userName();

        String Header();

        /** The uploaded handling pictures' URLs (";"-joined); only the handling screen has any. */
        default String picture() {
            // Because the default is null, callers of picture() must allow a null result from
            // every screen that does not override it.
            return null;
        }

        /**
         * Four getMsg overloads follow; Java picks among them by the argument's compile-time type,
         * so a call passing a bare null literal would not compile because it is ambiguous.
         */
        void getMsg(ComplaintByUserBean complaintByUserBean);

        void getMsg(ComplaintDealBean complaintDealBean);

        void getMsg(ComplaintProgressBean complaintProgressBean);

        void getMsg(ComplaintListBean complaintListBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 获取巡检项目开工列表
     * 1.-userId
     * 2.-type
     * 3.-header
     */
    public interface IInspectionView {

        /**
         * type() is a primitive int, as in IDayLogView and IWeekLogView, so a class implementing
         * these together shares one type() method.
         */
        String userId();

        int type();

        String Header();

        void getMsg(GetInspectionBean inspectionBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 获取巡检路线区域
     * 1.-header
     * 2.-inspectionId
     * 3.-lineId
     */
    public interface ILineAreaView {

        String Header();

        String inspectionId();

        String lineId();

        void getMsg(GetLineAreaBean lineAreaBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 获取巡检项目分项列表
     * 1.-header
     * 2.-inspectionId
     * 3.-areaId
     * 4.-status
     */
    public interface IAreaItemView {

        String Header();

        String inspectionId();

        /**
         * Integer here, as in IStartTaskView, but int in IRepairView, IRepairGuyView,
         * IRepairCloseView and IComplaintView; the signatures match while the return types differ,
         * so no class can implement this contract together with any of those four.
         */
        Integer status();

        String areaId();

        void getMsg(GetAreaItemBean areaItemBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 巡检区域开工
     * 1.-header
     * 2.-quadrillage
     * 3.-stepNumber 区域code
     * 4.-inspectionTask  任务名称
     * 5.-status 开工状态
     * 6.-processStartTime 巡检的开始时间
     */
    public interface IStartTaskView {

        String Header();

        String quadrillage();

        /**
         * stepNumber and status are Integer, so either may be null; code that unboxes them into
         * int would then throw NullPointerException.
         */
        Integer stepNumber();

        String inspectionTask();

        Integer status();

        /**
         * Same signature as processStartTime() in IAreapunchCardView, so a class implementing both
         * reports one start time to each.
         */
        String processStartTime();

        void getMsg(StartTaskBean taskBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }


    /**
     * 获取巡检区域的项目分项列表
     * 1.-header
     * 2.-areaId
     */
    public interface IInspectionAreaExcuteView {

        String Header();

        String areaId();

        /**
         * The only input here that is a list of item objects rather than a single value; each
         * element is the nested type PinspectionItems.PinspectionItem.
         */
        List<PinspectionItems.PinspectionItem> list();

        void getMsg(InspectionAreaExcuteBean areaExcuteBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 异常分配
     * 1.-userId
     * 2.-departId
     * 3.-problemsType
     * 4.-Header
     */
    public interface IExpectionAllotView {

        /**
         * Declares the same four accessors as IGetAllUserView, userId, departId, problemsType and
         * Header; only the result bean differs, so a class implementing both supplies these inputs
         * once.
         */
        String userId();

        String departId();

        /**
         * Integer problemsType has the same signature in IAbnormalView, IGetAllUserView and
         * IExceptionEditView; a null return throws NullPointerException if a caller unboxes it to
         * int.
         */
        Integer problemsType();

        String Header();

        void getMsg(ExpectionAllotBean expectionAllotBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 上传异常
     */

    public interface IAbnormalView {

        /**
         * IExceptionEditView repeats eleven of these accessors with identical signatures, all but
         * handleName, and adds id(), so a class implementing both returns the same values for the
         * shared ones.
         */
        String Header();

        String userId();

        String processAreaId();

        String processId();

        String handlePicture();

        String exceExplain();

        String allotUser();

        String officeId();

        String handlerUserId();

        /**
         * handleName() is also declared by IConfirmExceptionView and IExceptionAssignView, whereas
         * IDealExceView uses handleUserName(), a different method.
         */
        String  handleName();

        String processItemId();

        Integer problemsType();

        void getMsg(AbnormalBean abnormalBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 异常列表
     * 1.-header
     * 2.-processItemId
     */
    public interface IAbnormalListView {

        String  Header();

        /**
         * processItemId() has the same signature in IAbnormalView, IConfirmExceptionView and
         * IExceptionEditView.
         */
        String processItemId();

        void getMsg(AbnormalListBean abnormalListBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);

    }

    /**
     * 巡检区域打卡
     * 1.,-header
     * 2.,-processAreaId
     * 3.,-processId
     * 4.,-processLongitude
     * 5.,-processDimension
     * 6.,-processStartTime
     */
    public interface IAreapunchCardView {
        String Header();

        String processAreaId();

        String processId();

        /**
         * processLongitude and processDimension come back as Strings, so any numeric formatting or
         * parsing is left to the implementer and to whatever consumes them.
         */
        String processLongitude();

        String processDimension();

        String processStartTime();

        void getMsg(AreapunchCardBean areapunchCardBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 获取巡检任务的巡检区域列表,查询每个巡检项目是否发起过异常
     * 1.-header
     * 2.-processExpectionId
     */
    public interface IGetAreaExpectionView {
      String  Header();

      String  processExpectionId();

      void  getMsg(GetAreaExpectionBean areaExpectionBean);

      void  showToast(String string);

      void  showProgress();

      void hideProgress();

      void  closeDispose(Disposable disposable);
    }

    /**
     * 完成本次巡检
     * 1.-header
     * 2.-processId
     */
    public interface ICompleteInspectionView {
        String   Header();

        /**
         * processId() shares its signature with IAreapunchCardView, IGetAreaDetailView,
         * IAbnormalView and IExceptionEditView.
         */
        String   processId();

        void     getMsg(CompleteInspectionBean completeInspectionBean);

        void     showToast(String string);

        void     showProgress();

        void     hideProgress();

        void     closeDispose(Disposable disposable);
    }

    /**
     * 获取人员带离场驳回|转单列表
     * 1.-userId
     * 2.-departId
     * 3.-problemsType
     */
    public interface IGetAllUserView {

        String  userId();
        String  departId();
        Integer  problemsType();
        String   Header();

        /**
         * The GetAllUserBean callback is the only thing that sets this contract apart from
         * IExpectionAllotView.
         */
        void  getMsg(GetAllUserBean getAllUserBean);

        void  showToast(String string);

        void  showProgress();

        void  hideProgress();

        void  closeDispose(Disposable disposable);

    }

    /**
     * 获取区域详情
     * 1.-header
     * 2.-processId
     */
   public  interface IGetAreaDetailView {

     String Header();

     String  processId();

      void    getMsg(GetAreaDetailBean areaDetailBean);

      void    showToast(String string);

      void    showProgress();

      void    hideProgress();

      void    closeDispose(Disposable disposable);

    }


    /**
     * 驳回|转单完结异常
     * 1.-processItemId
     * 2.-allotUser
     * 3.-confirmRes
     * 4.-dealContents
     * 5.-handleName
     * 6.-id
     */
   public  interface IConfirmExceptionView {
     String Header();

     String allotUser();

     /**
      * confirmRes is Integer, so a null answer is possible and would throw if a caller unboxes it.
      */
     Integer confirmRes();

     String dealContents();

     String handleName();

     /**
      * id() has the same signature in IDealExceView, IExceptionAssignView, IExceptionEditView,
      * IDayLogView and IWeekLogView, so a class combining any of them supplies one id for all.
      */
     String id();

     String processItemId();

     void  getMsg(ConfirmExceptionBean confirmExceptionBean);

     void  showToast(String string);

     void  showProgress();

     void   hideProgress();

     void   closeDispose(Disposable disposable);

    }


    /**
     * 获取异常列表
     * 1.-header
     * 2.-userId
     */
  public   interface IGetExceptionListView {

      String Header();

      String userId();

      void   getMsg(GetExceptionListBean exceptionListBean);

      void   showToast(String string);

      void   showProgress();

      void   hideProgress();

      void   closeDispose(Disposable disposable);

    }

    /**
     * 异常处理
     * 1.-dealContents
     * 2.-handlePicture
     * 3.-userId
     * 4.-id
     * 5.-handleUserName
     */
 public   interface IDealExceView {
     String Header();

     String dealContents();

     String handlePicture();

     String userId();

     String id();

     /**
      * handleUserName() is not the handleName() of the other exception contracts, so implementing
      * this alongside them requires both methods.
      */
     String handleUserName();

     void  getMsg(DealExceBean dealExceBean);

     void  showToast(String string);

     void  showProgress();

     void  hideProgress();

     void  closeDispose(Disposable disposable);

    }

    /**
     * 异常转单
     * 1.-user_Id
     * 2.-Header
     * 3.-allotUser
     * 4.-handleName
     * 5.-id
     */
  public   interface IExceptionAssignView {
     String Header();

     String handleName();

     String id();

     String allotUser();

     /**
      * user_Id() with an underscore is a separate method from the userId() declared elsewhere, so
      * it is never shared with them.
      */
     String user_Id();

     void   getMsg(ExceptionAssignBean exceptionAssignBean );

     void   showToast(String string);

     void   showProgress();

     void   hideProgress();

     void   closeDispose(Disposable disposable);

    }

    /**
     * 异常编辑
     * 1.-header
     * 2.-processAreaId
     * 3.-processId
     * 4.-problemsType
     * 5.-processItemId
     * 6.-allotUser
     * 7.-userId
     * 8.-handlerUserId
     * 9.-id
     * 10.-exceExplain 上传异常说明
     * 11.-handlePicture 上传异常图片
     * 12.-officeId
     */
 public interface IExceptionEditView {

     String Header();

     String processAreaId();

     String processId();

     Integer problemsType();

     String processItemId();

     String allotUser();

     String userId();

     String handlerUserId();

     String id();

     String exceExplain();

     String handlePicture();

     String officeId();

     void  getMsg(ExceptionEditBean exceptionEditBean);

     void  showToast(String string);

     void  showProgress();

     void  hideProgress();

     void  closeDispose(Disposable disposable);


    }

    /**
     * 添加日志-view
     */
    public interface IDayLogView {

        /**
         * Four getMsg overloads here, for WeekLogBean, DayLogBean, SaveDayLogBean and
         * DayLogIdBean, are chosen by the argument's static type; the DayLogBean and
         * SaveDayLogBean ones match IWeekLogView, so a class implementing both has one method for
         * each.
         */
        void getMsg(WeekLogBean logBean);

        int type();

        String inPosition();

        String userId();

        /**
         * Coordinates are Strings here, as in the sign-in and punch-card contracts.
         */
        String inLongitude();

        String inLatitude();

        String content();

        String id();

        String date();

        void getMsg(DayLogBean dayLogBean);

        /**
         * A single String with the same signature as imageUrl() in IWeekLogView.
         */
        String imageUrl();

        String Header();

        void getMsg(SaveDayLogBean saveDayLogBean);

        void getMsg(DayLogIdBean dayLogIdBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 保存评论-view
     */
    public interface ISaveCommentView {

        String header();

        String userId();

        String topicId();

        String topicType();

        /**
         * Same content() signature as in IDayLogView and IRepairHangView, so one method serves all
         * three in a combined implementer.
         */
        String content();

        void getMsg(SaveCommentBean saveCommentBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 保存周计划/总结-view
     */
    public interface IWeekLogView {

        int type();

        String userId();

        String id();

        String workSummary();

        String workElse();

        String remarks();

        String imageUrl();

        String header();

        void getMsg(WeeklyLogIdBean weeklyLogIdBean);

        /**
         * Returns the concrete ArrayList type, so implementers cannot hand back another List
         * implementation; the same holds for thisWeekList().
         */
        ArrayList<NextWeekListBean> nextWeekList();

        ArrayList<ThisWeekListBean> thisWeekList();

        void getMsg(SaveDayLogBean saveDayLogBean);

        void getMsg(DayLogBean dayLogBean);

        void getMsg(GetThisWeekPlanBean getThisWeekPlanBean);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    /**
     * 签到-view
     */
    public interface ISignView {

        String userId();

        String signPosition();

        String signHouse();

        String signLatitude();

        String signLongitude();

        String signRemarks();

        String header();

        String signPicUrl();

        void getMsg(SignSaveBean signSaveBean);

        void getMsg(SignCountBean signCountBean);

        /**
         * Takes an extra int, so it does not satisfy showToast(String) in the other contracts; a
         * class implementing this and another contract must define both overloads.
         */
        void showToast(String string, int i);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }

    public interface IGetAllReportView {

        /**
         * Takes the same two inputs as IGetExceptionListView, Header() and userId(), and returns
         * its result as a GetAllReportBean.
         */
        String Header();

        String userId();

        void getMsg(GetAllReportBean reportMsg);

        void showToast(String string);

        void showProgress();

        void hideProgress();

        void closeDispose(Disposable disposable);
    }
}
