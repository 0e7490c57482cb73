/*
 * Shows inspection records waiting for review, those whose status is exactly 300, reusing the
 * in-progress tab's layout, view IDs and adapter. A refresh can come from onResume, a pull on the
 * swipe layout or a tap on the empty view. It reads the stored login and asks InspectionPresenter
 * for the full list. getMsg keeps only status 300 and fills the adapter, while showToast clears
 * it. The kept rows stay in a field, so a tap finds its record by position and passes it to the
 * host, with its end time and step number, to open the detail screen.
 */
package com.jalnoria.propertyproject.ui.inspection.order_maintenance;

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
import com.jalnoria.propertyproject.adapter.daily_patrol_more.OrderMaintenanceOneAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.inspection.bean.GetInspectionBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.ui.inspection.OrderMaintenanceFragment;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
 * 待审核=====》300========one同用
 * **/
public class OrderMaintenanceTwoFragment extends BaseFragment implements IView.IInspectionView {

    /**
     * The IDs come from the shared in-progress layout; unbind sets this field back to null, hence
     * the null checks below.
     */
    @BindView(R.id.fragment_order_maintenance_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_order_maintenance_one_rv)
    RecyclerView mRecyclerView;

    /**
     * Built with this fragment as its view, so results arrive through getMsg and showToast.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter(this);


    private OrderMaintenanceOneAdapter orderMaintenanceOneAdapter;
    String token;
    String userId;
    String userName;
    GetInspectionBean getInspectionBean;
    /**
     * Only status-300 rows from getMsg; the adapter shows this same list, so click positions index
     * it directly.
     */
    List<GetInspectionBean.ResultBean> list;
    /**
     * Placeholder for an empty list; tapping it runs refresh again.
     */
    private View notDataView;
    int type;

    @Override
    public int type() {
        return 0;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_maintenance_one;
    }

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        orderMaintenanceOneAdapter = new OrderMaintenanceOneAdapter();
        mRecyclerView.setAdapter(orderMaintenanceOneAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast below requires the host context to be an OrderMaintenanceFragment, or
                // the click fails with a ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putString("name", list.get(position).getLineName());
                // This tab sends the end time, not the start time, under "time".
                bundle.putString("time", list.get(position).getProcessEndTime());
                bundle.putString("lineId", list.get(position).getConfigLineId());
                bundle.putString("inspectionId", list.get(position).getId());
                bundle.putInt("status", list.get(position).getStatus());
                bundle.putString("officeId", list.get(position).getOfficeId());
                // Type 2 marks a waiting-review record; of the two tabs, only this one also sends
                // stepNumber.
                bundle.putInt("type", 2);
                bundle.putInt("stepNumber", list.get(position).getStepNumber());
                ((OrderMaintenanceFragment) getMContext()).startIntentActivity(DailyDetailFragment.class, bundle);
            }
        });
        initRefreshLayout();
        // The spinner runs until a response arrives or a logged-out refresh stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void setUpData() {
        // Not attached to the parent here; the adapter shows it only when it is set as the empty
        // view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so a record reviewed in the detail screen
        // drops out of this tab.
        refresh();
    }

    private void refresh() {
        // Without a stored login nothing is requested, so the spinner must be stopped here; the
        // null check covers views already cleared by unbind.
        if (isLogin()) {
            inspectionPresenter.getInspectionList();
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

    private boolean isLogin() {
        // Reads the saved login JSON; the default "0" means nobody is logged in.
        String login = (String) SPUtils.get(getMContext(), "login", "0");
        if (!login.equals("0")) {
            LoginBean.ResultBean result = new Gson().fromJson(login, LoginBean.ResultBean.class);
            // Stores the token and user id that Header() and userId() return; both are null before
            // the first successful read.
            token = result.getToken();
            userId = result.getUserInfo().getId();
            userName = result.getUserInfo().getUsername();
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
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void showToast(String tips) {
        // Any message stops the spinner and clears the rows, leaving the placeholder in view.
        BToast.showText(getMContext(), tips);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        orderMaintenanceOneAdapter.setNewData(null);
        orderMaintenanceOneAdapter.setEmptyView(notDataView);
        orderMaintenanceOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMsg(GetInspectionBean getInspectionBean) {
        this.getInspectionBean = getInspectionBean;
        list = new ArrayList<>();
        if (getInspectionBean.getResult() != null) {
            if (getInspectionBean.getResult().size() > 0) {
                for (int i = 0; i < getInspectionBean.getResult().size(); i++) {
                    // Only an exact 300 passes: statuses [200, 300, 300, 400] leave two rows.
                    if (getInspectionBean.getResult().get(i).getStatus() == 300) {
                        list.add(getInspectionBean.getResult().get(i));
                    }
                }
                if (list.size() > 0) {
                    orderMaintenanceOneAdapter.setNewData(list);
                } else {
                    // No record had status 300, so the empty list goes in with the placeholder.
                    orderMaintenanceOneAdapter.setNewData(list);
                    orderMaintenanceOneAdapter.setEmptyView(notDataView);
                    orderMaintenanceOneAdapter.notifyDataSetChanged();
                }
            } else {
                // A null result and an empty result clear the adapter the same way.
                orderMaintenanceOneAdapter.setNewData(null);
                orderMaintenanceOneAdapter.setEmptyView(notDataView);
                orderMaintenanceOneAdapter.notifyDataSetChanged();
            }
        } else {
            orderMaintenanceOneAdapter.setNewData(null);
            orderMaintenanceOneAdapter.setEmptyView(notDataView);
            orderMaintenanceOneAdapter.notifyDataSetChanged();
        }

        // Turns the spinner off whichever branch ran above.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
