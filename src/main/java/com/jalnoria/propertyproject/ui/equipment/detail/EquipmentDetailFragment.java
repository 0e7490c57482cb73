/*
 * Equipment detail screen. It shows a title, a RecyclerView whose adapter holds one detail record
 * built by DataServer, and an inflated footer. The back button in the header, wired by the
 * generated binding class, asks the hosting EquipmentMaintenanceActivity to switch to fragment 0.
 * setUpView creates the adapter that setUpData fills, so that order is required.
 */
package com.jalnoria.propertyproject.ui.equipment.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.EquipmentMaintenanceActivity;
import com.jalnoria.propertyproject.adapter.equipment.detail.EquipmentDetailAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

/**
 * 设备详情界面
 * */
public class EquipmentDetailFragment extends BaseFragment  {

    @BindView(R.id.fragment_equipment_detail_rv)
    RecyclerView mRecyclerView ;
    @BindView(R.id.head_text)
    TextView titleTv ;

    private EquipmentDetailAdapter equipmentDetailAdapter ;
    private SwichFragmentInterface swichFragmentInterface ;

    @Override
    protected void setUpData() {
        // Needs equipmentDetailAdapter from initAdapter in setUpView, or this throws a
        // NullPointerException.
        this.equipmentDetailAdapter.addData(DataServer.getEquipmentDetailData("空调", "B12323134488", "东区2号楼与3号楼之间", "房屋设备-楼宇电梯", "img", "华为", "DKDJII222"));
    }

    @Override
    protected void setUpView() {
        titleTv.setText("设备详情");
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Must come before addFooterView and setAdapter below, since both use the adapter it
        // creates.
        this.initAdapter() ;
        View footerView = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }) ;
        equipmentDetailAdapter.addFooterView(footerView);
        this.mRecyclerView.setAdapter(this.equipmentDetailAdapter);

    }

    private View getFooterView(int type, View.OnClickListener onClickListener){

       // Inflating against the list's parent gives the footer proper layout params. attachToRoot
       // is false because the adapter, not the parent, takes ownership of the view.
       View view = getLayoutInflater().inflate(R.layout.footer_equipment_detail, (ViewGroup) this.mRecyclerView.getParent(), false);
       view.setOnClickListener(onClickListener);
       return view ;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_equipment_detail;
    }

    /**
     * Butter Knife routes head_back clicks here through a debounced listener set up in the binding
     * class.
     */
    @OnClick({R.id.head_back})
    public void onClick(View view) {
        int id = view.getId() ;
        if (id == R.id.head_back) {
            if(swichFragmentInterface != null){
                swichFragmentInterface.setSelectedFragment(0, 0, null);
            }
            else{
                // Lazily casts the host context on the first back press; any other host type
                // throws a ClassCastException.
                swichFragmentInterface = (EquipmentMaintenanceActivity) getMContext() ;
                swichFragmentInterface.setSelectedFragment(0, 0, null) ;
            }
        }
    }

    private void initAdapter() {
        this.equipmentDetailAdapter = new EquipmentDetailAdapter();
        this.equipmentDetailAdapter.openLoadAnimation();
        this.equipmentDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

            }
        });
    }

}
