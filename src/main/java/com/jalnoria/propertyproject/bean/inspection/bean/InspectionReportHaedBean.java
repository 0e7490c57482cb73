/*
 * Wraps an inspection item from GetAreaDetailBean as a section entry of the com.chad.library
 * SectionEntity type. An entry is either a header row with text and a more flag, or an item row
 * holding one PinspectionItemsBean.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 巡检管理
 */
public class InspectionReportHaedBean extends SectionEntity<GetAreaDetailBean.ResultBean.PinspectionItemsBean> {

    private GetAreaDetailBean.ResultBean.PinspectionItemsBean bean;
    private boolean isMore;


    public InspectionReportHaedBean(boolean isHeader, String header, boolean isMore, String text) {
        super(isHeader, header,text);
        this.isMore = isMore;
    }

    public InspectionReportHaedBean(GetAreaDetailBean.ResultBean.PinspectionItemsBean pinspectionItemsBean) {
        // The item goes only to SectionEntity; the local bean field stays null and isMore stays
        // false unless setBean and setMore are called.
        super(pinspectionItemsBean);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public GetAreaDetailBean.ResultBean.PinspectionItemsBean getBean() {
        return bean;
    }

    public void setBean(GetAreaDetailBean.ResultBean.PinspectionItemsBean bean) {
        this.bean = bean;
    }
}
