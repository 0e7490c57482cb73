/*
 * Fills a list whose content depends only on row position. Even rows show the complaint card and
 * odd rows the praise card, each with a fixed title, subtitle and background image.
 */
package com.jalnoria.propertyproject.adapter.complaint_praise;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.entity.Status;

/**
 * 表扬投诉建议
 */
public class ComplaintPraiseAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {


    public ComplaintPraiseAdapter(int length) {
        // The list holds length sample Status items from DataServer; convert() never reads the
        // item itself, so only their number matters.
        super(R.layout.recycler_complaint_praise, DataServer.getSampleData(length));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Status item) {

        // The parity of the layout position picks the card; with length 3, rows 0 and 2 are
        // complaint cards and row 1 is a praise card, and the counts in the titles are fixed text.
        switch (helper.getLayoutPosition() % 2) {
            case 0:
                helper.setText(R.id.recycler_complaint_praise_tv1, "投诉反馈(2)");
                helper.setText(R.id.recycler_complaint_praise_tv2, "小区居民的投诉意见");
                helper.setBackgroundRes(R.id.recycler_complaint_praise_ll, R.mipmap.complaint_bg);
                break;
            case 1:
                helper.setText(R.id.recycler_complaint_praise_tv1, "表扬称赞(1)");
                helper.setText(R.id.recycler_complaint_praise_tv2, "小区居民的表扬称赞");
                helper.setBackgroundRes(R.id.recycler_complaint_praise_ll, R.mipmap.praise_bg);
                break;
        }


    }

}
