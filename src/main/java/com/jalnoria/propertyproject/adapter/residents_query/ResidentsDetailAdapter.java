/*
 * Shows each PersonStatus item as a label and value pair in a row of the recycler_residents_detail
 * layout, with null passed to BaseQuickAdapter as the starting data.
 */
package com.jalnoria.propertyproject.adapter.residents_query;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

/**
 * 住户查询详情页面adapter
 */
public class ResidentsDetailAdapter extends BaseQuickAdapter<PersonStatus,BaseViewHolder> {

    public ResidentsDetailAdapter() {
        super(R.layout.recycler_residents_detail,null);
    }

    /**
     * Because updateDrawState is empty, text carrying this span keeps its current paint and skips
     * the default link color and underline. Clicking it does nothing.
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
    protected void convert(BaseViewHolder holder, PersonStatus status) {

        // getName fills the name view and getText fills the second text view, one pair per row.
        holder.setText(R.id.recycler_residents_detail_name,status.getName());
        holder.setText(R.id.recycler_residents_detail_tv,status.getText());

    }
}
