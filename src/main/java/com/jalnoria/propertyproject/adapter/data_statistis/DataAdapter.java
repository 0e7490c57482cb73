/*
 * Shows a list of RepairBean items, one row per item inflated from R.layout.recycler_data through
 * BaseQuickAdapter, which calls convert once for each row it binds.
 */
package com.jalnoria.propertyproject.adapter.data_statistis;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.RepairBean;

/**
 * @Describe : 数据统计适配器
 */
public class DataAdapter extends BaseQuickAdapter<RepairBean,BaseViewHolder> {

    public DataAdapter() {
        // The layout is fixed here, so callers only supply data; passing null means the adapter is
        // created without a caller-supplied list.
        super(R.layout.recycler_data,null);
    }

    ClickableSpan clickableSpan=new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    };
    @Override
    protected void convert(BaseViewHolder helper, RepairBean item) {

    }
}
