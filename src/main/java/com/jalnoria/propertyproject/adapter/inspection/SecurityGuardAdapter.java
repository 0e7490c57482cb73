/*
 * Shows entries that each have a background taken from the item's img resource, a name and an
 * optional count badge. The badge appears only for a positive count; a null, zero or negative
 * count hides it.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.Video;

public class SecurityGuardAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public SecurityGuardAdapter() {
        super(R.layout.recycler_security_guard_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // getImg() must return a drawable resource id, since it is passed to setBackgroundRes.
        helper.setBackgroundRes(R.id.recycler_security_guard_content_iv, item.getImg());
        helper.setText(R.id.recycler_security_guard_content_tv, item.getName());
        if (item.getCount() != null) {
            if (item.getCount() > 0) {
                helper.getView(R.id.recycler_security_guard_content_iv2).setVisibility(View.VISIBLE);
                // The count is turned into text by appending "", so 3 becomes "3".
                helper.setText(R.id.recycler_security_guard_content_iv2, item.getCount() + "");
            } else {
                helper.getView(R.id.recycler_security_guard_content_iv2).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.recycler_security_guard_content_iv2).setVisibility(View.GONE);
        }

    }
}
