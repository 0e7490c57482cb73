/*
 * Lists inspection reports and opens a detail screen for a tapped row. Each onResume reads the
 * saved login JSON from shared preferences and caches the token and user id in fields. Only after
 * that does it ask InspectionPresenter for all reports; the presenter gets this activity as its
 * view, whose Header() and userId() return those fields. getMsg keeps the whole response in
 * getAllReportBean and gives its result list to the adapter. The click handler indexes into that
 * same list, so the adapter rows and the stored response have to stay in step.
 */
package com.jalnoria.propertyproject.ui.inspection.report;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.InspectionReportAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllReportBean;
import com.jalnoria.propertyproject.bean.inspection.bean.InspectionReportHaedBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.ui.inspection.detail.InspectionReportDetailActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 巡检报告
 */
public class InspectionReportActivity extends BaseActivity implements IView.IGetAllReportView {

    @BindView(R.id.activity_inspection_report_rv)
    RecyclerView mRecyclerView;
    /**
     * Built with this activity as its view, so the presenter calls back into the IGetAllReportView
     * methods below.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter(this);
    private InspectionReportAdapter inspectionReportAdapter;
    private List<InspectionReportHaedBean> paymentRecordsBeanList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();

    }

    private void initViewBind() {
        setActivityTitle("巡检报告");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        inspectionReportAdapter = new InspectionReportAdapter();
        inspectionReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from the stored response, not the adapter, relying on the adapter holding
                // exactly getAllReportBean.getResult(). A tap on row 2 sends the id and processDay
                // of result element 2.
                bundle.putString("processId", getAllReportBean.getResult().get(position).getId());
                bundle.putString("time", getAllReportBean.getResult().get(position).getProcessDay());
                startIntentActivity(InspectionReportDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setAdapter(inspectionReportAdapter);
    }


    private void initLisener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the list each time the screen returns
        // to the foreground, for example after the detail screen closes.
        if (isLogin()) {
            inspectionPresenter.getAllReport();
        }



    }

    String token;
    String userId;
    String realname;

    private boolean isLogin() {
        // The default "0" means no login was saved. Any other value is parsed as the JSON of a
        // LoginBean.ResultBean.
        String loginMessages = (String) SPUtils.get(this, "login", "0");
        if (!loginMessages.equals("0")) {
            LoginBean.ResultBean loginMsg = new Gson().fromJson(loginMessages, LoginBean.ResultBean.class);
            // Fills the fields that Header() and userId() return, so this has to run before
            // getAllReport().
            token = loginMsg.getToken();
            userId = loginMsg.getUserInfo().getId();
            realname = loginMsg.getUserInfo().getRealname();
            return true;
        }
        BToast.showText(this, "请先登录");
        return false;
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }


    @Override
    public void showToast(String errorMessage) {
        BToast.showText(this, errorMessage);
    }

    GetAllReportBean getAllReportBean;

    @Override
    public void getMsg(GetAllReportBean reportMsg) {
        this.getAllReportBean = reportMsg;
        // setNewData replaces the adapter's rows with the new result list.
        inspectionReportAdapter.setNewData(reportMsg.getResult());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }
}
