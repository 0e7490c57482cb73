/*
 * Binds PersonStatus entries into equipment detail rows of label and value. Each row shows its
 * label text, and either a name text or, for the one labelled "设备图片", an image.
 */
package com.jalnoria.propertyproject.adapter.equipment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

/**
 * @Describe : 设备详情adapter
 */
public class EquipmentDetailAdapter extends BaseQuickAdapter<PersonStatus, BaseViewHolder> {
    /**
     * These fields hold the views of the row bound most recently and are overwritten on every
     * convert call.
     */
    ImageView imageView;
    TextView nameTv;
    public EquipmentDetailAdapter() {
        super(R.layout.recycler_equipment_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonStatus item) {
        imageView = helper.getView(R.id.recycler_equipment_detail_iv);
        nameTv = helper.getView(R.id.recycler_equipment_detail_name);

        // getText() must be non-null, since equals is called on it.
        if (item.getText().equals("设备图片")){
            imageView.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.GONE);
            // The picture row always shows the launcher icon.
            helper.setImageResource(R.id.recycler_equipment_detail_iv,R.mipmap.ic_launcher);
        }else{
            imageView.setVisibility(View.GONE);
            nameTv.setVisibility(View.VISIBLE);
        }

        // Both texts are set on every row, so a hidden name view still carries its value.
        helper.setText(R.id.recycler_equipment_detail_tv,item.getText());
        helper.setText(R.id.recycler_equipment_detail_name,item.getName());
    }
}
