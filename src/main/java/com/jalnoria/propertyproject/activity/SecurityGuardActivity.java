/*
 * Shows the patrol menu as a four-column grid of three entries and opens a screen for the tapped
 * entry. The first entry carries the "count" value from the launching intent, and the other two
 * carry 0.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.SecurityGuardAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.entity.Video;
import com.jalnoria.propertyproject.ui.inspection.DistributionActivity;
import com.jalnoria.propertyproject.ui.inspection.OrderMaintenanceFragment;
import com.jalnoria.propertyproject.ui.inspection.report.InspectionReportActivity;

import java.util.ArrayList;
import java.util.List;

//巡更
public class SecurityGuardActivity extends BaseActivity {
	@BindView(R.id.activity_security_guard_rv)
	RecyclerView mRecyclerView;

	private SecurityGuardAdapter securityGuardAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_guard);
		ButterKnife.bind(this);
		registerBack();
		initViewBind();
		initLisener();
	}

	private void initViewBind() {
		setActivityTitle("日常巡更");
		// Four columns, so all three entries fit in one row.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		securityGuardAdapter = new SecurityGuardAdapter();
		mRecyclerView.setAdapter(securityGuardAdapter);
		List<Video> list = new ArrayList<>();
		// getExtras() is used directly, so the activity must be started with an extras bundle. A
		// missing "count" key reads as 0.
		Video video = new Video(R.mipmap.inspection_icon, "巡检", getIntent().getExtras().getInt("count"));
		Video video1 = new Video(R.mipmap.inspection_disitru, "异常分配",0);
		Video video2 = new Video(R.mipmap.inseption_report, "巡检报告",0);
		list.add(video);
		list.add(video1);
		list.add(video2);
		securityGuardAdapter.setNewData(list);
		securityGuardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Positions follow the order the entries were added: 0 is inspection, 1 is
				// exception assignment and 2 is the inspection report. Any other position does
				// nothing.
				if(position==0){
					startIntentActivity(OrderMaintenanceFragment.class,null);
				}else if(position==1){
					startIntentActivity(DistributionActivity.class,null);
				}else if(position==2){
					startIntentActivity(InspectionReportActivity.class,null);
				}
			}
		});
	}

	private void initLisener() {
	}
}
