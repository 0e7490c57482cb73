/*
 * Renders the checkpoints of an inspection route as rows with a name, a number, a status dot and a
 * status button, and passes button taps to the DailyDetailLisener given at construction. The look
 * of each row comes from the item's status code and, for codes 200 and 300, from its isCheckRes
 * value. Taps are gated by isStart, which is set from outside through addStart; while it is 0, a
 * toast asks the user to start the inspection first. The host context is cast to
 * DailyDetailFragment, and its intent extras must hold "inspectionId" and "type".
 */
package com.jalnoria.propertyproject.adapter.daily_patrol_more;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetLineAreaBean;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;
import com.jalnoria.propertyproject.util.BToast;

public class DailyDetailAdapter extends BaseQuickAdapter<GetLineAreaBean.ResultBean, BaseViewHolder> {

    public interface DailyDetailLisener {
        void dailyDetailLisener(int itemPosition, String id, String inspectionId, int status, String name, int number);
    }

    private DailyDetailLisener dailyDetailLisener;
    /**
     * Zero until addStart sets another value. It is read when the button is tapped, not when the
     * row is bound, so a change applies without rebinding.
     */
    private int isStart;

    public void addStart(int isStart) {
        this.isStart = isStart;
    }

    public DailyDetailAdapter(DailyDetailLisener dailyDetailLisener) {
        super(R.layout.recycler_daily_detail, null);
        this.dailyDetailLisener = dailyDetailLisener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetLineAreaBean.ResultBean item) {

        helper.setText(R.id.recycler_daily_detail_name, item.getName());
        helper.setText(R.id.recycler_daily_detail_address, "位置:" + item.getName());
        helper.setText(R.id.recycler_daily_detail_no, "编号:" + item.getNumber());

        // Status 100 and status 200 both show a white label on the blue background with a gray
        // dot. They differ only in the label text and in 200 switching to a red dot when the
        // result is 1.
        if (item.getStatus() == 100) {

            helper.setText(R.id.recycler_daily_detail_tv, "打卡");
            helper.setTextColor(R.id.recycler_daily_detail_tv, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.recycler_daily_detail_tv, R.drawable.blue_bg_8dp);
            helper.setImageResource(R.id.recycler_daily_detail_iv, R.mipmap.gray_dot);

        } else if (item.getStatus() == 200) {

            helper.setText(R.id.recycler_daily_detail_tv, "巡检中");
            helper.setTextColor(R.id.recycler_daily_detail_tv, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.recycler_daily_detail_tv, R.drawable.blue_bg_8dp);
            helper.setImageResource(R.id.recycler_daily_detail_iv, R.mipmap.gray_dot);
            // isCheckRes can be null, and comparing it to a number unboxes it, so the null test
            // has to stay first.
            if (item.getIsCheckRes() != null) {
                if (item.getIsCheckRes() == 1) {
                    helper.setImageResource(R.id.recycler_daily_detail_iv, R.mipmap.red_dot);
                }
            }

        } else if (item.getStatus() == 300) {
            // For 300, the row is styled only when a result exists: 1 gives a red abnormal label
            // and dot, and 0 gives a green normal label and dot.
            if (item.getIsCheckRes() != null) {
                if (item.getIsCheckRes() == 1) {

                    helper.setText(R.id.recycler_daily_detail_tv, "异常");
                    helper.setTextColor(R.id.recycler_daily_detail_tv, mContext.getResources().getColor(R.color.colorAccent));
                    helper.setBackgroundRes(R.id.recycler_daily_detail_tv, R.drawable.gray_bg_f9_8dp);
                    helper.setImageResource(R.id.recycler_daily_detail_iv, R.mipmap.red_dot);

                } else if (item.getIsCheckRes() == 0) {

                    helper.setText(R.id.recycler_daily_detail_tv, "正常");
                    helper.setTextColor(R.id.recycler_daily_detail_tv, mContext.getResources().getColor(R.color.green_4d));
                    helper.setBackgroundRes(R.id.recycler_daily_detail_tv, R.drawable.gray_bg_f9_8dp);
                    helper.setImageResource(R.id.recycler_daily_detail_iv, R.mipmap.green_dot);

                }
            }
        }
        // The listener is replaced on every bind and captures this bind's item and holder, so a
        // tap reports the item that was shown when the row was bound.
        helper.getView(R.id.recycler_daily_detail_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStart != 0) {
                    // The inspection id comes from the host's intent, not from the item, so every
                    // row on one screen reports the same id.
                    dailyDetailLisener.dailyDetailLisener(helper.getPosition(),
                            item.getId(),
                            ((DailyDetailFragment) mContext).getIntent().getExtras().getString("inspectionId"),
                            item.getStatus(),
                            item.getName(), item.getNumber());
                } else {
                    BToast.showText(mContext, "请先开始巡检");
                }

            }
        });
        // Both type 1 and type 2 make the button visible. Other values leave its visibility as it
        // was.
        if (((DailyDetailFragment) mContext).getIntent().getExtras().getInt("type") == 1) {
            helper.getView(R.id.recycler_daily_detail_tv).setVisibility(View.VISIBLE);
        } else if (((DailyDetailFragment) mContext).getIntent().getExtras().getInt("type") == 2) {
            helper.getView(R.id.recycler_daily_detail_tv).setVisibility(View.VISIBLE);
        }
    }
}
