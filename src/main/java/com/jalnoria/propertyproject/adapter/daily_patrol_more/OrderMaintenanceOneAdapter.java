/*
 * Binds inspection tasks into rows that show the line name, one date and a colored status label.
 * The date is the process start time when one exists and otherwise the creation time, shown under
 * a planned-time label. Either way, DateFormatUtils reformats it from a full date-time pattern to
 * a date-only pattern.
 */
package com.jalnoria.propertyproject.adapter.daily_patrol_more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetInspectionBean;
import com.jalnoria.propertyproject.util.DateFormatUtils;

public class OrderMaintenanceOneAdapter extends BaseQuickAdapter<GetInspectionBean.ResultBean, BaseViewHolder> {

    public OrderMaintenanceOneAdapter() {
        super(R.layout.recycler_order_maintenance_one, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInspectionBean.ResultBean item) {
        helper.setText(R.id.recycler_order_maintenance_one_tv1, item.getLineName());
        if (item.getProcessStartTime() != null) {
            helper.setText(R.id.recycler_order_maintenance_one_time_tv, "开始时间: " +
                    DateFormatUtils.getNormalTimeString(item.getProcessStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.recycler_order_maintenance_one_time_tv, "计划时间: " +
                    DateFormatUtils.getNormalTimeString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
        // Status 100 is labeled not started in the accent color, and status 200 is labeled in
        // progress in green. Status 300 clears the text and sets no color, and any other code sets
        // neither the text nor the color.
        if (item.getStatus() == 100) {
            helper.setText(R.id.recycler_order_maintenance_one_status, "未开始");
            helper.setTextColor(R.id.recycler_order_maintenance_one_status, mContext.getResources().getColor(R.color.colorAccent));
        } else if (item.getStatus() == 200) {
            helper.setText(R.id.recycler_order_maintenance_one_status, "进行中");
            helper.setTextColor(R.id.recycler_order_maintenance_one_status, mContext.getResources().getColor(R.color.green_12));
        } else if (item.getStatus() == 300) {
            helper.setText(R.id.recycler_order_maintenance_one_status, "");
        }
    }
}
