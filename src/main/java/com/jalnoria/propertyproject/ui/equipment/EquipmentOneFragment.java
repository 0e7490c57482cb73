/*
 * Equipment list screen. It sets up a RecyclerView with a load-more adapter and a swipe-to-refresh
 * layout, then triggers an initial refresh. Tapping any row asks the hosting
 * EquipmentMaintenanceActivity, through SwichFragmentInterface, to switch to fragment 1.
 * Pull-to-refresh and load-more requests both lead to the private refresh and loadMore methods.
 */
package com.jalnoria.propertyproject.ui.equipment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.EquipmentMaintenanceActivity;
import com.jalnoria.propertyproject.adapter.equipment.EquipmentOneAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

import java.util.ArrayList;

/**
 * 设备列表界面
 * */
public class EquipmentOneFragment extends BaseFragment {

    @BindView(R.id.fragment_equipment_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_equipment_one_rv)
    RecyclerView mRecyclerView;

    private EquipmentOneAdapter equipmentOneAdapter ;
    private SwichFragmentInterface swichFragmentInterface ;

    @Override
    protected void setUpData() {
         // Relies on the adapter created in setUpView, so setUpView must run before setUpData or
         // this line throws a NullPointerException.
         ArrayList list = new ArrayList<>() ;
         this.equipmentOneAdapter.addData(list);
    }

    @Override
    protected void setUpView() {
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        this.equipmentOneAdapter = new EquipmentOneAdapter();
        // The adapter calls this listener when it wants the next page, and the request is
        // forwarded to loadMore.
        this.equipmentOneAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        equipmentOneAdapter.openLoadAnimation(4);
        this.mRecyclerView.setAdapter(this.equipmentOneAdapter);
        this.mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The interface is taken lazily on the first tap by casting the context. A host
                 // that is not an EquipmentMaintenanceActivity fails with a ClassCastException
                 // here.
                 if(swichFragmentInterface != null){
                     // Every row tap passes the same arguments, so the clicked position is not
                     // passed on.
                     swichFragmentInterface.setSelectedFragment(1, 0, null);
                 }
                 else{
                     swichFragmentInterface = (EquipmentMaintenanceActivity) getMContext() ;
                     swichFragmentInterface.setSelectedFragment(1, 0, null) ;
                 }

            }
        });
        initRefreshLayout() ;
        // setRefreshing(true) only shows the spinner and does not fire OnRefreshListener, so
        // refresh is called directly on the next line.
        this.mSwipeRefreshLayout.setRefreshing(true);
        this.refresh() ;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_equipment_one;
    }

    /**
     * The listener set here runs only for user pull gestures, which then call the same refresh as
     * the initial load.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {

    }

    private void refresh(){

    }

}
