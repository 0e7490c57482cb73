/*
 * Fills rows of the recycler_my layout from PersonStatus items. Each row's icon is picked by
 * matching the item's text against three fixed labels, and the item's name is shown beside it.
 */
package com.jalnoria.propertyproject.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

/**
 * 我的页面adapter
 */
public class MyAdapter extends BaseQuickAdapter<PersonStatus,BaseViewHolder> {

    public MyAdapter() {
        super(R.layout.recycler_my);
    }


    @Override
    protected void convert(BaseViewHolder holder, PersonStatus status) {

        // getText must not be null, because a switch on a null String throws NullPointerException.
        // Text matching none of the three labels skips both setters, so the row keeps whatever the
        // layout or a recycled view already holds.
        switch (status.getText()) {
            case "排班管理":

                holder.setText(R.id.recycler_my_tv,status.getName());
                holder.setImageResource(R.id.recycler_my_iv, R.mipmap.schedul_icon);
                break;

            case "消息通知":

                holder.setText(R.id.recycler_my_tv,status.getName());
                holder.setImageResource(R.id.recycler_my_iv, R.mipmap.msg_icon);
                break;
            case "设置":

                holder.setText(R.id.recycler_my_tv,status.getName());
                holder.setImageResource(R.id.recycler_my_iv, R.mipmap.set_icon);
                break;
        }


    }
}
