/*
 * Binds repair-list results to the recycler_repair_two row with the same steps as
 * RepairThreeAdapter. It also shows the repair contents and, for personal repairs, the rl
 * container. A constructor mode first decides which header views appear. Creation and appointment
 * times are then formatted through DateFormatUtils, text is filled, and status and repair area
 * adjust labels and visibility. Order matters because the content view is written several times:
 * first the mode label, then the item contents, then for public repairs the appointment text.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.util.DateFormatUtils;

public class RepairTwoAdapter extends BaseQuickAdapter<RepairListBean.ResultBean, BaseViewHolder> {
    /**
     * Mode fixed at construction: 2 and 3 hide the header views and write a completion or cancel
     * label, and any other value shows them all.
     */
    int type;

    public RepairTwoAdapter(int type) {
        // Only a layout is passed, so the adapter holds no items until data is set on it.
        super(R.layout.recycler_repair_two);
        this.type = type;
    }

    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };


    /**
     * Runs for each bound row. Holders are reused, so each item-dependent visibility and style is
     * set in both directions.
     */
    @Override
    protected void convert(BaseViewHolder helper, RepairListBean.ResultBean item) {
        // Modes 2 and 3 hide the same seven views and write a label plus the raw createTime into
        // the content view. The contents written after the time formatting replace that label for
        // every mode.
        if (type == 2) {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time2).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_view1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.GONE);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1,"完成时间:"+item.getCreateTime());
        } else if (type == 3) {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time2).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_view1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.GONE);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1,"取消时间:"+item.getCreateTime());
        } else {
            // Other modes show all seven views, including rl, which the repair-area check can hide
            // again.
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_time1).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_time2).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_view1).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.VISIBLE);
        }

        // Each call parses a timestamp with the full pattern and keeps one part: time1
        // hour:minute, time2 day and time4 month of creation, and time5, time6 and time7 month,
        // day and hour:minute of the appointment start.
        String time1 = DateFormatUtils.getNormalTimeString(item.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss", "HH:mm");
        String time2 = DateFormatUtils.getNormalTimeString(item.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss", "dd");
        String time4 = DateFormatUtils.getNormalTimeString(item.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss", "MM");
        String time5 = DateFormatUtils.getNormalTimeString(item.getBespeakFromTime(),
                "yyyy-MM-dd HH:mm:ss", "MM");
        String time6 = DateFormatUtils.getNormalTimeString(item.getBespeakFromTime(),
                "yyyy-MM-dd HH:mm:ss", "dd");
        String time7 = DateFormatUtils.getNormalTimeString(item.getBespeakFromTime(),
                "yyyy-MM-dd HH:mm:ss", "HH:mm");
        // Stays empty when there is no appointment start. That clears the remain-time view below
        // and, for public repairs, leads to the overdue text.
        String time3 = "";
        if (item.getBespeakFromTime() != null) {
            // Only comparisons with "0" and with empty depend on this value, and anything else is
            // displayed unchanged.
            time3 = DateFormatUtils.getDistanceDays2(item.getBespeakFromTime());
        }

        helper.setText(R.id.recycler_repair_one_time1, time1);
        helper.setText(R.id.recycler_repair_one_time2, time4 + "/" + time2);
        helper.setText(R.id.recycler_repair_one_address_tv1, item.getProjectId_dictText() + item.getRoomId_dictText());
        helper.setText(R.id.recycler_repair_one_fault_tv1, item.getRepairPartId_dictText());
        // Writes the item contents over whatever the mode branch put here. The content view
        // therefore ends up holding the contents or, for public repairs, the appointment text.
        helper.setText(R.id.recycler_repair_one_fault_content_tv1, item.getContents());
        helper.setText(R.id.recycler_repair_one_public_and_private, "个人");
        // Appointment start as month/day, two spaces, hour:minute.
        helper.setText(R.id.recycler_repair_one_make_date_tv, time5 + "/" + time6 + "  " + time7);
        // "0" shows the overdue label in the accent color. Other non-empty values show themselves
        // in location_color. Empty clears the text but leaves the previous color.
        if (time3.equals("0")) {
            helper.setText(R.id.recycler_repair_one_make_remain_time, "已超时");
            helper.setTextColor(R.id.recycler_repair_one_make_remain_time, mContext.getResources().getColor(R.color.colorAccent));
        } else if (!time3.equals("")) {
            helper.setText(R.id.recycler_repair_one_make_remain_time, time3);
            helper.setTextColor(R.id.recycler_repair_one_make_remain_time, mContext.getResources().getColor(R.color.location_color));
        } else {
            helper.setText(R.id.recycler_repair_one_make_remain_time, "");
        }
        // Runs after the mode branch and overrides it: view and stv show only for status 500,
        // whatever the mode.
        if (item.getStatus() == 500) {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.GONE);
        }
        // Status 100 and 200 show the pending-acceptance and pending-repair labels, and any other
        // status hides the view, again overriding the mode branch.
        if (item.getStatus() == 100) {
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_repair_one_time_status, "待受理");
        } else if (item.getStatus() == 200) {
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_repair_one_time_status, "待维修");
        } else {
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
        }

        // Personal repairs show rl and the content view with the contents, undoing the hiding that
        // public repairs apply to a reused holder. This also makes rl visible in modes 2 and 3.
        if (item.getRepairArea() == 0) {
            helper.setText(R.id.recycler_repair_one_public_and_private, "个人");
            helper.setTextColor(R.id.recycler_repair_one_public_and_private, mContext.getResources().getColor(R.color.theme_color));
            helper.setBackgroundRes(R.id.recycler_repair_one_public_and_private, R.drawable.repair_text_bg);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1, item.getContents());
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_fault_content_tv1).setVisibility(View.VISIBLE);
        } else if (item.getRepairArea() == 1) {
            // Public repairs hide rl and the content view, then write appointment text into the
            // content view. "0" gives the overdue wording, and any other non-empty value follows
            // the prefix; for example, a returned "2" gives "离预约时间: 2".
            helper.setText(R.id.recycler_repair_one_public_and_private, "公共");
            helper.setTextColor(R.id.recycler_repair_one_public_and_private, mContext.getResources().getColor(R.color.green_4d));
            helper.setBackgroundRes(R.id.recycler_repair_one_public_and_private, R.drawable.repair_text_green_bg);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_fault_content_tv1).setVisibility(View.GONE);
            if (!time3.equals("")) {
                if (time3.equals("0")) {
                    helper.setText(R.id.recycler_repair_one_fault_content_tv1, "离预约时间: 已超时");
                    // Applies the same remain-time color that the earlier check already chose for
                    // this value.
                    helper.setTextColor(R.id.recycler_repair_one_make_remain_time, mContext.getResources().getColor(R.color.colorAccent));
                } else {
                    helper.setText(R.id.recycler_repair_one_fault_content_tv1, "离预约时间: " + time3);
                    helper.setTextColor(R.id.recycler_repair_one_make_remain_time, mContext.getResources().getColor(R.color.location_color));
                }

            } else {
                helper.setText(R.id.recycler_repair_one_fault_content_tv1, "离预约时间: 已超时");
            }
        }
    }
}
