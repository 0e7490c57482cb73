/*
 * Lets the user edit this week's items. Each row has a number, one text field for the plan and one
 * for its details, a finished and an unfinished choice drawn as a pressed and a normal circle, and
 * a delete control. Typing and tapping write straight into the row's ThisWeekListBean. That bean
 * lives in the caller's own list, so the caller reads the results from it. Each add, replace or
 * remove redraws every row, which rebuilds all listeners with current positions.
 */
package com.jalnoria.propertyproject.adapter.weekly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.ThisWeekListBean;

import java.util.List;

public class WeeklyFinishAdapter extends RecyclerView.Adapter<WeeklyFinishAdapter.ViewHolder> {

    /**
     * 数据源
     */
    private List<ThisWeekListBean> dataList;
    int expandPosition = -1;

    /**
     * 构造函数初始化数据
     */
    public WeeklyFinishAdapter(List<ThisWeekListBean> dataList) {
        // The list is stored by reference, so edits, additions and removals all land in the list
        // the caller passed in.
        this.dataList = dataList;
    }

    /**
     * 在当前数据的基础上添加数据
     */
    public void setCarData(ThisWeekListBean bean) {
        dataList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * 替换数据源并刷新
     */
    public void setListData(List<ThisWeekListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void remove(@IntRange(from = 0) int position) {
        dataList.remove(position);
        // A full refresh is used instead of a single-item removal, so later rows get their new
        // number and a delete handler with the shifted index. Removing index 0 of 2 makes the old
        // second row show "1." and remove index 0.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_week_finish, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ThisWeekListBean vehicleMsgBean = dataList.get(position);
        // Recycling is off because every bind adds new watchers to the same two fields, and those
        // watchers write into the bean captured here. A reused holder would otherwise keep
        // watchers that update an earlier item.
        holder.setIsRecyclable(false);
        holder.requestNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when the plan text is set further down, so binding alone writes
                // the current plan back and stamps the sort number with this row's position.
                vehicleMsgBean.setWeekPlan(holder.requestNo.getText().toString());
                vehicleMsgBean.setSortNo(position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.requestNo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The details are stored apart from the plan, and unlike the plan watcher this one
                // leaves the sort number alone.
                vehicleMsgBean.setWeekDetails(holder.requestNo2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.finishiLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the finished choice sets status "1" and presses the first circle. The
                // unfinished choice in the next listener mirrors this with status "0" and the
                // second circle.
                vehicleMsgBean.setWeekStatus("1");
                holder.checkIv1.setImageResource(R.mipmap.circle_press);
                holder.checkIv2.setImageResource(R.mipmap.circle_normal);
            }
        });

        holder.noFinishLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleMsgBean.setWeekStatus("0");
                holder.checkIv1.setImageResource(R.mipmap.circle_normal);
                holder.checkIv2.setImageResource(R.mipmap.circle_press);
            }
        });
        holder.requestNo.setText(vehicleMsgBean.getWeekPlan());
        holder.requestNo2.setText(vehicleMsgBean.getWeekDetails());
        holder.positionTv.setText((position + 1) + ".");
        //按完成状态显示选中项
        if (vehicleMsgBean.getWeekStatus().equals("0")) {
            // Status "0" presses the second circle and "1" presses the first, while any other
            // status sets neither image.
            holder.checkIv1.setImageResource(R.mipmap.circle_normal);
            holder.checkIv2.setImageResource(R.mipmap.circle_press);
        } else if (vehicleMsgBean.getWeekStatus().equals("1")) {
            holder.checkIv1.setImageResource(R.mipmap.circle_press);
            holder.checkIv2.setImageResource(R.mipmap.circle_normal);
        }
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time still matches the row, because remove redraws
                // every row.
                remove(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (dataList == null) ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private EditText requestNo;
        private EditText requestNo2;
        private TextView deleteIv;
        private TextView positionTv;
        private LinearLayout finishiLL;
        private LinearLayout noFinishLL;
        private ImageView checkIv1;
        private ImageView checkIv2;
        public ViewHolder(View itemView) {
            super(itemView);
            requestNo = (EditText) itemView.findViewById(R.id.recycler_add_week_finish_edit1);
            requestNo2 = (EditText) itemView.findViewById(R.id.recycler_add_week_finish_edit2);
            deleteIv = (TextView) itemView.findViewById(R.id.recycler_add_week_finish_delete);
            positionTv = (TextView) itemView.findViewById(R.id.recycler_add_week_finish_position);
            finishiLL = (LinearLayout) itemView.findViewById(R.id.recycler_add_week_finish_check_ll1);
            noFinishLL = (LinearLayout) itemView.findViewById(R.id.recycler_add_week_finish_check_ll2);
            checkIv1 = (ImageView) itemView.findViewById(R.id.recycler_add_week_finish_check1);
            checkIv2 = (ImageView) itemView.findViewById(R.id.recycler_add_week_finish_check2);
        }
    }
}
