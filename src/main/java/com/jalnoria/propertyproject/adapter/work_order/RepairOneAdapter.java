/*
 * Binds each repair-order row to the recycler_repair_one layout. The type given at construction
 * first sets a base visibility for the date badges, status tag, dividers and
 * recycler_repair_one_rl. convert then fills time, address, fault and contents from the bean.
 * Later blocks keyed on status, returnRepair and repairArea set those same views again, so the
 * last block to touch a view decides it. Status 500 controls view and stv; status 100 or 200
 * together with returnRepair controls the status and rejected tags; repairArea controls rl and the
 * personal/public tag.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.util.DateFormatUtils;

public class RepairOneAdapter extends BaseQuickAdapter<RepairListBean.ResultBean, BaseViewHolder> {
    /**
     * Fixed at construction. The values 2 and 3 select the reduced layout; every other value
     * selects the full one.
     */
    int type;

    public RepairOneAdapter(int type) {
        super(R.layout.recycler_repair_one);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairListBean.ResultBean bean) {
        // Every branch writes each view's visibility explicitly because holders are reused, so a
        // view hidden for one item must be shown again for the next.
        if (type == 2) {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time2).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_view1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.GONE);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1, "完成时间:" + bean.getCreateTime());
        } else if (type == 3) {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time2).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_view1).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.GONE);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1, "取消时间:" + bean.getCreateTime());
        } else {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_time1).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_time2).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_view1).setVisibility(View.VISIBLE);
            // rl is shown here, but the repair-area block below hides it for area 1 and shows it
            // for area 0.
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.VISIBLE);

        }
        // Create and booked times are parsed with yyyy-MM-dd HH:mm:ss. day takes the MM field and
        // mouth the dd field, so the recycler_repair_one_time2 badge reads month/day. mouth1 and
        // day1 give MM/dd of the booked time in the same order.
        String time1 = DateFormatUtils.getNormalTimeString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        String mouth = DateFormatUtils.getNormalTimeString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "dd");
        String day = DateFormatUtils.getNormalTimeString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM");
        String mouth1 = DateFormatUtils.getNormalTimeString(bean.getBespeakFromTime(), "yyyy-MM-dd HH:mm:ss", "MM");
        String day1 = DateFormatUtils.getNormalTimeString(bean.getBespeakFromTime(), "yyyy-MM-dd HH:mm:ss", "dd");
        String time2 = DateFormatUtils.getNormalTimeString(bean.getBespeakFromTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        // Left empty when there is no booked start time, which later clears the remaining-time
        // text.
        String makedate = "";
        if(bean.getBespeakFromTime()!=null){
            makedate = DateFormatUtils.getDistanceDays2(bean.getBespeakFromTime());//预约期限
        }

        helper.setText(R.id.recycler_repair_one_time1, time1);
        helper.setText(R.id.recycler_repair_one_time2, day + "/" + mouth);
        // Project and room dictionary texts are concatenated with no separator.
        helper.setText(R.id.recycler_repair_one_address_tv1, bean.getProjectId_dictText() + bean.getRoomId_dictText());
        helper.setText(R.id.recycler_repair_one_fault_tv1, bean.getRepairPartId_dictText());
        helper.setText(R.id.recycler_repair_one_fault_content_tv1, bean.getContents());
        // Default tag text that stays for any repair area other than 0 or 1. Those two areas set
        // the text, colour and background below.
        helper.setText(R.id.recycler_repair_one_public_and_private, "个人");
        helper.setText(R.id.recycler_repair_one_make_date_tv, mouth1 + "/" + day1 + "  " + time2);
        //预约有效期
        //已超时
        if (makedate.equals("0")) {
            // "0" shows 已超时 in the accent color. An empty makedate clears the remain-time view.
            helper.setText(R.id.recycler_repair_one_make_remain_time,
                    "已超时");
            helper.setTextColor(R.id.recycler_repair_one_make_remain_time
                    , mContext.getResources().getColor(R.color.colorAccent));
        } else {
            //预约
            if (!makedate.equals("")) {
                // Non-empty values other than "0" are shown as given in location_color, which
                // resets a colorAccent left by a reused holder.
                helper.setText(R.id.recycler_repair_one_make_remain_time,
                        makedate);
                helper.setTextColor(R.id.recycler_repair_one_make_remain_time
                        , mContext.getResources().getColor(R.color.location_color));
            } else {
                helper.setText(R.id.recycler_repair_one_make_remain_time, "");
            }

        }
        // Runs after the type branch, so status 500 makes view and stv visible even for type 2 or
        // 3, and any other status hides them for every type.
        if (bean.getStatus() == 500) {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.recycler_repair_one_view).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_stv).setVisibility(View.GONE);
        }

//        待受理
        if (bean.getStatus() == 100) {
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_repair_one_time_status, "待受理");
            // returnRepair 1 swaps the 待受理 tag for the rejected tag, and 0 or null hides the
            // rejected tag. Any other value leaves the rejected tag's visibility as it was before.
            if (bean.getReturnRepair() != null) {
                if (bean.getReturnRepair().intValue() == 1) {
                    helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.VISIBLE);
                    helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
                } else if (bean.getReturnRepair().intValue() == 0) {
                    helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.GONE);
                    helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.GONE);
            }

        } else if (bean.getStatus() == 200) {
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_repair_one_time_status, "待维修");

            // Under status 200 the 待维修 tag stays visible even when returnRepair is 1, so both tags
            // can show together.
            if (bean.getReturnRepair() != null) {
                if (bean.getReturnRepair().intValue() == 1) {
                    helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.VISIBLE);
                } else if (bean.getReturnRepair().intValue() == 0) {
                    helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.GONE);
            }
        } else {
            // For every other status the rejected tag is made visible and the status tag hidden,
            // whatever returnRepair holds.
            helper.getView(R.id.recycler_repair_one_time_status).setVisibility(View.GONE);
            helper.getView(R.id.recycler_repair_one_time_rejected).setVisibility(View.VISIBLE);
        }


        //个人公共
        if (bean.getRepairArea() == 0) {
            // Area 0 shows rl, area 1 hides it, and any other area keeps the visibility set by
            // type. Both areas write the contents again, matching the text set above.
            helper.setText(R.id.recycler_repair_one_public_and_private, "个人");
            helper.setTextColor(R.id.recycler_repair_one_public_and_private
                    , mContext.getResources().getColor(R.color.theme_color));
            helper.setBackgroundRes(R.id.recycler_repair_one_public_and_private, R.drawable.repair_text_bg);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1, bean.getContents());
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.VISIBLE);

        } else if (bean.getRepairArea() == 1) {
            helper.setText(R.id.recycler_repair_one_public_and_private, "公共");
            helper.setTextColor(R.id.recycler_repair_one_public_and_private
                    , mContext.getResources().getColor(R.color.green_4d));
            helper.setBackgroundRes(R.id.recycler_repair_one_public_and_private, R.drawable.repair_text_green_bg);
            helper.getView(R.id.recycler_repair_one_rl).setVisibility(View.GONE);
            helper.setText(R.id.recycler_repair_one_fault_content_tv1, bean.getContents());

        }
    }
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };
}
