/*
 * Exception-allocation screen. It fills the shared two-tab layout with the allocation list and the
 * user's own exceptions, using OrderMaintenanceFragment.bindTabs for the pager and the title
 * indicator.
 */
package com.jalnoria.propertyproject.ui.inspection;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.ui.inspection.disitribution.DistributionOneFragment;
import com.jalnoria.propertyproject.ui.inspection.disitribution.DistributionTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常分配: the exceptions to allocate or handle, and my exception records, as two tabs.
 */
public class DistributionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_tabs);
        registerBack();
        setActivityTitle("异常分配");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DistributionOneFragment());
        fragments.add(new DistributionTwoFragment());
        // The titles follow the order of the fragments: "异常分配" labels DistributionOneFragment and
        // "我的异常" labels DistributionTwoFragment.
        OrderMaintenanceFragment.bindTabs(this, new String[]{"异常分配", "我的异常"}, fragments);
    }
}
