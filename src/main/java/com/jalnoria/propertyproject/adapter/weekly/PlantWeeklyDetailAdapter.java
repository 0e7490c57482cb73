/*
 * Shows next-week plans from WeeklyLogIdBean read-only, one numbered line each, so the first item
 * reads "1. " followed by its plan text.
 */
package com.jalnoria.propertyproject.adapter.weekly;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;

public class PlantWeeklyDetailAdapter extends BaseQuickAdapter<WeeklyLogIdBean.ResultBean.NextWeekListBean, BaseViewHolder> {


    public PlantWeeklyDetailAdapter() {
        super(R.layout.recycler_plant_weekly_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyLogIdBean.ResultBean.NextWeekListBean item) {
        helper.setText(R.id.recycler_plant_weekly_detail_name,helper.getPosition()+1+". "+item.getWeekPlan());
    }
}
