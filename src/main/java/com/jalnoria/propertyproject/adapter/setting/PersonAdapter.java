/*
 * Shows each PersonStatus item's name in a row of the recycler_person layout. No other field of
 * the item is displayed.
 */
package com.jalnoria.propertyproject.adapter.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

/**
 * 个人资料页面adapter
 */
public class PersonAdapter extends BaseQuickAdapter<PersonStatus,BaseViewHolder> {

    public PersonAdapter() {
        super(R.layout.recycler_person);
    }


    @Override
    protected void convert(BaseViewHolder holder, PersonStatus status) {

        holder.setText(R.id.recycler_person_name,status.getName());

    }
}
