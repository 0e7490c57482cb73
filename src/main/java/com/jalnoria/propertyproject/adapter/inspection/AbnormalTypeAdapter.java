/*
 * Shows selectable chips for a user list in a popup, labelled with each user's sysPosition
 * realName and styled by the item's check flag. Selection state is read from the beans, so a
 * change to isCheck shows only after the row is rebound.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllUserBean;

public class AbnormalTypeAdapter extends BaseQuickAdapter<GetAllUserBean.ResultBean, BaseViewHolder> {
    public AbnormalTypeAdapter() {
        super(R.layout.recycler_pop_abnormal_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAllUserBean.ResultBean item) {


        // getSysPosition() must be non-null for every item.
        helper.setText(R.id.recycler_pop_abnormal_type_tv, item.getSysPosition().getRealName());

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's style. Checked rows are blue with white text; unchecked rows are grey with
        // location_color.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.recycler_pop_abnormal_type_ll, R.drawable.blue_bg_8dp);
            helper.setTextColor(R.id.recycler_pop_abnormal_type_tv, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.recycler_pop_abnormal_type_ll, R.drawable.gray_8dp);
            helper.setTextColor(R.id.recycler_pop_abnormal_type_tv, mContext.getResources().getColor(R.color.location_color));
        }


    }
}
