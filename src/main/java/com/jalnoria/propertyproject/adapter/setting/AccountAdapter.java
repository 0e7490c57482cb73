/*
 * Lists account and security options in the recycler_account layout. The rows come from
 * DataServer.getSampleData(sampleType), and labels are chosen by position.
 */
package com.jalnoria.propertyproject.adapter.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.entity.Status;

/**
 * 账户与安全页面adapter
 */
public class AccountAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public AccountAdapter(int sampleType) {
        super(R.layout.recycler_account, DataServer.getSampleData(sampleType));
    }


    @Override
    protected void convert(BaseViewHolder holder, Status status) {


        // Any position modulo 1 is 0 (for example, 5 % 1 = 0), so every row gets the same label
        // and the Status item is never read.
        switch (holder.getLayoutPosition() %1) {

            case 0:
                holder.setText(R.id.recycler_account_tv,"修改密码");
                break;
        }

    }
}
