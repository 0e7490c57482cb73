/*
 * Lists inspection reports, one row per result, each labelled with the report's process day and a
 * fixed "巡检报告详情" suffix.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllReportBean;

public class InspectionReportAdapter extends BaseQuickAdapter<GetAllReportBean.ResultBean, BaseViewHolder> {
    public InspectionReportAdapter() {
        super(R.layout.recycler_inspection_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAllReportBean.ResultBean item) {


        // Two spaces separate the day from the suffix, so a day string "D" shows as "D  巡检报告详情".
        helper.setText(R.id.recycler_inspection_report_tv, item.getProcessDay() + "  巡检报告详情");

    }
}
