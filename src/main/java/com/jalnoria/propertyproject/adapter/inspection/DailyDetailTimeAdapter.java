/*
 * Binds allotment results as rows showing the explanation after a "【标题】" prefix and a fixed "待分配"
 * status. The status is constant and is never read from the item, unlike DistributionAdapter,
 * which derives it from handleRes and direc.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.ExpectionAllotBean;

public class DailyDetailTimeAdapter extends BaseQuickAdapter<ExpectionAllotBean.ResultBean, BaseViewHolder> {
    public DailyDetailTimeAdapter() {
        super(R.layout.recycler_daily_detail_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpectionAllotBean.ResultBean item) {
        helper.setText(R.id.recycler_daily_detail_time_time, "【标题】" + item.getExceExplain());
        helper.setText(R.id.recycler_daily_detail_time_status, "待分配");
    }
}
