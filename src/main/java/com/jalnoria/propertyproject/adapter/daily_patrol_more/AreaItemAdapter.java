/*
 * Binds each area check item to a row with its name, a pair of circle images used as a two-way
 * choice, and two action views, all driven by the item's isCheckRes value. The host context is
 * cast to AreaItemActivity, and the integer extra "type" on its intent decides whether the choices
 * can be edited and how the action views appear. Clicks are not handled here; they are registered
 * as child clicks for the adapter's owner to receive.
 */
package com.jalnoria.propertyproject.adapter.daily_patrol_more;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaItemBean;
import com.jalnoria.propertyproject.ui.inspection.detail.AreaItemActivity;

public class AreaItemAdapter extends BaseQuickAdapter<GetAreaItemBean.ResultBean, BaseViewHolder> {

    public interface AreaItemLisener {
        void areaItemLisener(int itemPosition, String id, int isCheck);
    }

    /**
     * Set only by addAdd and read on every bind. When it is 1, a row whose result is 1 shows both
     * action views whatever the type extra is.
     */
    int addIn;
    ImageView radioButton1, radioButton2;

    /**
     * Takes effect only for rows bound after this call, because convert reads addIn at bind time.
     */
    public void addAdd(int in) {
        this.addIn = in;
        notifyLoadMoreToLoading();
    }

    public AreaItemAdapter() {
        super(R.layout.recycler_area_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetAreaItemBean.ResultBean item) {
        radioButton1 = (ImageView) helper.getView(R.id.rbMale);
        radioButton2 = (ImageView) helper.getView(R.id.rbFemale);
        helper.setText(R.id.recycler_area_item_tv, item.getName());
        // A null result means no choice has been made yet, so both circles show as empty and both
        // action views are hidden.
        if (item.getIsCheckRes() == null) {
            radioButton1.setImageResource(R.mipmap.circle_normal);
            radioButton2.setImageResource(R.mipmap.circle_normal);
            helper.getView(R.id.recycler_area_item_add_tv).setVisibility(View.GONE);
            helper.getView(R.id.recycler_area_item_examine_tv).setVisibility(View.GONE);
        } else {
            if (item.getIsCheckRes() == 0) {
                radioButton1.setImageResource(R.mipmap.circle_press);
                radioButton2.setImageResource(R.mipmap.circle_normal);
                helper.getView(R.id.recycler_area_item_add_tv).setVisibility(View.GONE);
                helper.getView(R.id.recycler_area_item_examine_tv).setVisibility(View.GONE);
            } else if (item.getIsCheckRes() == 1) {
                radioButton1.setImageResource(R.mipmap.circle_normal);
                radioButton2.setImageResource(R.mipmap.circle_press);
                // For example, type 2 with addIn 0 shows the examine view and keeps the add view's
                // space by making it INVISIBLE. Any other type with addIn 0 sets neither view's
                // visibility.
                if (((AreaItemActivity) mContext).getIntent().getExtras().getInt("type") == 1||addIn==1) {
                    helper.getView(R.id.recycler_area_item_add_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.recycler_area_item_examine_tv).setVisibility(View.VISIBLE);
                } else if (((AreaItemActivity) mContext).getIntent().getExtras().getInt("type") == 2) {
                    helper.getView(R.id.recycler_area_item_add_tv).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.recycler_area_item_examine_tv).setVisibility(View.VISIBLE);
                }
            }
        }
        // These are registered on every bind so that both choice containers and both action views
        // report through the adapter's child-click listener.
        helper.addOnClickListener(R.id.rbMale_ll);
        helper.addOnClickListener(R.id.rbFemale_ll);
        helper.addOnClickListener(R.id.recycler_area_item_add_tv);
        helper.addOnClickListener(R.id.recycler_area_item_examine_tv);

        // Type 1 makes the choices editable and type 2 locks them. Any other value leaves the
        // enabled state unchanged.
        if (((AreaItemActivity) mContext).getIntent().getExtras().getInt("type") == 1) {
            helper.getView(R.id.rbMale_ll).setEnabled(true);
            helper.getView(R.id.rbFemale_ll).setEnabled(true);
        } else if (((AreaItemActivity) mContext).getIntent().getExtras().getInt("type") == 2) {
            helper.getView(R.id.rbMale_ll).setEnabled(false);
            helper.getView(R.id.rbFemale_ll).setEnabled(false);
        }
    }
}
