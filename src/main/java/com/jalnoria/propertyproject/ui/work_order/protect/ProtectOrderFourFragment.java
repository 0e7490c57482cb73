/*
 * Supplies R.layout.fragment_protect_order_one for BaseFragment to inflate; both setup hooks are
 * empty, so the layout shows without bound views or data.
 */
package com.jalnoria.propertyproject.ui.work_order.protect;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseFragment;

public class ProtectOrderFourFragment extends BaseFragment {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_protect_order_one;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }
}
