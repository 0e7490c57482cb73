/*
 * Shows a pull-to-refresh list of repair orders for the tab indexed 2 and opens a detail screen
 * for a tapped row. Every reload runs through refresh(). refresh() calls isLogin, which copies the
 * token, user id and department id from the stored login JSON into fields, then calls
 * RepairPresenter.repair(). Results come back through getMsg, which fills the list or shows a
 * retry view, and through showToast, which empties it. getMsg stores the response for the click
 * handler and sends the row count to the optional ToActivityListener.
 */
package com.jalnoria.propertyproject.ui.work_order.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.RepairThreeAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.interface_.ToActivityListener;
import com.jalnoria.propertyproject.presenter.RepairPresenter;
import com.jalnoria.propertyproject.ui.work_order.detail.RepairDetailFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairOrderThreeFragment extends BaseFragment implements IView.IRepairView {
    @BindView(R.id.fragment_repair_order_three_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_repair_order_three_rv)
    RecyclerView mRecyclerView;
    /**
     * The presenter gets this fragment as its view, so it can use the IRepairView methods below.
     */
    private RepairPresenter repairPresenter = new RepairPresenter(this);
    private RepairThreeAdapter repairOneAdapter;
    private View notDataView;
    ToActivityListener listener = null;
    /**
     * Response from the last getMsg call. Its result list is also the adapter's data, so a clicked
     * position indexes the same row.
     */
    RepairListBean repairListBean;
    /**
     * Written by isLogin. token, userId and departId are returned by Header, userId and departId.
     */
    String token;
    String userId;
    String userName;
    String departId;
    private SwichFragmentInterface swichFragmentInterface;

    /**
     * The listener gets the item count after each load; it is skipped when not set.
     */
    public RepairOrderThreeFragment() {
    }

    public RepairOrderThreeFragment(ToActivityListener listener) {
        this.listener = listener;
    }


    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The 2 passed to the adapter is the same index sent in the detail extras and to
        // toActivity.
        repairOneAdapter = new RepairThreeAdapter(2);
        mRecyclerView.setAdapter(repairOneAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                repairListBean.getResult().get(position);
                Bundle bundle = new Bundle();
                // The row is sent as JSON under "response", with "type" and "fragment" both 2. For
                // example, the first row sends getResult().get(0).
                bundle.putString("response", new Gson().toJson(repairListBean.getResult().get(position)));
                bundle.putInt("type", 2);
                bundle.putInt("fragment", 2);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getMContext(), RepairDetailFragment.class);
                // Goes through the host activity with code 1001, so the result is delivered to the
                // activity's onActivityResult.
                getActivity().startActivityForResult(intent, 1001);
            }
        });
        initRefreshLayout();
        // Spinner for the first load; getMsg, showToast or refresh without a login clears it.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        // Inflated after the first refresh() call. getMsg and showToast set it as the empty view,
        // and tapping it reloads.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

    }

    private Integer isLogin(int a) {
        // Any stored value other than the default "0" is parsed as LoginBean.ResultBean JSON and
        // its token, id, username and department id are copied into the fields. The method returns
        // 1 then and 0 otherwise.
        String s = (String) SPUtils.get(getMContext(), "login", "0");
        if (!s.equals("0")) {
            Gson gson = new Gson();
            LoginBean.ResultBean resultBean = gson.fromJson(s, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            departId = resultBean.getUserInfo().getDepartId();
            return 1;
        } else return 0;
    }

    /**
     * Skips the request when no login is stored. It shows the not-logged-in toast and stops the
     * spinner instead of leaving it running.
     */
    private void refresh() {
        if (isLogin(0) == 1) {
            repairPresenter.repair();
        } else {
            BToast.showText(getMContext(), "未登录");
            // Null check because unbind can clear this field.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    private void loadMore() {

    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, for example after the detail screen closes.
        refresh();
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_repair_order_three;
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Holds the value from the last isLogin call, and is null until one finds a stored login.
     */
    @Override
    public String Header() {
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String departId() {
        return departId;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String msg) {
        // A message longer than 40 characters also triggers the login-expired toast. For example,
        // 50 characters shows it and 30 does not. In both cases the list is cleared, the retry
        // view is shown and the spinner stops.
        if (msg.length() > 40) {
            BToast.showText(getMContext(), "登录失效，请重新登录");
        }
        repairOneAdapter.setNewData(null);
        repairOneAdapter.setEmptyView(notDataView);
        repairOneAdapter.notifyDataSetChanged();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getMsg(RepairListBean repairListBean) {
        this.repairListBean=repairListBean;
        // A non-empty list becomes the adapter data. An empty or null list clears the adapter and
        // shows the retry view.
        if (repairListBean.getResult() != null) {
            if (repairListBean.getResult().size() > 0) {
                repairOneAdapter.setNewData(repairListBean.getResult());
            } else {
                repairOneAdapter.setNewData(null);
                repairOneAdapter.setEmptyView(notDataView);
                repairOneAdapter.notifyDataSetChanged();
            }
        } else {
            repairOneAdapter.setNewData(null);
            repairOneAdapter.setEmptyView(notDataView);
            repairOneAdapter.notifyDataSetChanged();
        }


        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Sends index 2 with the count, for example toActivity(2, 4) for four rows, or 0 for an
        // empty list. A null result sends nothing.
        if (repairListBean.getResult() != null && listener != null) {
            listener.toActivity(2, repairListBean.getResult().size());
        }
    }

    /**
     * Constant 600 reported through the IRepairView contract.
     */
    @Override
    public int status() {
        return 600;
    }

}
