/*
 * Binds each exception entry of an inspection item to one row, showing its explanation after the
 * "异常说明: " prefix. InspectionReportDetailAdapter creates one of these for each content row and
 * uses it as that row's nested list adapter.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaDetailBean;

public class AbnormalItemAdapter extends BaseQuickAdapter<GetAreaDetailBean.ResultBean.PinspectionItemsBean.ExceptionListBean, BaseViewHolder> {
    public AbnormalItemAdapter() {
        super(R.layout.recycler_abnormal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAreaDetailBean.ResultBean.PinspectionItemsBean.ExceptionListBean item) {


        // A null explanation still renders, as "null" after the prefix, because string
        // concatenation converts it.
        helper.setText(R.id.recycler_inspection_report_content_item_explaint, "异常说明: " + item.getExceExplain());


    }
}
