/*
 * Shows the exception list for the logged-in user and opens the detail screen for a tapped row.
 * refresh() reads the stored login, and when one exists it asks the presenter for the list, which
 * arrives in getMsg and fills the adapter. The swipe gesture, onResume and a tap on the empty view
 * all call refresh(). Errors always show a toast, clear the list to the empty view and stop the
 * spinner.
 */
package com.jalnoria.propertyproject.ui.inspection.disitribution;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.DistributionTwoAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.inspection.bean.GetExceptionListBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.ui.inspection.DistributionActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DistributionDetailActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DistributionTwoFragment extends BaseFragment implements IView.IGetExceptionListView {
    /**
     * The presenter is bound to this fragment as its IGetExceptionListView, so replies come to
     * getMsg and showToast here.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter(this);
    /**
     * Uses the same layout and view ids as DistributionOneFragment.
     */
    @BindView(R.id.fragment_distribution_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_distribution_one_rv)
    RecyclerView mRecyclerView;
    private DistributionTwoAdapter distributionTwoAdapter;
    /**
     * isLogin fills these fields; Header() and userId() return token and userId.
     */
    String token;
    String userId;
    String departId;
    String userName;
    /**
     * Holds the rows now shown. The same object is given to the adapter, so a click position
     * indexes it directly. It is null until the first response.
     */
    List<GetExceptionListBean.ResultBean> list;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_distribution_one;
    }

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        distributionTwoAdapter = new DistributionTwoAdapter();
        mRecyclerView.setAdapter(distributionTwoAdapter);
        distributionTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the detail screen with the row as JSON under "response" and type
                // 2, while the first fragment sends 1.
                Bundle bundle = new Bundle();
                bundle.putString("response", new Gson().toJson(list.get(position)));
                bundle.putInt("type", 2);
                ((DistributionActivity) getMContext()).startIntentActivity(DistributionDetailActivity.class, bundle);
            }
        });
        initRefreshLayout();
        // The spinner shows at once and is cleared by the first response or error, or at once when
        // no login is stored.
        mSwipeRefreshLayout.setRefreshing(true);//主动刷新
        // The empty view is inflated with the parent only for layout params and is not attached.
        // Tapping it retries the load.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    @Override
    protected void setUpData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after setup on first display and on every return, so the list is reloaded each
        // time.
        refresh();
    }

    private void refresh() {
        // Without stored login data no request is sent, and only the spinner is stopped.
        if (isLogin()) {
            inspectionPresenter.getExceptionList();
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //判断是否登录
    private boolean isLogin() {
        // The login is stored as JSON under "login", with the default "0" meaning none. Each call
        // parses it again so the token and user fields stay current.
        String json = (String) SPUtils.get(getMContext(), "login", "0");
        if (!json.equals("0")) {
            LoginBean.ResultBean bean = new Gson().fromJson(json, LoginBean.ResultBean.class);
            token = bean.getToken();
            userId = bean.getUserInfo().getId();
            userName = bean.getUserInfo().getUsername();
            departId = bean.getUserInfo().getDepartId();
            return true;
        }
        return false;
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String msg) {
        // Unlike the first fragment, every message is toasted, including network errors.
        BToast.showText(getMContext(), msg);
        distributionTwoAdapter.setNewData(null);
        distributionTwoAdapter.setEmptyView(notDataView);
        distributionTwoAdapter.notifyDataSetChanged();

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    private View notDataView;

    @Override
    public void getMsg(GetExceptionListBean desc) {
        // Each response replaces list with a new one and copies the result rows into it. A null or
        // empty result shows the empty view. The spinner stops in all cases.
        list = new ArrayList<>();
        //空判断
        if (desc.getResult() != null) {
            if (desc.getResult().size() > 0) {
                for (int i = 0; i < desc.getResult().size(); i++) {
                    list.add(desc.getResult().get(i));
                }
                distributionTwoAdapter.setNewData(list);
            } else {
                distributionTwoAdapter.setNewData(null);
                distributionTwoAdapter.setEmptyView(notDataView);
                distributionTwoAdapter.notifyDataSetChanged();
            }
        } else {
            distributionTwoAdapter.setNewData(null);
            distributionTwoAdapter.setEmptyView(notDataView);
            distributionTwoAdapter.notifyDataSetChanged();
        }
        getExceptionListBean = desc;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Keeps the latest response that getMsg received.
     */
    GetExceptionListBean getExceptionListBean;

}
