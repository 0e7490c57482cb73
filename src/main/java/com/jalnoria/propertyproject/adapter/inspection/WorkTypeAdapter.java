/*
 * Shows plain strings as chips in the same recycler_pop_abnormal_type layout as
 * AbnormalTypeAdapter. It binds only the text and applies no selected styling.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;

public class WorkTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WorkTypeAdapter() {
        super(R.layout.recycler_pop_abnormal_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        helper.setText(R.id.recycler_pop_abnormal_type_tv, item);


    }
}
