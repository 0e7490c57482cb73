/*
 * Binds RepairBean items to rows of the recycler_visitor_register layout through BaseQuickAdapter,
 * starting from null data. convert sets no views, so rows show the layout as inflated.
 */
package com.jalnoria.propertyproject.adapter.visitor;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.RepairBean;

/**
 * 访客登记adapter
 */
public class VisitorRegisterAdapter extends BaseQuickAdapter<RepairBean,BaseViewHolder> {

    public VisitorRegisterAdapter() {
        super(R.layout.recycler_visitor_register,null);
    }

    /**
     * Because updateDrawState is empty, text with this span stays in its current paint, without
     * the default link color and underline. A click does nothing.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };

    @Override
    protected void convert(BaseViewHolder holder, RepairBean repairBean) {

    }
}
