/*
 * Shows a vertical list of patrol entries and, when one is tapped, passes its position on as an
 * int extra named "type" to the next screen. onCreate sets the layout, binds the views and
 * registers back handling before filling the list, so the bound RecyclerView exists by the time
 * initViewBind uses it.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.daily_patrol_more.DailyPatrolMoreAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.ui.inspection.OrderMaintenanceFragment;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;

public class DailyPatrolMoreActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_daily_patrol_more_rv)
    RecyclerView mRecyclerView;

    private DailyPatrolMoreAdapter dailyPatrolMoreAdapter;

    private OrderMaintenanceFragment orderMaintenanceFragment;

    private  DailyDetailFragment dailyDetailFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_patrol_more);
        // Must follow setContentView, since the bindings look up views in the layout that was just
        // set.
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        setActivityTitle("巡检管理");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化Adapter
        dailyPatrolMoreAdapter = new DailyPatrolMoreAdapter(4);
        //设置动画
        dailyPatrolMoreAdapter.openLoadAnimation();
        //初始化RecyclerView
        mRecyclerView.setAdapter(dailyPatrolMoreAdapter);
        // Taps on rows are delivered to onItemClick below.
        dailyPatrolMoreAdapter.setOnItemClickListener(this);
    }

    private void initLisener() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's zero-based position becomes the "type" value; for the third row that
        // value is 2.
        bundle.putInt("type",position);
        startIntentActivity(OrderMaintenanceFragment.class,bundle);
    }

}
