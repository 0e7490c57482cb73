/*
 * A detail page for environmental work orders, hosted in WorkOrderManageActivity. The base
 * fragment inflates fragment_protect_detail and then calls setUpView and setUpData. setUpView sets
 * the title, gives the RecyclerView a vertical list layout and a RepairOneAdapter, and adds a
 * header inflated from header_protect_detail. setUpData loads nothing. The back button asks the
 * host to switch fragments through SwichFragmentInterface.setSelectedFragment(3, 0, null).
 */
package com.jalnoria.propertyproject.ui.work_order.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.WorkOrderManageActivity;
import com.jalnoria.propertyproject.adapter.work_order.RepairOneAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

/**
 * 环保类工单详情模块
 */

public class ProtectDetailFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.fragment_protect_details_rv)
    RecyclerView mRecyclerView;



    private RepairOneAdapter repairOneAdapter;

    /**
     * Null until the first back click, which casts the host context and keeps it for later clicks.
     */
    private SwichFragmentInterface swichFragmentInterface;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_protect_detail;
    }

    @OnClick({R.id.head_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.head_back:
                if (swichFragmentInterface!=null){
                    swichFragmentInterface.setSelectedFragment(3,0,null);
                }else {
                    // The host context must be a WorkOrderManageActivity, or this cast throws
                    // ClassCastException.
                    swichFragmentInterface = (WorkOrderManageActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(3,0,null);
                }
                break;
        }
    }

    @Override
    protected void setUpView() {
        titleTv.setText("环保详情");
        // 设置RecyclerView 布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        //初始化适配器
        initAdapter();

        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The header must be added before setAdapter so it sits at position 0 from the first
        // layout.
        repairOneAdapter.addHeaderView(headerView);
        // 设置数据
        mRecyclerView.setAdapter(repairOneAdapter);
    }

    @Override
    protected void setUpData() {
    }

    private View getHeaderView(int height,View.OnClickListener onClickListender){
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false
        // because the adapter places the header itself.
        View view=getLayoutInflater().inflate(R.layout.header_protect_detail, (ViewGroup) mRecyclerView.getParent(),false);
        view.setOnClickListener(onClickListender);
        return view;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        repairOneAdapter = new RepairOneAdapter(0);
        // Turns on the adapter's item animation as rows first appear.
        repairOneAdapter.openLoadAnimation();
        repairOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
