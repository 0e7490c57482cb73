/*
 * Binds RepairBean items to the recycler_matter_one layout, but convert sets no views, so each row
 * shows the layout just as it was inflated.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.RepairBean;

public class MatterOneAdapter extends BaseQuickAdapter<RepairBean, BaseViewHolder> {

    public MatterOneAdapter() {
        super(R.layout.recycler_matter_one, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairBean item) {


    }

    /**
     * With an empty updateDrawState, text under this span gets none of the usual link colour or
     * underline, and clicking it does nothing.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View view) {
        }
    };
}
