/*
 * Lists comments, each row showing the commenter's real name with a colon after it, the update
 * time and the comment content.
 */
package com.jalnoria.propertyproject.adapter.weekly;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.CommentsBean;

public class WeeklyMessageAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> {


    public WeeklyMessageAdapter() {
        super(R.layout.recycler_leave_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsBean item) {

        // Only the name is changed, by adding the colon; the time and content strings appear
        // exactly as the bean holds them.
        helper.setText(R.id.recycler_leave_message_name, item.getRealName()+":")
                .setText(R.id.recycler_leave_message_time,item.getUpdateTime())
                .setText(R.id.recycler_leave_message_content,item.getContent());

    }
}
