/*
 * Binds rows of the complaint list with a title, a submitter line and the creation time. The title
 * joins the item's type and project labels with "--", and the submitter line is built from the
 * type label. Status 100 and status 400 both read as pending in the theme colour, and 400 adds the
 * unsatisfied note.
 */
package com.jalnoria.propertyproject.adapter.complaint_praise;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;

public class ComplaintOneAdapter extends BaseQuickAdapter<ComplaintListBean.ResultBean, BaseViewHolder> {


    public ComplaintOneAdapter() {
        super(R.layout.recycler_complaint_one, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final ComplaintListBean.ResultBean item) {

        // For type label T and name N the second line reads T + "人: " + N, and the third line is
        // the raw createTime string.
        helper.setText(R.id.recycler_complaint_one_name, item.getType_dictText() + "--" + item.getProjectId_dictText());
        helper.setText(R.id.recycler_complaint_user_name, item.getType_dictText() + "人: " + item.getName());
        helper.setText(R.id.recycler_complaint_time, item.getCreateTime());


        // Only codes 100 and 400 are handled; a row with any other code keeps whatever status text
        // and colour its view already holds, which for a recycled view is the previous item's.
        switch (item.getStatus()) {
            case 100:  //待受理
                helper.setText(R.id.recycler_complaint_one_status, "待受理");
                helper.setTextColor(R.id.recycler_complaint_one_status, mContext.getResources().getColor(R.color.theme_color));
                break;
            case 400: //被评价后的状态
                helper.setText(R.id.recycler_complaint_one_status, "待受理 -- 不满意");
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
