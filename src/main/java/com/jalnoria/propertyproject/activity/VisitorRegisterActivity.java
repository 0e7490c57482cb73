/*
 * Runs the visitor registration screen: a swipe-to-refresh list of visitors and a frame that hosts
 * one VisitorRegisterFragment. The register button and an adapter item click both go through
 * showFragment. showFragment hides the fragment, then adds it on first use or shows it again,
 * passing a type argument: 0 from the button, or the row position from a list item. Other code can
 * reach the same path through setSelectedFragment. onCreate must run initViewBind, which creates
 * the adapter, before initLisener uses it.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.visitor.VisitorRegisterAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.ui.visitor.VisitorRegisterFragment;

import java.util.ArrayList;

public class VisitorRegisterActivity extends BaseActivity implements SwichFragmentInterface, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_visitor_register_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_visitor_register_rv)
    RecyclerView mRecyclerView;


    private FragmentManager fragmentManager;
    private VisitorRegisterFragment visitorRegisterFragment ;
    /**
     * Ids accepted by showFragment; the register button also passes FRAGMENT_ZERO as type 0.
     */
    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;

    private VisitorRegisterAdapter visitorRegisterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_register);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initLisener() {
        ArrayList list=new ArrayList<>();
        visitorRegisterAdapter.addData(list);
        // Adapter item clicks open the fragment with the row position as its type.
        visitorRegisterAdapter.setOnItemClickListener(this);
    }

    private void initViewBind() {
        setActivityTitle("访客登记");

        //初始化FragmentManager
        fragmentManager = getSupportFragmentManager();

        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化适配器
        visitorRegisterAdapter = new VisitorRegisterAdapter();
        //设置加载更多监听
        visitorRegisterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });


        //在这里设置动画
        visitorRegisterAdapter.openLoadAnimation(4);

        //绑定适配器
        mRecyclerView.setAdapter(visitorRegisterAdapter);

        //给RecyclerView设置点击事件监听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            // This touch listener shows the tapped position as a toast; it is separate from the
            // adapter item listener set in initLisener.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(VisitorRegisterActivity.this, Integer.toString(position), Toast.LENGTH_SHORT).show();
            }
        });

        initRefreshLayout();
        // The spinner is switched on before the first refresh call; later refreshes come from the
        // pull gesture registered in initRefreshLayout.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

    }

    private void initRefreshLayout(){
        //设置手势滑动监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @OnClick(R.id.activity_visitor_register_register)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_visitor_register_register:
                showFragment(FRAGMENT_ONE,FRAGMENT_ZERO,null);
                break;
            default:
                break;
        }
    }

    /**
     * Fragment arguments are rebuilt on every call and hold only the type key; the bundle
     * parameter is not read. Example: tapping row 2 calls showFragment(1, 2, null), which hides
     * the fragment, sets type 2 and shows it again.
     */
    public void showFragment(final int id, int type, Bundle bundle){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",type);
        Log.i("testOne",""+type);
        switch (id) {

            // Id 0 only hides the fragment, leaving the frame empty.
            case FRAGMENT_ZERO:

                break;

            case FRAGMENT_ONE:
                if (visitorRegisterFragment == null) {
                    visitorRegisterFragment = new VisitorRegisterFragment();
                    transaction.add(R.id.activity_visitor_register_fl, visitorRegisterFragment);
                    // Arguments are set before the commit below, so the first attach already sees
                    // the type.
                    visitorRegisterFragment.setArguments(bundle1);
                } else {
                    visitorRegisterFragment.setArguments(bundle1);
                    transaction.show(visitorRegisterFragment);
                }
                break;


            default:
                break;
        }
        // Commits even after the activity's state has been saved, accepting that this change can
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hiding first keeps at most one fragment visible in the frame.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (visitorRegisterFragment != null) {
            transaction.hide(visitorRegisterFragment);
        }
    }

    @Override
    public void setSelectedFragment(int id, int type, Bundle bundle) {
        showFragment(id,type,bundle);
    }

    private void refresh(){

    }

    private void loadMore(){

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showFragment(FRAGMENT_ONE,position,null);
    }
}
