/*
 * Shows an abnormal-report list screen. onCreate sets the layout, binds views through ButterKnife,
 * wires the back control, then builds a vertical RecyclerView backed by an AbnormalReportAdapter.
 * The binding has to come before initViewBind, because that method dereferences mRecyclerView
 * right away.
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
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.AbnormalReportAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalReportHaedBean;

import java.util.List;

public class AbnormalReportActivity extends BaseActivity {

    @BindView(R.id.activity_abnormal_report_rv)
    RecyclerView mRecyclerView;
    private AbnormalReportAdapter abnormalReportAdapter;
    private List<AbnormalReportHaedBean> paymentRecordsBeanList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormality_report);
        // Must run after setContentView so the layout's RecyclerView already exists; the
        // required-view lookup fails otherwise.
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes two layout ids, one for content rows and one for head rows, plus the
        // data list field, which this class never assigns.
        abnormalReportAdapter = new AbnormalReportAdapter(R.layout.recycler_abnormal_report_content, R.layout.recycler_abnormal_report_head, paymentRecordsBeanList);
        abnormalReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mRecyclerView.setAdapter(abnormalReportAdapter);
    }


    private void initLisener() {

    }

}
