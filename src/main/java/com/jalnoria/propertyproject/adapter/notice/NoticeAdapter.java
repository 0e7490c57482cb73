/*
 * Binds RepairBean items to rows of the recycler_notice layout through BaseQuickAdapter, passing
 * null as the starting data. convert sets nothing, so each row shows its layout as inflated.
 */
package com.jalnoria.propertyproject.adapter.notice;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.RepairBean;

/**
 * 报修通知adapter
 */
public class NoticeAdapter extends BaseQuickAdapter<RepairBean,BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.recycler_notice,null);
    }

    /**
     * Because updateDrawState is empty, text carrying this span keeps its paint unchanged, without
     * ClickableSpan's default link color and underline. A click on it does nothing.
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
