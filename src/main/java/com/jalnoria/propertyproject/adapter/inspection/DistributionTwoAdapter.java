/*
 * Binds exception-list results into the same recycler_distribution layout as DistributionAdapter,
 * but derives the status from the handle result and the confirmation result. No text colour is
 * set, so the status uses whatever colour the view already carries.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetExceptionListBean;

public class DistributionTwoAdapter extends BaseQuickAdapter<GetExceptionListBean.ResultBean, BaseViewHolder> {
    public DistributionTwoAdapter() {
        super(R.layout.recycler_distribution);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExceptionListBean.ResultBean item) {
        helper.setText(R.id.recycler_distribution_content, "【标题】" + item.getExceExplain());
        helper.setText(R.id.recycler_distribution_time, item.getCreateTime());

        // With handleRes 2, the status reads "待确认" for any direc, or "已解决" when comfirmRes is 1.
        // Otherwise comfirmRes 0 or 1 picks the text, and other values clear it.
        if (item.getHandleRes() == 2) {
            helper.setText(R.id.recycler_distribution_status, "待确认");
            // The null check guards the unboxing of getDirec(). Both direc branches write the same
            // text already set just above.
            if (item.getDirec() != null) {
                if (item.getDirec() == 0) {
                    helper.setText(R.id.recycler_distribution_status, "待确认");
                } else {
                    helper.setText(R.id.recycler_distribution_status, "待确认");
                }
            }
            // Later writes win here. handleRes 2 with comfirmRes 1 ends as "已解决", and with
            // comfirmRes 0 it stays "待确认".
            if (item.getComfirmRes() == 1) {
                helper.setText(R.id.recycler_distribution_status, "已解决");
            }
        } else {
            // Example: handleRes 1 with comfirmRes 0 gives "未解决", and comfirmRes 2 gives an empty
            // status.
            if (item.getComfirmRes() == 0) {
                helper.setText(R.id.recycler_distribution_status, "未解决");
            } else if (item.getComfirmRes() == 1) {
                helper.setText(R.id.recycler_distribution_status, "已解决");
            } else {
                helper.setText(R.id.recycler_distribution_status, "");
            }
        }
    }
}
