/*
 * Binds one row per progress entry of a complaint or suggestion. Each row has a status line, a
 * person and time line, an optional reply or evaluation text, a timeline icon and a four-column
 * grid of attached images. The host calls detail() to supply the submitter's name, time and type,
 * which convert() reads for statuses 100, 300 and 400, so detail() must run before the first bind.
 * Tapping an image opens ViewPagerActivity through the hosting FeedBackActivity, which mContext is
 * assumed to be. A row whose bean position is 0 is drawn highlighted, and every other row is
 * greyed.
 */
package com.jalnoria.propertyproject.adapter.complaint_praise;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.ExpectionImageAdapter;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.FeedBackActivity;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表扬投诉建议 -- 投诉
 */
public class ComplaintDetailAdapter extends BaseQuickAdapter<ComplaintProgressBean.ResultBean, BaseViewHolder> {

    /**
     * Holds the image grid of the most recently bound row only; each convert() call overwrites it,
     * as it does expectionImageAdapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Submitter name and time from detail(). The name appears on rows with status 100, 300 or 400.
     * This time replaces the row's own createTime on pending rows and on every suggestion-type
     * evaluated row.
     */
    private String name;
    private String time;
    private ExpectionImageAdapter expectionImageAdapter;
    /**
     * Compared with the suggestion label to choose suggestion or complaint wording; if it is null,
     * binding a row with status 100, 300 or 400 throws NullPointerException.
     */
    private String type;


    public ComplaintDetailAdapter() {
        super(R.layout.recycler_complaint_detail);
    }

    /**
     * Stores submitter data shared by every row; rows already on screen keep their old text until
     * they are bound again, so call this before the data is set or refreshed.
     */
    public void detail(String name, String time,String type) {
        this.name = name;
        this.time = time;
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final ComplaintProgressBean.ResultBean item) {
        // A new four-column GridLayoutManager and a new image adapter are made on every bind, so a
        // recycled row gets a fresh adapter instead of the one built for the item it showed
        // before.
        mRecyclerView = helper.getView(R.id.recycler_complaint_detail_rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);

        expectionImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {

                // Passes the raw picture string rather than the split list, plus the tapped index,
                // which follows the order produced by the split below; the cast throws
                // ClassCastException if the host is not FeedBackActivity.
                Bundle bundle = new Bundle();
                bundle.putString("picture",item.getPicture());
                bundle.putInt("position", position);
                ((FeedBackActivity)mContext).startIntentActivityAnim(ViewPagerActivity.class, view,bundle);
            }
        });

        // Null, or a string of five characters or fewer, hides the grid. For example "a.jpg;b.jpg"
        // (11 characters) contains ';' and becomes two images, while "photo.png" becomes a
        // one-item list. A trailing ';' adds no empty entry, because String.split drops trailing
        // empty strings.
        if (item.getPicture() != null) {
            if (item.getPicture().length() > 5) {
                mRecyclerView.setVisibility(View.VISIBLE);
                if (item.getPicture().contains(";")) {
                    String[] split = item.getPicture().split(";");
                    List<String> picture1 = Arrays.asList(split);
                    expectionImageAdapter.setNewData(picture1);
                } else {
                    List<String> picture1 = new ArrayList<>();
                    picture1.add(item.getPicture());
                    expectionImageAdapter.setNewData(picture1);
                }
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Per the labels, 100 is pending, 200 accepted, 300 evaluated as satisfied and 400
        // evaluated as unsatisfied; any other code matches no case and changes none of the text
        // views.
        switch (item.getStatus()) {
            case 100: //待受理
                helper.setText(R.id.recycler_complaint_detail_status, "待受理");
                helper.setTextColor(R.id.recycler_complaint_detail_status, mContext.getResources().getColor(R.color.blue_4a));
                helper.getView(R.id.recycler_complaint_detail_contents).setVisibility(View.GONE);
                if (type.equals("建议")){
                    helper.setText(R.id.recycler_complaint_detail_name, "建议人:" + name);
                    helper.setText(R.id.recycler_complaint_detail_time, "建议时间:" + time);
                }else {
                    helper.setText(R.id.recycler_complaint_detail_name, "投诉人:" + name);
                    helper.setText(R.id.recycler_complaint_detail_time, "投诉时间:" + time);
                }
                break;
            // Accepted rows show the handler, the row's createTime and its reply instead of the
            // submitter data from detail().
            case 200:  //已受理
                helper.setText(R.id.recycler_complaint_detail_status, "已受理");
                helper.setTextColor(R.id.recycler_complaint_detail_status, mContext.getResources().getColor(R.color.blue_4a));
                helper.getView(R.id.recycler_complaint_detail_contents).setVisibility(View.VISIBLE);
                helper.setText(R.id.recycler_complaint_detail_name, "受理人: " + item.getHandrealname());
                helper.setText(R.id.recycler_complaint_detail_time, "受理时间: " + item.getCreateTime());
                helper.setText(R.id.recycler_complaint_detail_contents, "受理回复: " + item.getReturnContents());
                break;
            // For complaints the time line switches to the row's createTime, labelled as
            // evaluation time, while suggestions keep the submitter time from detail(); case 400
            // repeats this with the unsatisfied label.
            case 300:  //已评价 -- 满意
                helper.setText(R.id.recycler_complaint_detail_status, "已评价 一 满意");
                helper.setTextColor(R.id.recycler_complaint_detail_status, mContext.getResources().getColor(R.color.blue_4a));
                helper.getView(R.id.recycler_complaint_detail_contents).setVisibility(View.VISIBLE);
                if (type.equals("建议")){
                    helper.setText(R.id.recycler_complaint_detail_name, "建议人:" + name);
                    helper.setText(R.id.recycler_complaint_detail_time, "建议时间:" + time);
                }else {
                    helper.setText(R.id.recycler_complaint_detail_name, "投诉人:" + name);
                    helper.setText(R.id.recycler_complaint_detail_time, "评价时间:" + item.getCreateTime());
                }
                helper.setText(R.id.recycler_complaint_detail_contents, "评价内容: " + item.getReturnContents());
                break;
            case 400:  //已评价 -- 不满意
                helper.setText(R.id.recycler_complaint_detail_status, "已评价 一 不满意");
                helper.setTextColor(R.id.recycler_complaint_detail_status, mContext.getResources().getColor(R.color.blue_4a));
                helper.getView(R.id.recycler_complaint_detail_contents).setVisibility(View.VISIBLE);
                if (type.equals("建议")){
                    helper.setText(R.id.recycler_complaint_detail_name, "建议人:" + name);
                    helper.setText(R.id.recycler_complaint_detail_time, "建议时间:" + time);
                }else {
                    helper.setText(R.id.recycler_complaint_detail_name, "投诉人:" + name);
                    helper.setText(R.id.recycler_complaint_detail_time, "评价时间:" + item.getCreateTime());
                }
                helper.setText(R.id.recycler_complaint_detail_contents, "评价内容: " + item.getReturnContents());
                break;
        }

        // getPosition() comes from the bean, not from the adapter, so the data decides which row
        // is highlighted; both branches set the status colour, replacing the colour chosen in the
        // switch above.
        if (item.getPosition() == 0) {
            helper.setTextColor(R.id.recycler_complaint_detail_status, mContext.getResources().getColor(R.color.blue_4a));
            helper.setTextColor(R.id.recycler_complaint_detail_name, mContext.getResources().getColor(R.color.location_color));
            helper.setTextColor(R.id.recycler_complaint_detail_time, mContext.getResources().getColor(R.color.location_color));
            helper.setTextColor(R.id.recycler_complaint_detail_contents, mContext.getResources().getColor(R.color.location_color));
            helper.setImageResource(R.id.recycler_repair_complaint_progress_iv, R.mipmap.repair_rot);
        } else {
            helper.setTextColor(R.id.recycler_complaint_detail_status, mContext.getResources().getColor(R.color.gray_a5));
            helper.setTextColor(R.id.recycler_complaint_detail_name, mContext.getResources().getColor(R.color.gray_a5));
            helper.setTextColor(R.id.recycler_complaint_detail_time, mContext.getResources().getColor(R.color.gray_a5));
            helper.setTextColor(R.id.recycler_complaint_detail_contents, mContext.getResources().getColor(R.color.gray_a5));
            helper.setImageResource(R.id.recycler_repair_complaint_progress_iv, R.mipmap.repair_gray_rot);
        }

    }


}
