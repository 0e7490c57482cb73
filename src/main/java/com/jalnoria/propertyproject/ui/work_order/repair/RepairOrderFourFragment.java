/*
 * Shows a pull-to-refresh list of repair orders for the tab indexed 3 and opens a detail screen
 * when a row is tapped. Every reload goes through refresh(). First, isLogin copies the token, user
 * id and department id from the stored login JSON into fields. Then RepairPresenter.repair() runs,
 * and the IRepairView callbacks getMsg and showToast fill or empty the list. Header, userId and
 * departId return those fields, so isLogin has to run before each request for them to be current.
 * getMsg keeps the last response for the click handler and reports the row count to the optional
 * ToActivityListener.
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
import com.jalnoria.propertyproject.adapter.work_order.RepairFourAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.interface_.ToActivityListener;
import com.jalnoria.propertyproject.presenter.RepairPresenter;
import com.jalnoria.propertyproject.ui.work_order.detail.RepairDetailFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairOrderFourFragment extends BaseFragment implements IView.IRepairView {
    @BindView(R.id.fragment_repair_order_four_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_repair_order_four_rv)
    RecyclerView mRecyclerView;
    /**
     * Built with this fragment as its view, so the presenter can reach the IRepairView methods
     * below.
     */
    private RepairPresenter repairPresenter = new RepairPresenter(this);
    private RepairFourAdapter repairOneAdapter;
    private View notDataView;
    ToActivityListener listener = null;
    /**
     * Last response passed to getMsg. The row click handler indexes into its result list, the same
     * list handed to the adapter, so adapter positions line up with it.
     */
    RepairListBean repairListBean;
    /**
     * These four fields are filled by isLogin. token, userId and departId are handed out again by
     * Header, userId and departId.
     */
    String token;
    String userId;
    String userName;
    String departId;
    /**
     * The listener receives the count after each load; it is skipped when not set.
     */
    public RepairOrderFourFragment() {
    }

    public RepairOrderFourFragment(ToActivityListener listener) {
        this.listener =listener;
    }


    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The 3 given to the adapter is the same index this tab uses in the detail extras and in
        // toActivity.
        repairOneAdapter = new RepairFourAdapter(3);
        mRecyclerView.setAdapter(repairOneAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                repairListBean.getResult().get(position);
                Bundle bundle = new Bundle();
                // The tapped row is serialized to JSON under "response", and "type" and "fragment"
                // are both 3. For example, tapping the second row sends getResult().get(1).
                bundle.putString("response", new Gson().toJson(repairListBean.getResult().get(position)));
                bundle.putInt("type",3);
                bundle.putInt("fragment",3);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getMContext(),  RepairDetailFragment.class);
                // Started through the host activity with request code 1001, so the result reaches
                // the activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent,1001);
            }
        });
        initRefreshLayout();
        // Shows the spinner for the first load. getMsg, showToast and the not-logged-in branch of
        // refresh are the places that turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        // Inflated after the first refresh() call and reused by getMsg and showToast as the
        // adapter's empty view. Tapping it retries the load.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

    }

    private Integer isLogin(int a){
        // The "login" preference defaults to "0", which means nothing is stored. Any other value
        // is parsed as LoginBean.ResultBean JSON and its token, id, username and department id are
        // copied into the fields. The method returns 1 in that case and 0 otherwise.
        String s = (String) SPUtils.get(getMContext(), "login", "0");
        if (!s.equals("0")) {
            Gson gson = new Gson();
            LoginBean.ResultBean resultBean = gson.fromJson(s, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            departId = resultBean.getUserInfo().getDepartId();
            return 1;
        }else  return 0;
    }

    /**
     * Requests only when a login is stored. Without one it shows the not-logged-in toast and stops
     * the spinner, which would otherwise keep turning.
     */
    private void refresh() {
        if (isLogin(0) ==1) {
            repairPresenter.repair();
        } else {
            BToast.showText(getMContext(), "未登录");
            // Guarded because the binding's unbind sets this field to null.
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
        // Reloads every time the fragment resumes, including after the detail screen started with
        // code 1001 closes.
        refresh();
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_repair_order_four;
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Returns whatever the most recent isLogin call stored, and null until a call finds a stored
     * login.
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
        // A message longer than 40 characters also shows the login-expired toast. For example, 41
        // characters triggers it and 40 does not. Either way the list is cleared, the empty view
        // is shown and the spinner stops.
        if (msg.length()>40){
            BToast.showText(getMContext(),"登录失效，请重新登录");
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
        this.repairListBean = repairListBean;
        // A non-empty result replaces the adapter data. An empty or null result clears it and
        // shows the retry view instead.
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

        // The listener gets index 3 with the row count, for example toActivity(3, 5) for five rows
        // or toActivity(3, 0) for an empty list. It is not called when the result is null.
        if (repairListBean.getResult() != null && listener != null) {
            listener.toActivity(3, repairListBean.getResult().size());
        }
    }

    /**
     * Fixed value 800 reported through the IRepairView contract.
     */
    @Override
    public int status() {
        return 800;
    }

}
