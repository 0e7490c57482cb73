/*
 * Shows a pull-to-refresh list of repair orders for the tab indexed 0 and opens a detail screen
 * for a tapped row. Each reload, whether from a pull, resume, retry tap or setSelectedFragment,
 * goes through refresh(). refresh() runs isLogin to copy the stored token, user id and department
 * id into fields, then calls RepairPresenter.repair(). The presenter answers through getMsg or
 * showToast, which fill or empty the adapter and stop the spinner. getMsg also keeps the response
 * so tapped positions can be resolved, and reports the row count to the optional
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
import com.jalnoria.propertyproject.adapter.work_order.RepairOneAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.interface_.ToActivityListener;
import com.jalnoria.propertyproject.presenter.RepairPresenter;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.ui.work_order.detail.RepairDetailFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class RepairOrderOneFragment extends BaseFragment implements IView.IRepairView, RepairWorkOrderFragment.LoadInterface {
    @BindView(R.id.fragment_repair_order_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_repair_order_one_rv)
    RecyclerView mRecyclerView;
    /**
     * Given this fragment as its view, so the presenter can call back into the IRepairView methods
     * below.
     */
    private RepairPresenter repairPresenter = new RepairPresenter(this);
    private RepairOneAdapter repairOneAdapter;
    private View notDataView;
    ToActivityListener listener = null;
    /**
     * Most recent response from getMsg. The click handler reads rows from its result list, which
     * is also the adapter's data, so positions match.
     */
    RepairListBean repairListBean;
    /**
     * Set by isLogin. token, userId and departId are returned by Header, userId and departId.
     */
    String token;
    String userId;
    String userName;
    String departId;
    private SwichFragmentInterface swichFragmentInterface;

    /**
     * The listener receives the item count after each load; it is skipped when not set.
     */
    public RepairOrderOneFragment() {
    }

    public RepairOrderOneFragment(ToActivityListener listener) {
        this.listener = listener;
    }


    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Index 0 here matches the "type", "fragment" and toActivity index this tab uses.
        repairOneAdapter = new RepairOneAdapter(0);
        mRecyclerView.setAdapter(repairOneAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                repairListBean.getResult().get(position);
                Bundle bundle = new Bundle();
                // The chosen row travels as JSON under "response", with "type" and "fragment" set
                // to 0. For example, position 2 sends getResult().get(2).
                bundle.putString("response", new Gson().toJson(repairListBean.getResult().get(position)));
                bundle.putInt("type", 0);
                bundle.putInt("fragment", 0);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getMContext(), RepairDetailFragment.class);
                // Launched from the host activity with code 1001, so the activity's
                // onActivityResult receives the result.
                getActivity().startActivityForResult(intent, 1001);
            }
        });
        initRefreshLayout();
        // Spinner for the first load. It is cleared by getMsg, showToast, or refresh when no login
        // is stored.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        // The empty view exists only from here on, after the first refresh() call. getMsg and
        // showToast attach it, and tapping it reloads.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh again after the detail screen closes.
        refresh();
    }

    private Integer isLogin(int a) {
        // A stored value other than the default "0" is parsed as LoginBean.ResultBean JSON and
        // copied into token, userId, userName and departId. The method returns 1 then and 0 when
        // nothing is stored.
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
     * Without a stored login no request is made. The not-logged-in toast appears and the spinner
     * is stopped so it does not stay on.
     */
    private void refresh() {
        if (isLogin(0) == 1) {
            repairPresenter.repair();
        } else {
            BToast.showText(getMContext(), "未登录");
            // Null check because unbind clears this field.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    private void loadMore() {

    }

    /**
     * Lets code holding this fragment as a RepairWorkOrderFragment.LoadInterface start the same
     * reload as a pull gesture.
     */
    @Override
    public void setSelectedFragment() {
        refresh();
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
    public void closeDispose(Disposable disposable) {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_repair_order_one;
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Reflects the last isLogin call, and is null before any call finds a login.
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
        // Messages over 40 characters also show the login-expired toast. For example, a
        // 45-character message shows it and a 12-character one does not. The list is emptied, the
        // retry view is shown and the spinner stops in both cases.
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
        this.repairListBean = repairListBean;
        // Rows are shown only when the result list is non-empty. An empty or null list clears the
        // adapter and shows the retry view.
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
        // Reports index 0 with the count, for example toActivity(0, 3) for three rows, including 0
        // for an empty list. Nothing is reported for a null result.
        if (repairListBean.getResult() != null && listener != null) {
            listener.toActivity(0, repairListBean.getResult().size());
        }
    }

    /**
     * Constant 200 returned through the IRepairView contract.
     */
    @Override
    public int status() {
        return 200;
    }
}
