/*
 * Fills one row per finished-week item from WeeklyLogIdBean with a status label taken from the
 * item's week status code, a numbered plan title and the plan's details text.
 */
package com.jalnoria.propertyproject.adapter.weekly;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;

public class FinishWeeklyAdapter extends BaseQuickAdapter<WeeklyLogIdBean.ResultBean.ThisWeekListBean, BaseViewHolder> {


    public FinishWeeklyAdapter() {
        super(R.layout.recycler_finish_weekly);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyLogIdBean.ResultBean.ThisWeekListBean item) {
        // Status code "0" shows 未完成 and "1" shows 完成, and any other code leaves the status label
        // unset.
        if (item.getWeekStatus().equals("0")) {
            helper.setText(R.id.recycler_finish_weekly_status, "未完成");
        } else if (item.getWeekStatus().equals("1")) {
            helper.setText(R.id.recycler_finish_weekly_status, "完成");
        }
        // The addition runs before the string joins, so position 0 becomes 1 and the title reads
        // "1. " followed by the plan.
        helper.setText(R.id.recycler_finish_weekly_name, helper.getPosition() + 1 + ". " + item.getWeekPlan())
                .setText(R.id.recycler_finish_weekly_content, item.getWeekDetails());
    }
}
