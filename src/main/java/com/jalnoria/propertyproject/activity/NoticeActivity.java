/*
 * Notification list screen: a RecyclerView backed by NoticeAdapter, wrapped in a
 * SwipeRefreshLayout. initViewBind creates the adapter, wires load-more to loadMore and
 * pull-to-refresh to refresh, turns the spinner on and calls refresh once. initLisener then adds
 * an empty list to the adapter. Tapping an item shows its position in a toast.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.notice.NoticeAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;

import java.util.ArrayList;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.activity_notice_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_notice_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private NoticeAdapter noticeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        registerBack();
        // Order matters: initViewBind creates noticeAdapter, which initLisener uses right after.
        initViewBind();
        initLisener();
    }

    private void initLisener() {
        ArrayList list = new ArrayList<>();
        noticeAdapter.addData(list);

    }

    private void initViewBind() {
        setActivityTitle("消息通知");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter();
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        // SLIDEIN_LEFT makes rows slide in from the left as they appear.
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(noticeAdapter);


        // Clicks are detected by an item touch listener on the RecyclerView rather than on the
        // adapter; the toast shows the zero-based position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(NoticeActivity.this, Integer.toString(position), Toast.LENGTH_SHORT).show();

            }
        });
        initRefreshLayout();
        // The spinner is turned on before the first refresh call so loading shows from the start.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 初始化下拉刷新布局
     */
    private void initRefreshLayout() {
        //设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {

    }

    private void refresh() {

    }

}
