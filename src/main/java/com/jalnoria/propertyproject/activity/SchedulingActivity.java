/*
 * Shows the scheduling screen with its layout, bound views, back action and title.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;

public class SchedulingActivity extends BaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scheduling);
		ButterKnife.bind(this);
		registerBack();
		// The title is set after setContentView and ButterKnife.bind, once the layout exists.
		initViewBind();
		initLisener();
	}

	private void initViewBind() {
		setActivityTitle("排班管理");
	}

	private void initLisener() {
	}
}
