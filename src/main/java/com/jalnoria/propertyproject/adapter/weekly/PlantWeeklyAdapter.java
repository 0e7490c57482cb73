/*
 * Keeps an editable list of next-week plans in which each row has a number, a text field and a
 * delete control. Typing writes straight into the row's NextWeekListBean, and that bean sits in
 * the caller's own list, so the caller reads the entered plans from that list. Each add, replace
 * or remove redraws every row, which rebuilds the watchers and click handlers with current
 * positions.
 */
package com.jalnoria.propertyproject.adapter.weekly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.NextWeekListBean;

import java.util.List;

public class PlantWeeklyAdapter extends RecyclerView.Adapter<PlantWeeklyAdapter.ViewHolder> {

    /**
     * 数据源
     */
    private List<NextWeekListBean> dataList;
    int expandPosition = -1;

    /**
     * 构造函数初始化数据
     */
    public PlantWeeklyAdapter(List<NextWeekListBean> dataList) {
        // The list is kept by reference, not copied, so setCarData and remove also change the
        // caller's list.
        this.dataList = dataList;
    }

    /**
     * 在当前数据的基础上添加数据
     */
    public void setCarData(NextWeekListBean bean) {
        dataList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * 替换数据源并刷新
     */
    public void setListData(List<NextWeekListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void remove(@IntRange(from = 0) int position) {
        // A full refresh follows so the rows after this one get new numbers and shifted delete
        // indexes: removing index 1 of 3 makes the old third row show "2." and delete index 1.
        dataList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_plant_weekly, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NextWeekListBean vehicleMsgBean = dataList.get(position);
        // Each bind adds another watcher to the same EditText, and that watcher writes into the
        // bean captured here. Turning off recycling keeps a holder that still carries watchers for
        // one item from being reused for another.
        holder.setIsRecyclable(false);
        holder.requestNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires for the setText call below, so binding alone writes the plan
                // back and sets the sort number to this row's position.
                vehicleMsgBean.setWeekPlan(holder.requestNo.getText().toString());
                vehicleMsgBean.setSortNo(position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.requestNo.setText(vehicleMsgBean.getWeekPlan());
        holder.positionTv.setText((position + 1) + ".");
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time still matches the row, because every removal
                // redraws all rows.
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
        private TextView deleteIv;
        private TextView positionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            requestNo = (EditText) itemView.findViewById(R.id.recycler_plant_weekly_et);
            deleteIv = (TextView) itemView.findViewById(R.id.recycler_plant_weekly_delete);
            positionTv = (TextView) itemView.findViewById(R.id.recycler_plant_weekly_position);
        }
    }
}
