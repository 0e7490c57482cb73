/*
 * Binds allotment results into recycler_distribution rows with an explanation, a creation time and
 * a status derived from the handle result and direction. It shares its layout with
 * DistributionTwoAdapter, which fills the same status view from different fields.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.ExpectionAllotBean;

public class DistributionAdapter extends BaseQuickAdapter<ExpectionAllotBean.ResultBean, BaseViewHolder> {
    public DistributionAdapter() {
        super(R.layout.recycler_distribution);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpectionAllotBean.ResultBean item) {
        helper.setText(R.id.recycler_distribution_content, "【标题】" + item.getExceExplain());
        helper.setText(R.id.recycler_distribution_time, item.getCreateTime());

        // handleRes 0 and 1 take priority; direc is checked only for other handleRes values. If
        // nothing matches, the status text is cleared.
        if (item.getHandleRes() == 0) {
            helper.setText(R.id.recycler_distribution_status, "待分配");
            helper.setTextColor(R.id.recycler_distribution_status, mContext.getResources().getColor(R.color.red_d0));
        } else if (item.getHandleRes() == 1) {
            helper.setText(R.id.recycler_distribution_status, "待处理");
            helper.setTextColor(R.id.recycler_distribution_status, mContext.getResources().getColor(R.color.red_d0));
        } else if (item.getDirec() == 0) {
            helper.setText(R.id.recycler_distribution_status, "待确认");
            helper.setTextColor(R.id.recycler_distribution_status, mContext.getResources().getColor(R.color.red_d0));
        } else {
            // The text colour is not reset here, so a recycled row keeps the red_d0 set for an
            // earlier item.
            helper.setText(R.id.recycler_distribution_status, "");
        }
    }
}
