/*
 * Shows protect work orders in a vertical RecyclerView inside a SwipeRefreshLayout and hands item
 * taps to the hosting activity. setUpView creates the ProtectOneAdapter and wires the load-more,
 * item-click and swipe-refresh listeners. It ends by showing the spinner and calling refresh once.
 * setUpData then appends to that same adapter, so it depends on setUpView having run first.
 */
package com.jalnoria.propertyproject.ui.work_order.protect;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.WorkOrderManageActivity;
import com.jalnoria.propertyproject.adapter.work_order.ProtectOneAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

import java.util.ArrayList;

public class ProtectOrderOneFragment extends BaseFragment {
    @BindView(R.id.fragment_protect_order_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_protect_order_one_rv)
    RecyclerView mRecyclerView;

    private ProtectOneAdapter protectOneAdapter;
    /**
     * Host callback, resolved lazily on the first item tap by casting the fragment's context, then
     * reused for later taps.
     */
    private SwichFragmentInterface swichFragmentInterface;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_protect_order_one;
    }

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        protectOneAdapter = new ProtectOneAdapter();
        protectOneAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested()
            {
                loadMore();
            }
        });
        protectOneAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(protectOneAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap passes the same three arguments regardless of position. The first tap
                // requires the context to be a WorkOrderManageActivity, or the cast throws
                // ClassCastException.
                if (swichFragmentInterface != null) {
                    swichFragmentInterface.setSelectedFragment(301, 0, null);
                } else {
                    swichFragmentInterface = (WorkOrderManageActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(301, 0, null);
                }
            }
        });
        initRefreshLayout();
        // The spinner is turned on before the first refresh so the initial load appears in
        // progress. setRefreshing(true) does not invoke the OnRefreshListener, so refresh is
        // called explicitly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                refresh();
            }
        });
    }
    private void loadMore() {
    }

    private void refresh() {
    }
    @Override
    protected void setUpData() {
        // protectOneAdapter is assigned in setUpView; if this ran before it, addData would throw
        // NullPointerException. With an empty list, addData leaves the item count as it was.
        ArrayList list = new ArrayList<>();
        protectOneAdapter.addData(list);
    }
}
