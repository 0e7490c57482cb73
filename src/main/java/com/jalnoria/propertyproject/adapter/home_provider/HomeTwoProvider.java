/*
 * Builds the home page's grid of function buttons: convert sets up a four-column grid bound to a
 * HomeTwoAdapter and, when a login is stored, asks AppButtonPresenter for the button list. The
 * list arrives in getMsg, which flattens groups into one list of heading and button entries and
 * hands it to the adapter. A tap maps the button's identify code to a screen, sending users
 * without a stored login to LoginActivity instead. isLogin reads the saved login and caches the
 * token, user id and tenant id that Header, userId and tenantId return.
 */
package com.jalnoria.propertyproject.adapter.home_provider;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.CarQueryActivity;
import com.jalnoria.propertyproject.activity.DailyLogActivity;
import com.jalnoria.propertyproject.activity.EquipmentLogActivity;
import com.jalnoria.propertyproject.activity.EquipmentMaintenanceActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.LoginActivity;
import com.jalnoria.propertyproject.activity.OnceWeekLogActivity;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;
import com.jalnoria.propertyproject.activity.SecurityGuardActivity;
import com.jalnoria.propertyproject.activity.VisitorRegisterActivity;
import com.jalnoria.propertyproject.adapter.home.HomeTwoAdapter;
import com.jalnoria.propertyproject.bean.home.bean.AppButtonBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.entity.MySection;
import com.jalnoria.propertyproject.entity.NormalMultipleEntity;
import com.jalnoria.propertyproject.entity.Video;
import com.jalnoria.propertyproject.presenter.AppButtonPresenter;
import com.jalnoria.propertyproject.ui.complaint_praise.ComplaintActivity;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页功能按钮列表的item，获取按钮列表数据
 */
public class HomeTwoProvider extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> implements IView.IAppButtonView {
    /**
     * Built with this provider as its view, so the presenter can call back into the IAppButtonView
     * methods below, including getMsg.
     */
    private AppButtonPresenter appButtonPresenter = new AppButtonPresenter(this);
    /**
     * Flat list shown by the grid, each group's heading entry followed by its buttons; null until
     * getMsg fills it, and click positions index into it.
     */
    private List<MySection> paymentRecordsBeanList;
    HomeTwoAdapter homeTwoAdapter;
    /**
     * Login fields are filled only by isLogin and stay null until a stored login has been read.
     */
    String token;
    String userId;
    String userName;
    String departId;
    Integer tenantId;
    RecyclerView mRecyclerView;

    @Override
    public int viewType() {
        // Type code 100 matches this provider to its NormalMultipleEntity items; HomeOneProvider
        // uses 200 and HomeThreeProvider 300.
        return 100;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // Runs on every bind, so each bind creates a fresh layout manager and adapter for the
        // inner grid.
        mRecyclerView = helper.getView(R.id.provider_home_two_rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        homeTwoAdapter = new HomeTwoAdapter(R.layout.recycler_home_two_content, R.layout.recycler_home_two_head, paymentRecordsBeanList);
        // isLogin runs before the request so the token, user id and tenant id are cached first;
        // when logged out it shows its login prompt and no request is made.
        if (isLogin()) {
            appButtonPresenter.appButton();
        }
        homeTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current paymentRecordsBeanList, the same list the adapter
                // shows; entries without a Video are skipped by the null check.
                Video video = paymentRecordsBeanList.get(position).t;
                if (video != null) {
                    // Dispatch on the button's identify code; every case re-checks the stored
                    // login and opens LoginActivity when there is none. The casts require mContext
                    // to be a HomeActivity, otherwise a ClassCastException is thrown.
                    switch (video.getIdentify()) {
                        case "X101"://日常日志
                            if (isLogin()) {
                                Bundle bundle = new Bundle();
                                // The daily log opens with extra "log" set to 1; the weekly case
                                // below passes 2.
                                bundle.putInt("log", 1);
                                ((HomeActivity) mContext).startIntentActivity(DailyLogActivity.class, bundle);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        case "X102"://每周日志
                            if (isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("log", 2);
                                ((HomeActivity) mContext).startIntentActivity(OnceWeekLogActivity.class, bundle);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        case "Z101"://住户查询
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(ResidentsQueryActivity.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        case "Z102"://访客登记
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(VisitorRegisterActivity.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        case "Z103":// 车辆查询
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(CarQueryActivity.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        case "Z104"://设备维护
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(EquipmentMaintenanceActivity.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;

                        case "Z105"://保安巡更
                            if (isLogin()) {
                                Bundle bundle = new Bundle();
                                // count is an Integer that can be null; the extra is then left out
                                // rather than unboxing null, which would throw.
                                if (video.getCount() != null) {
                                    bundle.putInt("count", video.getCount());
                                }

                                ((HomeActivity) mContext).startIntentActivity(SecurityGuardActivity.class, bundle);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;

                        case "Z107"://报修工单
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(RepairWorkOrderFragment.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;

                        case "Z109"://设备日志
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(EquipmentLogActivity.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;

                        case "X105"://投诉建议
                            if (isLogin()) {
                                ((HomeActivity) mContext).startIntentActivity(ComplaintActivity.class, null);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        // This identify value passes a fixed count of 0 instead of the button's
                        // own count.
                        case "日常巡更":
                            if (isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("count", 0);
                                ((HomeActivity) mContext).startIntentActivity(SecurityGuardActivity.class, bundle);
                            } else {
                                ((HomeActivity) mContext).startIntentActivity(LoginActivity.class, null);
                            }
                            break;
                        // Unknown codes: logged-in users see a not-yet-open notice, while
                        // logged-out users have already seen the login prompt from isLogin.
                        default:
                            if (isLogin()) {
                                BToast.showText(mContext, "暂未开放");
                            }
                            break;
                    }
                }

            }
        });
        mRecyclerView.setAdapter(homeTwoAdapter);
    }

    /**
     * Reads the saved login string, where the default "0" means none. Any other value is parsed as
     * JSON into LoginBean.ResultBean, its token, user id, name, department id and tenant id are
     * cached, and true is returned. Otherwise a login prompt toast is shown and false returned, so
     * every call while logged out shows the toast.
     */
    private boolean isLogin() {
        // The cast assumes the "login" key holds a String.
        String inValue = (String) SPUtils.get(mContext, "login", "0");
        if (!inValue.equals("0")) {
            Gson gson = new Gson();
            LoginBean.ResultBean bean = gson.fromJson(inValue, LoginBean.ResultBean.class);
            token = bean.getToken();
            userId = bean.getUserInfo().getId();//获取Id
            userName = bean.getUserInfo().getUsername();//个人姓名
            departId = bean.getUserInfo().getDepartId();
            tenantId = bean.getUserInfo().getTenantId();
            return true;
        } else {
            BToast.showText(mContext, "请先登录");
            return false;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public String Header() {
        // Returns the cached token, null until isLogin has succeeded at least once; userId and
        // tenantId below behave the same way.
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public Integer tenantId() {
        return tenantId;
    }

    @Override
    public void getMsg(AppButtonBean lists) {


        // The list is rebuilt only when the result is non-null and non-empty; otherwise the
        // adapter keeps its current data.
        if (lists.getResult() != null) {
            if (lists.getResult().size() > 0) {
                // Each group adds a heading entry from its button name, then one Video entry per
                // child button; groups with 2 and 3 children give 1 + 2 + 1 + 3 = 7 entries.
                paymentRecordsBeanList = new ArrayList<>();
                for (int i = 0; i < lists.getResult().size(); i++) {
                    paymentRecordsBeanList.add(new MySection(true, lists.getResult().get(i).getButtonName(), false));
                    if (lists.getResult().get(i).getSunAppButtonList().size() > 0) {
                        for (int j = 0; j < lists.getResult().get(i).getSunAppButtonList().size(); j++) {
                            // Video carries picture, name, identify code and count; identify
                            // drives the click dispatch and count feeds the Z105 extra.
                            paymentRecordsBeanList.add(new MySection(new Video(
                                    lists.getResult().get(i).getSunAppButtonList().get(j).getPicture(),
                                    lists.getResult().get(i).getSunAppButtonList().get(j).getButtonName(),
                                    lists.getResult().get(i).getSunAppButtonList().get(j).getIdentify(),
                                    lists.getResult().get(i).getSunAppButtonList().get(j).getCount()
                            )));
                        }
                    }
                }
                // The click listener reads the field at tap time, so replacing it with the new
                // list keeps tap positions aligned with the adapter's data; homeTwoAdapter is the
                // one created by the latest convert.
                homeTwoAdapter.setNewData(paymentRecordsBeanList);
            }
        }
    }


    @Override
    public int layout() {
        // Layout containing provider_home_two_rv, the inner grid looked up in convert.
        return R.layout.provider_home_two;
    }


}
