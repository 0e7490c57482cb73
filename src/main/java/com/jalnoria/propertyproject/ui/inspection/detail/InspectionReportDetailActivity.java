/*
 * Shows an inspection report as a list of area headers, each followed by its inspection items.
 * onCreate binds the views, sets the title and an empty adapter, and fills the time label from the
 * launch intent. Each onResume reads the saved login, caches the token, and asks
 * InspectionPresenter for the area details. The presenter reads the token and process id back
 * through Header and processId. It delivers the result to getMsg, which builds a flat list of
 * header rows and item rows with getSampleData and swaps it into the adapter.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.InspectionReportDetailAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaDetailBean;
import com.jalnoria.propertyproject.bean.inspection.bean.InspectionReportHaedBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.LogUtil;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检报告详情
 */
public class InspectionReportDetailActivity extends BaseActivity implements IView.IGetAreaDetailView {
    /**
     * Both fields are filled by ButterKnife.bind in onCreate, so they are null until then.
     */
    @BindView(R.id.activity_inspection_report_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_inspection_report_detail_tv)
    TextView timeTv;

    /**
     * Receives this activity as its view and uses it for the request parameters and the results.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter(this);


    private List<InspectionReportHaedBean> inspectionReportDetailList;
    private InspectionReportDetailAdapter inspectionReportDetailAdapter;


    /**
     * Order matters: the layout must be set before bind, and bind must run before the methods that
     * use the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report_detail);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    /**
     * Requires the launching intent to carry extras; without them getExtras() returns null and
     * this line throws.
     */
    private void initLisener() {
        timeTv.setText(getIntent().getExtras().getString("time"));
    }

    private void initViewBind() {
        setActivityTitle("巡检报告");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the list is replaced in getMsg rather than filled in place.
        inspectionReportDetailList = new ArrayList<>();
        //显示数据
        inspectionReportDetailAdapter = new InspectionReportDetailAdapter(R.layout.recycler_inspection_report_content, R.layout.recycler_inspection_report_head, inspectionReportDetailList);
        mRecyclerView.setAdapter(inspectionReportDetailAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the report; if no one is
        // logged in, only a toast is shown.
        if (isLogin()) {
            inspectionPresenter.getAreaDetail();
        }
    }

    /**
     * Filled by isLogin; all three stay null until a saved login has been read.
     */
    String token, userId, realname;

    private boolean isLogin() {
        // The value "0" is the default when no login is saved, so it counts as logged out.
        String json = (String) SPUtils.get(this, "login", "0");
        if (!json.equals("0")) {
            // Parses the saved JSON and caches the token, user id and real name as a side effect.
            LoginBean.ResultBean resultBean = new Gson().fromJson(json, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            realname = resultBean.getUserInfo().getRealname();
            return true;
        } else {
            BToast.showText(this, "请先登录");
            return false;
        }
    }

    /**
     * Returns the token cached by the last successful isLogin, or null before that.
     */
    @Override
    public String Header() {
        return token;
    }


    /**
     * Read from the intent each time, so it follows the same extras precondition as the time
     * label.
     */
    @Override
    public String processId() {
        return getIntent().getExtras().getString("processId");
    }


    @Override
    public void showToast(String s) {
        BToast.showText(this, s);
    }


    /**
     * Builds two lists that line up with the result list: item names, and exception text, where a
     * null exception becomes an empty string. For example, results [A with "leak", B with null]
     * give names [A, B] and exceptions ["leak", ""].
     */
    @Override
    public void getMsg(GetAreaDetailBean askLeaveBaen) {
        LogUtil.loge("TestInspection", askLeaveBaen.toString());
        List<String> bookTypeAdd = new ArrayList<>();  //巡检内容


        /*   巡检 异常表格信息  */
        List<String> normal = new ArrayList<>();
        // A null or empty result leaves both lists empty, so getSampleData adds no rows and the
        // adapter is cleared.
        if (askLeaveBaen.getResult() != null && askLeaveBaen.getResult().size() > 0) {
            for (int i = 0; i < askLeaveBaen.getResult().size(); i++) {
                bookTypeAdd.add(askLeaveBaen.getResult().get(i).getName());   //巡检项名称

                if (askLeaveBaen.getResult().get(i).getExceptionContents() == null) {
                    normal.add("");
                } else {
                    normal.add(askLeaveBaen.getResult().get(i).getExceptionContents());
                }
            }
        }

        // The whole list is rebuilt and replaced on every response, so a reload never duplicates
        // rows.
        inspectionReportDetailList = getSampleData(bookTypeAdd, askLeaveBaen.getResult(), normal);
        inspectionReportDetailAdapter.setNewData(inspectionReportDetailList);
    }


    @Override
    public void closeDispose(Disposable disposable) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Flattens the areas into one list: for each index, a header row built from the name and
     * exception, then one row per inspection item. Example: A with 2 items and B with null items
     * give four rows: header A (true), item, item, header B (false). The two string lists must be
     * at least as long as bookTypeAdd, and all must match it index for index.
     */
    public static List<InspectionReportHaedBean> getSampleData(List<String> bookTypeAdd, List<GetAreaDetailBean.ResultBean> all, List<String> normalError) {
        List<InspectionReportHaedBean> resule = new ArrayList<>();
        // Loops over bookTypeAdd, not all, so an empty name list never reads all even when all is
        // null.
        for (int i = 0; i < bookTypeAdd.size(); i++) {

            //区域头部
            if (all.get(i).getPinspectionItems() == null) {
                // The third argument is true only when the area has a non-null, non-empty item
                // list; a null list and an empty list both give false.
                resule.add(new InspectionReportHaedBean(true, bookTypeAdd.get(i), false, normalError.get(i)));

            } else if (all.get(i).getPinspectionItems().size() > 0) {   //有数据
                resule.add(new InspectionReportHaedBean(true, bookTypeAdd.get(i), true, normalError.get(i)));

            } else {
                resule.add(new InspectionReportHaedBean(true, bookTypeAdd.get(i), false, normalError.get(i)));
            }


            // Checked again because a null item list gives a header with no rows under it.
            if (all.get(i).getPinspectionItems() != null) {
                for (int k = 0; k < all.get(i).getPinspectionItems().size(); k++) {
                    resule.add(new InspectionReportHaedBean(all.get(i).getPinspectionItems().get(k)));
                }
            }

        }

        return resule;
    }
}
