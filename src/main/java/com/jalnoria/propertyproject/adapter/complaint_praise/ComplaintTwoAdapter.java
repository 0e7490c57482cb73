/*
 * Binds rows of complaints already handled for a user into the same row layout that
 * ComplaintOneAdapter uses. The handler name and the status come from each item's nested complaint
 * status, and the return date is shown as the time.
 */
package com.jalnoria.propertyproject.adapter.complaint_praise;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;

public class ComplaintTwoAdapter extends BaseQuickAdapter<ComplaintByUserBean.ResultBean, BaseViewHolder> {


    public ComplaintTwoAdapter() {
        super(R.layout.recycler_complaint_one, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final ComplaintByUserBean.ResultBean item) {
        helper.setText(R.id.recycler_complaint_one_name, item.getProjectId_dictText());
        // getComplainStatus() is dereferenced for both the handler line and the switch, so every
        // item must carry a non-null complaint status.
        helper.setText(R.id.recycler_complaint_user_name, "处理人: " + item.getComplainStatus().getHandrealname());
        helper.setText(R.id.recycler_complaint_time, item.getReturnDate());


        // Status 200 means handled and awaiting the user's evaluation, shown in location_color;
        // 300 means already evaluated, in theme_color; other codes leave the status view
        // unchanged.
        switch (item.getComplainStatus().getStatus()) {
            case 200:  //受理中待评价
                helper.setText(R.id.recycler_complaint_one_status, "待评价");
                helper.setTextColor(R.id.recycler_complaint_one_status, mContext.getResources().getColor(R.color.location_color));
                break;
            case 300: //被评价后的状态
                helper.setText(R.id.recycler_complaint_one_status, "已评价");
                helper.setTextColor(R.id.recycler_complaint_one_status, mContext.getResources().getColor(R.color.theme_color));
                break;
        }


    }

    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };
}
