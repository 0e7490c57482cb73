/*
 * Binds EquipmentLogStatus entries into log rows that show the work matter, the time and a status
 * label. Status 1 shows "正常" in green and hides the content text and image. Any other value shows
 * "异常" in the accent color with both views visible.
 */
package com.jalnoria.propertyproject.adapter.equipment_log;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.equipment_log.EquipmentLogStatus;

public class EquipmentLogDetailAdapter extends BaseQuickAdapter<EquipmentLogStatus,BaseViewHolder> {
    /**
     * These fields point at the views of the row bound most recently and are replaced on each
     * convert call.
     */
    TextView statusTv,contentTv;
    ImageView imageView;
    public EquipmentLogDetailAdapter() {
        super(R.layout.recycler_equipment_log_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentLogStatus item) {
        statusTv = helper.getView(R.id.recycler_equipment_log_detail_status);
        contentTv = helper.getView(R.id.recycler_equipment_log_detail_content);
        imageView = helper.getView(R.id.recycler_equipment_log_detail_img);
        helper.setText(R.id.recycler_equipment_log_detail_work_matter,item.getWorkMatter());
        helper.setText(R.id.recycler_equipment_log_detail_time,item.getTime());
        // For example, status 0 and status 2 both take the else branch. Each branch sets
        // visibility both ways, so a recycled row never keeps the state of its previous item.
        if (item.getStatus()==1){
            statusTv.setText("正常");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.green_12));
            contentTv.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }else{
            statusTv.setText("异常");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            contentTv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }

    }
}
