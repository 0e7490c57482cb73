/*
 * Renders one exception's processing history as a vertical timeline, one row per
 * ExceptionProcessListBean, with a grid of that step's pictures under each row. The mode set
 * through addIsOk, the row's position and whether the step carries a non-empty ignoreContent
 * together pick each row's status label, caption prefixes, marker icon and text colours. In modes
 * 0, 1 and 3 the last row is drawn as the pending assignment unless it is also the first row; mode
 * 3 is the exception, and draws a lone row as pending. Tapping a picture hands the raw picture
 * string and the tapped index to ViewPagerActivity through the hosting DistributionDetailActivity.
 * addIsOk must be called before rows are bound, because convert reads the mode on every bind.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetExceptionListBean;
import com.jalnoria.propertyproject.ui.inspection.detail.DistributionDetailActivity;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BaseQuickAdapter calls convert for each row it binds and reuses holders across items. For that
 * reason every branch below sets the label texts, the contents visibility, the marker icon and the
 * colours explicitly, so nothing from an earlier item shows through.
 */
public class DistributionDetailAdapter extends BaseQuickAdapter<GetExceptionListBean.ResultBean.ExceptionProcessListBean, BaseViewHolder> {

    /**
     * Points at the picture grid of whichever row was bound most recently. It is reassigned on
     * every convert call, so it is not a handle to any particular row.
     */
    private RecyclerView mRecyclerView;
    /**
     * Replaced with a new instance on every bind. A recycled row therefore starts with an empty
     * picture list and never shows the previous item's images, even when the new item adds none.
     */
    private ExpectionImageAdapter expectionImageAdapter;
    /**
     * Selects the rendering branch in convert. Values 1, 0 and 3 each have their own branch, and
     * any other value falls to the final branch. The field starts at 0, so without a call to
     * addIsOk rows are drawn in mode 0.
     */
    int isOk;

    /**
     * Passes the row layout to BaseQuickAdapter, which inflates it for each new holder. The row
     * data is supplied later through the base class's data methods.
     */
    public DistributionDetailAdapter() {
        super(R.layout.recycler_distribution_detail);
    }

    /**
     * Only stores the mode and triggers no refresh. Rows already on screen keep their old look
     * until they are bound again, for example on scroll or after a data-set change notification.
     */
    public void addIsOk(int isOk) {
        this.isOk = isOk;
    }

    /**
     * First chooses the row's look from the mode and the holder position compared with 0 and
     * getData().size() - 1. For middle rows it also checks whether ignoreContent holds text. It
     * then rebuilds the nested picture grid from handlePicture and attaches a click listener bound
     * to this item.
     */
    @Override
    protected void convert(BaseViewHolder holder, GetExceptionListBean.ResultBean.ExceptionProcessListBean item) {
        // Mode 1. Example with four rows: row 0 is drawn as resolved with handler, deal time and
        // handling contents. Rows 1 and 2 become rejection or handled rows depending on
        // ignoreContent, and row 3 becomes the pending assignment.
        if (isOk == 1) {
            // This check runs before the last-row check. With a single-item list, position 0 is
            // also the last position, but the lone row is drawn as resolved rather than pending.
            if (holder.getPosition() == 0) {
                holder.setText(R.id.recycler_distribution_detail_status, "已解决");
                holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                // Only the first row gets the repair_rot marker; every other branch except the
                // first-row case of the final branch uses repair_gray_rot.
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_rot);
                // Only the status label uses blue_4a here, while name, time and contents use
                // location_color. This is what separates mode 1's first row from mode 0's, where
                // all four use location_color.
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.blue_4a));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.location_color));
            } else if (holder.getPosition() == getData().size() - 1) {
                holder.setText(R.id.recycler_distribution_detail_status, "待解决");
                holder.setText(R.id.recycler_distribution_detail_name, "待处理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "分配时间: " + item.getCreateTime());
                // The contents view is set to GONE instead of being given empty text, so the row
                // collapses. Every branch sets this visibility, so a recycled row never keeps the
                // previous item's state.
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.GONE);
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                // Only three colours are set because the contents view is hidden in this branch.
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
            } else {
                // Middle rows split on ignoreContent. A non-empty value gives a rejection row that
                // shows createTime and ignoreContent as the reason. Null or "" gives a handled row
                // that shows dealTime and handleContents.
                if (item.getIgnoreContent() != null) {
                    // The null check must come first. Calling equals on a null ignoreContent would
                    // throw a NullPointerException.
                    if (!item.getIgnoreContent().equals("")) {
                        holder.setText(R.id.recycler_distribution_detail_status, "未解决");
                        holder.setText(R.id.recycler_distribution_detail_name, "驳回人: " + item.getHandleName());
                        holder.setText(R.id.recycler_distribution_detail_time, "驳回时间: " + item.getCreateTime());
                        // The rejection reason is the ignoreContent text itself; handleContents is
                        // not shown in this case.
                        holder.setText(R.id.recycler_distribution_detail_contents, "驳回理由: " + item.getIgnoreContent());
                        holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                        holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                    } else {
                        // The empty-string case renders exactly like the null case further down.
                        // Example: ignoreContent "" and ignoreContent null both give a grey
                        // handled row.
                        holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                        holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                        holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                        holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                        holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                        holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                    }
                } else {
                    // The null case keeps the full handled layout: handler, deal time and visible
                    // handling contents, all in gray_a5 with the grey marker.
                    holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                    holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                    holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                    holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                    holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                    holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                }
            }
        } else if (isOk == 0) {
            // As in mode 1, a one-item list matches here before the last-row check, so the lone
            // row shows the handled step.
            if (holder.getPosition() == 0) {
                holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                // The highlighted marker and location_color mark the newest step. Later rows are
                // greyed.
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_rot);
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.location_color));
            } else if (holder.getPosition() == getData().size() - 1) {
                holder.setText(R.id.recycler_distribution_detail_status, "待解决");
                holder.setText(R.id.recycler_distribution_detail_name, "待处理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "分配时间: " + item.getCreateTime());
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.GONE);
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
            } else {
                // Same rejection-versus-handled rule as in mode 1. A non-empty ignoreContent
                // selects the rejection captions, and null or "" selects the handling captions.
                if (item.getIgnoreContent() != null) {
                    if (!item.getIgnoreContent().equals("")) {
                        holder.setText(R.id.recycler_distribution_detail_status, "未解决");
                        holder.setText(R.id.recycler_distribution_detail_name, "驳回人: " + item.getHandleName());
                        holder.setText(R.id.recycler_distribution_detail_time, "驳回时间: " + item.getCreateTime());
                        holder.setText(R.id.recycler_distribution_detail_contents, "驳回理由: " + item.getIgnoreContent());
                        holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                        holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                    } else {
                        holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                        holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                        holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                        holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                        holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                        holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                    }
                } else {
                    // The null ignoreContent case gives a handled row identical to the
                    // empty-string case above.
                    holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                    holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                    holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                    holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                    holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                    holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                }
            }
        } else if (isOk == 3) {
            // The row count decides the layout. With two or more rows, the first row is a
            // rejection, the last is pending and the middle rows follow ignoreContent. With one
            // row, that row goes to the pending layout at the end of this mode.
            if (getData().size() > 1) {
                if (holder.getPosition() == 0) {
                    holder.setText(R.id.recycler_distribution_detail_status, "未解决");
                    holder.setText(R.id.recycler_distribution_detail_name, "驳回人: " + item.getHandleName());
                    holder.setText(R.id.recycler_distribution_detail_time, "驳回时间: " + item.getCreateTime());
                    // Unlike the middle rows, ignoreContent is concatenated here without a null
                    // check. A null reason would appear as the text "null" after the prefix,
                    // because Java string concatenation turns null into "null".
                    holder.setText(R.id.recycler_distribution_detail_contents, "驳回理由: " + item.getIgnoreContent());
                    holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_rot);
                    holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.location_color));
                    holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.location_color));
                    holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.location_color));
                    holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.location_color));
                } else if (holder.getPosition() == getData().size() - 1) {
                    holder.setText(R.id.recycler_distribution_detail_status, "待解决");
                    holder.setText(R.id.recycler_distribution_detail_name, "待处理人: " + item.getHandleName());
                    holder.setText(R.id.recycler_distribution_detail_time, "分配时间: " + item.getCreateTime());
                    holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.GONE);
                    holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                    holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                    holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                } else {
                    // Middle rows in mode 3 use the same null-then-empty check on ignoreContent as
                    // modes 0 and 1.
                    if (item.getIgnoreContent() != null) {
                        if (!item.getIgnoreContent().equals("")) {
                            holder.setText(R.id.recycler_distribution_detail_status, "未解决");
                            holder.setText(R.id.recycler_distribution_detail_name, "驳回人: " + item.getHandleName());
                            holder.setText(R.id.recycler_distribution_detail_time, "驳回时间: " + item.getCreateTime());
                            holder.setText(R.id.recycler_distribution_detail_contents, "驳回理由: " + item.getIgnoreContent());
                            holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                            holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                            holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                            holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                            holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                            holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                        } else {
                            holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                            holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                            holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                            holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                            holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                            holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                            holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                            holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                            holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                            holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                        }
                    } else {
                        holder.setText(R.id.recycler_distribution_detail_status, "已处理");
                        holder.setText(R.id.recycler_distribution_detail_name, "办理人: " + item.getHandleName());
                        holder.setText(R.id.recycler_distribution_detail_time, "办理时间: " + item.getDealTime());
                        holder.setText(R.id.recycler_distribution_detail_contents, "办理意见: " + item.getHandleContents());
                        holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                        holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                        holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
                    }
                }
            } else {
                // A single-row list in mode 3 shows that row as pending, with the grey marker and
                // gray_a5 text. This differs from modes 0 and 1, where a lone row gets the
                // first-row style.
                holder.setText(R.id.recycler_distribution_detail_status, "待解决");
                holder.setText(R.id.recycler_distribution_detail_name, "待处理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "分配时间: " + item.getCreateTime());
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.GONE);
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
            }
        } else {
            // Only position 0 gets the repair_rot marker and location_color. Every other row in
            // this mode is the same text in gray_a5 with the grey marker.
            if (holder.getPosition() == 0) {
                holder.setText(R.id.recycler_distribution_detail_status, "未解决");
                holder.setText(R.id.recycler_distribution_detail_name, "待处理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "分配时间: " + item.getCreateTime());
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.GONE);
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_rot);
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.location_color));
                holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.location_color));
            } else {
                holder.setText(R.id.recycler_distribution_detail_status, "未解决");
                holder.setText(R.id.recycler_distribution_detail_name, "待处理人: " + item.getHandleName());
                holder.setText(R.id.recycler_distribution_detail_time, "分配时间: " + item.getCreateTime());
                holder.getView(R.id.recycler_distribution_detail_contents).setVisibility(View.GONE);
                holder.setImageResource(R.id.recycler_distribution_detail_progress_iv, R.mipmap.repair_gray_rot);
                holder.setTextColor(R.id.recycler_distribution_detail_status, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_name, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_time, mContext.getResources().getColor(R.color.gray_a5));
                holder.setTextColor(R.id.recycler_distribution_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
            }
        }

        // The nested grid is rebuilt on every bind. Its layout manager and adapter are both
        // replaced, so no picture state carries over from an earlier item bound to this holder.
        mRecyclerView = holder.getView(R.id.recycler_distribution_detail_rv);
        // Four columns per row. Example: six pictures fill one row of four and a second row of
        // two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);
        // A null picture string hides the grid entirely. Any non-null string shows the grid, even
        // if no picture ends up in it.
        if (null != item.getHandlePicture()) {
            // a recycled row may have been hidden for an item without pictures
            mRecyclerView.setVisibility(View.VISIBLE);
            // Strings of five characters or fewer add nothing, so the grid is visible but empty,
            // because the adapter was just created. Example: "a.png" (5 chars) shows no image;
            // "ab.png" (6 chars) shows one.
            if (item.getHandlePicture().length() > 5) {
                // Several pictures are stored as one semicolon-separated string. Without a
                // semicolon, the whole string is treated as a single picture.
                if (item.getHandlePicture().contains(";")) {
                    // Example: "x.jpg;y.jpg" becomes ["x.jpg", "y.jpg"]. String.split drops
                    // trailing empty pieces, so "x.jpg;" yields only ["x.jpg"]. An empty piece in
                    // the middle, as in "x.jpg;;y.jpg", stays in the list as "".
                    String[] ss = item.getHandlePicture().split(";");
                    expectionImageAdapter.setNewData(Arrays.asList(ss));
                } else {
                    // With no separator, the grid gets exactly one entry, the untouched picture
                    // string.
                    List<String> list = new ArrayList<>();
                    list.add(item.getHandlePicture());
                    expectionImageAdapter.setNewData(list);
                }
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // The anonymous listener captures this call's item. Taps on this row's pictures therefore
        // always use this row's picture string, even after the adapter field has been reassigned
        // by later binds.
        expectionImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bundle carries the raw picture string under "picture", not the split list,
                // plus the tapped grid index under "position". Example: tapping the second image
                // of "x.jpg;y.jpg" sends position 1. The context is cast to
                // DistributionDetailActivity when the tap is handled, so this adapter must be
                // hosted by that activity or the cast throws a ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putString("picture", item.getHandlePicture());
                bundle.putInt("position", position);
                ((DistributionDetailActivity) mContext).startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
            }
        });
    }
}
