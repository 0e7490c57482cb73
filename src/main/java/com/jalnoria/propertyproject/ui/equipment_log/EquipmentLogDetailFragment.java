/*
 * Shows an equipment log's entries in a vertical list under a fixed title, and returns to the host
 * activity's other fragment when the back button is pressed. The list is filled once in setUpData
 * with four locally built entries that differ only in status. setUpData adds to the adapter
 * created by initAdapter inside setUpView, so it must run after setUpView. The fragment-switch
 * callback is not injected; it is taken from the host context on the first back click and then
 * reused.
 */
package com.jalnoria.propertyproject.ui.equipment_log;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.EquipmentLogActivity;
import com.jalnoria.propertyproject.adapter.equipment_log.EquipmentLogDetailAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.equipment_log.EquipmentLogStatus;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

import java.util.ArrayList;
import java.util.List;

public class EquipmentLogDetailFragment extends BaseFragment {
    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.fragment_equipment_log_detail_rv)
    RecyclerView mRecyclerView;
    private EquipmentLogDetailAdapter equipmentLogDetailAdapter;
    private SwichFragmentInterface swichFragmentInterface;

    @Override
    protected void setUpView() {
        titleTv.setText("日志详情");
        // The layout manager is set before the adapter, so the list can lay out as soon as it has
        // data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        initAdapter();
        mRecyclerView.setAdapter(equipmentLogDetailAdapter);
    }

    /**
     * The adapter is created here and is also what setUpView attaches to the RecyclerView, so this
     * must run before setAdapter.
     */
    private void initAdapter() {
        equipmentLogDetailAdapter = new EquipmentLogDetailAdapter();
        equipmentLogDetailAdapter.openLoadAnimation();
        equipmentLogDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void setUpData() {
        List<EquipmentLogStatus> equipmentLogStatuses = new ArrayList<>();
        // Each pass sets the status to its loop index, so the four entries carry statuses 0, 1, 2
        // and 3 and otherwise share the same text.
        for (int i =0; i < 4; i++){
            EquipmentLogStatus equipmentLogStatus = new EquipmentLogStatus();
            equipmentLogStatus.setContent("异常描述：设备点不亮，检查过线路没任何问题，单纯的摄像头镜头坏了");
            equipmentLogStatus.setImg("11");
            equipmentLogStatus.setName("维保人员-张三");
            equipmentLogStatus.setStatus(i);
            equipmentLogStatus.setTime("操作时间：2019/04/20 12:00");
            equipmentLogStatus.setWorkMatter("工作事项：设备维保");
            equipmentLogStatuses.add(equipmentLogStatus);
        }
        // addData appends to any rows already in the adapter, so calling setUpData again would add
        // four more rows.
        equipmentLogDetailAdapter.addData(equipmentLogStatuses);

    }
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_equipment_log_detail;
    }

    @OnClick(R.id.head_back)
    public void onClick(View view) {
        if (view.getId() == R.id.head_back){
            // The cached callback is reused, so the cast below happens only on the first click.
            if (swichFragmentInterface != null){
                swichFragmentInterface.setSelectedFragment(0,0, null);
                return;
            }
            // The host context is cast to EquipmentLogActivity, so a different host activity
            // throws ClassCastException here.
            swichFragmentInterface = (EquipmentLogActivity)getMContext();
            swichFragmentInterface.setSelectedFragment(0,0, null);
        }
    }
}
