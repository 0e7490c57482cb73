/*
 * Binds each department member to a recycler_pop_depart row that shows the real name and a
 * bracketed job title. The row is coloured blue with white text when the bean is checked, and grey
 * with location_color text otherwise.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;

public class RepairHandleAdapter extends BaseQuickAdapter<RepairDepartBean.ResultBean, BaseViewHolder> {
    public RepairHandleAdapter() {
        super(R.layout.recycler_pop_depart);
    }


    @Override
    protected void convert(BaseViewHolder helper, RepairDepartBean.ResultBean bean) {

        helper.setText(R.id.recycler_pop_depart_name, bean.getSysPosition().getRealName());
        // getSysPosition() must be non-null for every item. A null or empty position name shows
        // (无职位) instead of a title.
        if(bean.getSysPosition().getName()==null || bean.getSysPosition().getName().equals("")){
            helper.setText(R.id.recycler_pop_depart_job, "(无职位)");
        }  else {
            // Only the part before the first comma is shown, so a name "A,B" becomes "(A)".
            if(bean.getSysPosition().getName().contains(",")){
                helper.setText(R.id.recycler_pop_depart_job, "("+ bean.getSysPosition().getName().split(",")[0] + ")");
            }   else {
                helper.setText(R.id.recycler_pop_depart_job, "("+ bean.getSysPosition().getName() + ")");
            }
        }

        // Both branches set the background and both text colours, since holders are reused across
        // checked and unchecked items.
        if (bean.isCheck()) {
            helper.setBackgroundRes(R.id.recycler_pop_depart_ll, R.drawable.blue_bg_8dp);
            helper.setTextColor(R.id.recycler_pop_depart_name, mContext.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.recycler_pop_depart_job, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.recycler_pop_depart_ll, R.drawable.gray_8dp);
            helper.setTextColor(R.id.recycler_pop_depart_name, mContext.getResources().getColor(R.color.location_color));
            helper.setTextColor(R.id.recycler_pop_depart_job, mContext.getResources().getColor(R.color.location_color));
        }
    }
}
