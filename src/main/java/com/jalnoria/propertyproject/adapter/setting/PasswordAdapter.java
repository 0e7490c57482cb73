/*
 * Builds a form of labelled text fields from PersonStatus items in the recycler_password layout.
 */
package com.jalnoria.propertyproject.adapter.setting;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

/**
 * 修改密码页面adapter
 */
public class PasswordAdapter extends BaseQuickAdapter<PersonStatus,BaseViewHolder> {

    public PasswordAdapter() {
        super(R.layout.recycler_password);
    }


    @Override
    protected void convert(BaseViewHolder holder, PersonStatus status) {

        holder.setText(R.id.recycler_password_tv,status.getText());

        // getName becomes only the hint, so the field starts empty. What the user types is not
        // written back to status here.
        EditText editText = holder.getView(R.id.recycler_password_name);

        editText.setHint(status.getName());

    }
}
