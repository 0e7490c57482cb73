/*
 * Draws one row per punch record in a list with two layouts: type 1 rows show the clock-in side of
 * a record and type 2 rows show the clock-out side. Each row sets the status marker, a time line,
 * a location line and up to two action buttons, and it registers those buttons as child clicks for
 * the host to handle. String flags on the record decide which button appears and how it looks.
 * Clock-in reads the codes 0 and 2 and clock-out reads 1 and 3, both from the same alterBtnFlg
 * field.
 */
package com.jalnoria.propertyproject.adapter.clockIn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.clockIn.LatestPunchRecords;

import java.util.List;

public class PunchTimeAdapter extends BaseMultiItemQuickAdapter<LatestPunchRecords, BaseViewHolder> {
    public PunchTimeAdapter(List<LatestPunchRecords> data) {
        super(data);
        // BaseMultiItemQuickAdapter picks the layout from each record's item type, so type 1 uses
        // the _first layout and type 2 the plain one; no other type has a layout registered here.
        addItemType(2, R.layout.item_punchtime_content);
        addItemType(1, R.layout.item_punchtime_content_first);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LatestPunchRecords item) {
        // Branches on the view type taken from the record; the default case leaves the row as it
        // was.
        switch (helper.getItemViewType()) {

            case 1:
                String clockInTime = item.getClockInTime();
                String inPosition = item.getInPosition();
                String alterBtnFlg = item.getAlterBtnFlg();
                String showExplain2 = item.getShowExplain2();
                TextView item_punch_buka = helper.getView(R.id.item_punch_buka);
                TextView item_punch_update = helper.getView(R.id.item_punch_update);
                final TextView item_punch_address = helper.getView(R.id.item_punch_address);
                TextView item_punch_time = helper.getView(R.id.item_punch_time);
                LinearLayout ll_camera_close = helper.getView(R.id.ll_position);

                Context context = helper.getConvertView().getContext();
                Drawable drawableBlue = context.getResources().getDrawable(R.drawable.border_text_blue);
                Drawable drawableGray = context.getResources().getDrawable(R.drawable.gray_bg_f9_8dp);
                int theme_color = context.getResources().getColor(R.color.theme_color);
                int location_color = context.getResources().getColor(R.color.location_color);
                int red_color = context.getResources().getColor(R.color.red_d0);

                // The repair button is registered for child clicks whether or not it ends up
                // visible.
                helper.addOnClickListener(R.id.item_punch_buka);

                helper.setText(R.id.item_punch_status, "上");
                // A non-empty clockInTime means a clock-in was recorded; TextUtils.isEmpty treats
                // null and empty alike, so both count as none.
                if (!TextUtils.isEmpty(clockInTime)) {
                    helper.setText(R.id.item_punch_time, "上班打卡 " + clockInTime);
                    helper.setText(R.id.item_punch_address, inPosition);
                    // Location color is the default for a recorded time, and both button branches
                    // below turn it red. Example: clockInTime "08:55" with alterBtnFlg "0" shows
                    // "上班打卡 08:55" in red with a blue "补卡 >" button, while a flag of "1" shows it
                    // in location color with no button.
                    item_punch_time.setTextColor(location_color);
                    // The position row is shown only when there is a position to show.
                    if (!TextUtils.isEmpty(inPosition)) {
                        ll_camera_close.setVisibility(View.VISIBLE);
                    } else {
                        ll_camera_close.setVisibility(View.GONE);
                    }

                    // TextUtils.equals is null-safe, so a null flag reaches the last branch and
                    // hides the button.
                    if (TextUtils.equals("0", alterBtnFlg)) {
                        item_punch_buka.setVisibility(View.VISIBLE);
                        // setBackground exists only from API 16, so older devices keep the
                        // layout's own background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka.setBackground(drawableBlue);
                        }
                        item_punch_buka.setTextColor(theme_color);
                        item_punch_time.setTextColor(red_color);
                        item_punch_buka.setText("补卡 >");
                    } else if (TextUtils.equals("2", alterBtnFlg)) {
                        item_punch_buka.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka.setBackground(drawableGray);
                        }
                        item_punch_buka.setTextColor(red_color);
                        item_punch_time.setTextColor(red_color);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            item_punch_buka.setText(item.getAlterStatus());
                        } else
                            item_punch_buka.setText(" ");
                    } else {
                        item_punch_buka.setVisibility(View.GONE);
                    }
                    // When a clock-in time is recorded, the clock-in row hides the update button.
                    item_punch_update.setVisibility(View.GONE);
                } else {
                    // Without a recorded time the line shows showExplain2, or the plain label when
                    // that is empty, always in red.
                    if (!TextUtils.isEmpty(showExplain2)) {
                        helper.setText(R.id.item_punch_time, showExplain2);
                    } else
                        helper.setText(R.id.item_punch_time, "上班打卡");
                    item_punch_time.setTextColor(red_color);
                    helper.setText(R.id.item_punch_address, inPosition);
                    if (!TextUtils.isEmpty(inPosition)) {
                        ll_camera_close.setVisibility(View.VISIBLE);
                    } else {
                        ll_camera_close.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals("0", alterBtnFlg)) {
                        item_punch_buka.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka.setBackground(drawableBlue);
                        }
                        item_punch_buka.setText("补卡 >");
                        item_punch_buka.setTextColor(theme_color);
                    } else if (TextUtils.equals("2", alterBtnFlg)) {
                        item_punch_buka.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka.setBackground(drawableGray);
                        }
                        item_punch_buka.setTextColor(red_color);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            item_punch_buka.setText(item.getAlterStatus());
                        } else
                            item_punch_buka.setText(" ");
                    } else {
                        item_punch_buka.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // The clock-out side reads the out time and out position but uses the same
                // alterBtnFlg and showExplain2 fields as the clock-in side.
                String clockOutTime = item.getClockOutTime();
                String outPosition2 = item.getOutPosition();
                String alterBtnFlg2 = item.getAlterBtnFlg();
                String showExplain22 = item.getShowExplain2();
                final TextView item_punch_buka2 = helper.getView(R.id.item_punch_buka);
                final TextView item_punch_update2 = helper.getView(R.id.item_punch_update);
                LinearLayout ll_camera_close2 = helper.getView(R.id.ll_position);

                Context context2 = helper.getConvertView().getContext();
                Drawable drawableBlue3 = context2.getResources().getDrawable(R.drawable.border_text_blue);
                Drawable drawableRed3 = context2.getResources().getDrawable(R.drawable.border_text_red);
                int theme_color3 = context2.getResources().getColor(R.color.theme_color);
                int location_color3 = context2.getResources().getColor(R.color.location_color);
                int red_color3 = context2.getResources().getColor(R.color.red_d0);

                // The repair button is registered here; the update button is registered only in
                // the recorded-time branch below.
                helper.addOnClickListener(R.id.item_punch_buka);
                helper.setText(R.id.item_punch_status, "下");

                TextView item_punch_time3 = helper.getView(R.id.item_punch_time);
                //判断班次中是否有打卡记录
                if (!TextUtils.isEmpty(clockOutTime)) {
                    item_punch_time3.setTextColor(location_color3);
                    helper.setText(R.id.item_punch_time, "下班打卡 " + clockOutTime);
                    helper.setText(R.id.item_punch_address, outPosition2);
                    if (!TextUtils.isEmpty(outPosition2)) {
                        ll_camera_close2.setVisibility(View.VISIBLE);
                    } else {
                        ll_camera_close2.setVisibility(View.GONE);
                    }
                    // Clock-out uses flag 1 for the blue repair button and flag 3 for the
                    // red-bordered status label, so a record flagged 0 or 2 shows no repair button
                    // on this side.
                    if (TextUtils.equals("1", alterBtnFlg2)) {
                        item_punch_buka2.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka2.setBackground(drawableBlue3);
                        }
                        item_punch_buka2.setText("补卡 >");
                        item_punch_buka2.setTextColor(theme_color3);
                        item_punch_time3.setTextColor(red_color3);
                    } else if (TextUtils.equals("3", alterBtnFlg2)) {
                        item_punch_buka2.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka2.setBackground(drawableRed3);
                        }
                        item_punch_buka2.setTextColor(red_color3);
                        item_punch_time3.setTextColor(red_color3);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            item_punch_buka2.setText(item.getAlterStatus());
                        } else
                            item_punch_buka2.setText(" ");
                    } else {
                        item_punch_buka2.setVisibility(View.GONE);
                    }
                    //下班更新打卡按钮
                    if (TextUtils.equals(item.getUpdateBtnFlg(), "0")) {
                        item_punch_update2.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_update2.setBackground(drawableBlue3);
                        }
                        item_punch_update2.setText("更新打卡 >");
                        item_punch_update2.setTextColor(theme_color3);
                    } else {
                        item_punch_update2.setVisibility(View.GONE);
                    }
                    // It is registered even when the update button is gone, since a gone view gets
                    // no taps.
                    helper.addOnClickListener(R.id.item_punch_update);
                } else {
                    // Unlike clock-in there is no fallback label, so a null or empty showExplain2
                    // leaves the time line blank.
                    helper.setText(R.id.item_punch_time, showExplain22);
                    item_punch_time3.setTextColor(red_color3);
                    // 没有打卡记录的也显示地址
                    helper.setText(R.id.item_punch_address, outPosition2);
                    if (!TextUtils.isEmpty(outPosition2)) {
                        ll_camera_close2.setVisibility(View.VISIBLE);
                    } else {
                        ll_camera_close2.setVisibility(View.GONE);
                    }
                    // Without a recorded time the time line stays red whatever the flag; only the
                    // button changes.
                    if (TextUtils.equals("1", alterBtnFlg2)) {
                        item_punch_buka2.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka2.setBackground(drawableBlue3);
                        }
                        item_punch_buka2.setText("补卡 >");
                        item_punch_buka2.setTextColor(theme_color3);
                    } else if (TextUtils.equals("3", alterBtnFlg2)) {
                        item_punch_buka2.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            item_punch_buka2.setBackground(drawableRed3);
                        }
                        item_punch_buka2.setTextColor(red_color3);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            item_punch_buka2.setText(item.getAlterStatus());
                        } else
                            item_punch_buka2.setText(" ");
                    } else {
                        item_punch_buka2.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
