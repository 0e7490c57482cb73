/*
 * Section adapter over AbnormalReportHaedBean entries, using item and header layouts chosen by the
 * caller. Header rows get no binding here, and content rows only read the JSONObject held in the
 * entry's t field.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalReportHaedBean;

import java.util.List;

import org.json.JSONObject;

public class AbnormalReportAdapter extends BaseSectionQuickAdapter<AbnormalReportHaedBean, BaseViewHolder> {
    /**
     * data is a raw List, so its elements must be AbnormalReportHaedBean or binding fails with a
     * ClassCastException.
     */
    public AbnormalReportAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AbnormalReportHaedBean item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, AbnormalReportHaedBean item) {
        JSONObject jsonObject = item.t;

    }
}
