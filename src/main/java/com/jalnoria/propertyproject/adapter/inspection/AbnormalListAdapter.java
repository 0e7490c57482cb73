/*
 * Renders each abnormal-list result as a row with its explanation and an update button labelled
 * with the item's btn value. The detail and update views both register child clicks, and the host
 * receives them through the library's item-child-click listener. Whether the update button appears
 * at all depends on the "type" extra of the hosting AbnormalListActivity.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalListBean;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalListActivity;

public class AbnormalListAdapter extends BaseQuickAdapter<AbnormalListBean.ResultBean, BaseViewHolder> {
    public AbnormalListAdapter() {
        super(R.layout.recycler_abnormal_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbnormalListBean.ResultBean item) {
        helper.setText(R.id.recycler_abnormal_list_content, item.getExceExplain());
        helper.setText(R.id.recycler_abnormal_list_update, item.getBtn());
        // The label alone decides the enabled state: only "修改" enables the button. equals is
        // called on getBtn(), so btn must be non-null.
        if (item.getBtn().equals("修改")) {
            helper.getView(R.id.recycler_abnormal_list_update).setEnabled(true);
        } else {
            helper.getView(R.id.recycler_abnormal_list_update).setEnabled(false);
        }
        helper.addOnClickListener(R.id.recycler_abnormal_list_detail);
        helper.addOnClickListener(R.id.recycler_abnormal_list_update);

        // mContext must be an AbnormalListActivity whose intent carries extras. Type 1 shows the
        // button and type 2 hides it; any other value leaves the visibility that the recycled view
        // last had.
        if (((AbnormalListActivity) mContext).getIntent().getExtras().getInt("type") == 1) {
            //展示修改
            helper.getView(R.id.recycler_abnormal_list_update).setVisibility(View.VISIBLE);

        } else if (((AbnormalListActivity) mContext).getIntent().getExtras().getInt("type") == 2) {
            //不展示修改
            helper.getView(R.id.recycler_abnormal_list_update).setVisibility(View.GONE);
        }


    }
}
