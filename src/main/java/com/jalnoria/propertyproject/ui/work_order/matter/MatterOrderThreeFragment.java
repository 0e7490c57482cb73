/*
 * Supplies R.layout.fragment_repair_order_one for BaseFragment to inflate; both setup hooks are
 * empty, so the layout shows without bound views or data.
 */
package com.jalnoria.propertyproject.ui.work_order.matter;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseFragment;

public class MatterOrderThreeFragment extends BaseFragment {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_repair_order_one;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }
}
