/*
 * Shows a repeating set of four inspection category cards, each with a title, a subtitle and a
 * background image. The list data comes from DataServer.getSampleData, but convert never reads the
 * Status item, so a card's content depends only on its layout position.
 */
package com.jalnoria.propertyproject.adapter.daily_patrol_more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.entity.Status;

public class DailyPatrolMoreAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public DailyPatrolMoreAdapter(int sample) {
        super(R.layout.recycler_daily_patrol_more, DataServer.getSampleData(sample));
    }

    @Override
    protected void convert(BaseViewHolder helper, Status status) {
        // The position modulo 4 picks one of four fixed styles, so the cards cycle. For example,
        // position 6 gives 2 and shows the engineering card, and position 4 starts the cycle again
        // at 0.
        int pos = helper.getLayoutPosition() % 4;
        switch (pos) {
            case 0:
                helper.setText(R.id.recycler_daily_patrol_more_tv1, "秩序维护");
                helper.setText(R.id.recycler_daily_patrol_more_tv2, "安保人员日常巡查任务");
                helper.setBackgroundRes(R.id.recycler_daily_patrol_more_ll, R.mipmap.order_maintenance_bg);
                break;
            case 1:
                helper.setText(R.id.recycler_daily_patrol_more_tv1, "客服巡检");
                helper.setText(R.id.recycler_daily_patrol_more_tv2, "客服对小区周边巡检任务");
                helper.setBackgroundRes(R.id.recycler_daily_patrol_more_ll, R.mipmap.service_inspection_bg);
                break;
            case 2:
                helper.setText(R.id.recycler_daily_patrol_more_tv1, "工程巡检");
                helper.setText(R.id.recycler_daily_patrol_more_tv2, "小区内的设备巡检任务");
                helper.setBackgroundRes(R.id.recycler_daily_patrol_more_ll, R.mipmap.engineering_inspection_bg);
                break;
            case 3:
                helper.setText(R.id.recycler_daily_patrol_more_tv1, "环境维护");
                helper.setText(R.id.recycler_daily_patrol_more_tv2, "对小区绿化环境维护任务");
                helper.setBackgroundRes(R.id.recycler_daily_patrol_more_ll, R.mipmap.environment_maintenance_bg);
                break;

        }

    }
}
