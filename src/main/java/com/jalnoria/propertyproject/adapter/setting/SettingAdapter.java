/*
 * Lists the settings entries in the recycler_setting layout. DataServer.getSampleData(sampleType)
 * sets how many rows there are, while each label comes from the row's position.
 */
package com.jalnoria.propertyproject.adapter.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.entity.Status;

/**
 * 设置页面adapter
 */
public class SettingAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public SettingAdapter(int sampleType) {
        super(R.layout.recycler_setting, DataServer.getSampleData(sampleType));
    }


    @Override
    protected void convert(BaseViewHolder holder, Status status) {


        // Labels repeat every three rows and the Status item is not read. Position 4 gives 4 % 3 =
        // 1, so that row reads "账户与安全".
        switch (holder.getLayoutPosition() % 3) {

                case 0:
                    holder.setText(R.id.recycler_setting_tv,"个人资料");
                    break;
                    case 1:
                        holder.setText(R.id.recycler_setting_tv,"账户与安全");
                        break;
                        case 2:
                            holder.setText(R.id.recycler_setting_tv,"清除缓存");
                            break;
        }

    }
}
