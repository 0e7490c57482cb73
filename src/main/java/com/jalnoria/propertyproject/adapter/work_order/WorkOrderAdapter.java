/*
 * Shows work-order category cards whose text and background come only from the row position, never
 * from the bound item. The constructor passes DataServer's sample list for the given type to
 * BaseQuickAdapter as initial data, and that list sets how many cards appear. convert then cycles
 * through three categories in a fixed order.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.entity.Status;

public class WorkOrderAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public WorkOrderAdapter(int type) {
        super(R.layout.recycler_work_order, DataServer.getSampleData(type));
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // Position modulo 3 picks the category, so position 4 gives 4 % 3 = 1 and shows the report
        // card. Positions 0, 3 and 6 get the repair card, and 2 and 5 get the environmental card.
        int pos = helper.getLayoutPosition() % 3;
        switch (pos) {
            case 0:
                helper.setText(R.id.recycler_work_order_tv1, "报修工单");
                helper.setText(R.id.recycler_work_order_tv2, "个人及公共维修事项");
                helper.setBackgroundRes(R.id.recycler_work_order_ll, R.mipmap.repair_bg);
                break;
            case 1:
                helper.setText(R.id.recycler_work_order_tv1, "报事工单");
                helper.setText(R.id.recycler_work_order_tv2, "小区内的任何事项");
                helper.setBackgroundRes(R.id.recycler_work_order_ll, R.mipmap.matter_bg);
                break;
            case 2:
                helper.setText(R.id.recycler_work_order_tv1, "环保工单");
                helper.setText(R.id.recycler_work_order_tv2, "小区内环保绿化相关事项");
                helper.setBackgroundRes(R.id.recycler_work_order_ll, R.mipmap.environmental_protection_bg);
                break;
        }
    }

}
