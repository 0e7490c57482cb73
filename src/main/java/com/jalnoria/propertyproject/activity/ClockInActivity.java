/*
 * Sets up the attendance punch screen: a titled list of punch records with a header and a footer
 * view. The adapter is created over an initially empty list, with both header and footer added
 * before it is attached to the RecyclerView.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.clockIn.PunchTimeAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.clockIn.LatestPunchRecords;

import java.util.ArrayList;
import java.util.List;

/**
 *@description 考勤打卡
 **/
public class ClockInActivity extends BaseActivity{

    @BindView(R.id.activity_clock_in_rv_attendance)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_clock_in_location)
    TextView locationTv;
    @BindView(R.id.activity_clock_in_tv_on_duty)
    TextView onDutyTv;
    @BindView(R.id.activity_clock_in_tv_off_duty)
    TextView offDutyTv;


    private PunchTimeAdapter mAdapter;
    /**
     * The 5 is only the initial capacity; the list starts empty and is not size-limited.
     */
    private List<LatestPunchRecords> dataList = new ArrayList<>(5);
   private View footerview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiity_clock_in);
        ButterKnife.bind(this);

        registerBack();

        initViewBind();

        initLisener();
    }

    private void initViewBind() {
        setActivityTitle("打卡");
        // Inflated without a parent, and then handed to the adapter as its header.
        View headerView = getLayoutInflater().inflate(R.layout.headview_punch_list, null);
        // 尾部View
        footerview = getLayoutInflater().inflate(R.layout.footer_punch_list, null);
        // The adapter shows dataList, so records added to this list later appear after the adapter
        // is notified.
        mAdapter = new PunchTimeAdapter(dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, which lets it
        // skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(2);
        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerview);
        // Shows the header and footer even while the list has no records, so the empty screen
        // still shows them.
        mAdapter.setHeaderFooterEmpty(true, true);
        // Attached last, after the header and footer are already in place.
        mRecyclerView.setAdapter(mAdapter);


    }

    private void initLisener() {
    }
}
