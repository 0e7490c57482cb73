/*
 * Shows the in-progress inspection list, meaning records whose status is at most 200, such as 100
 * or 200 but not 300. A refresh can come from onResume, a pull on the swipe layout or a tap on the
 * empty view. Each refresh reads the stored login first, then asks InspectionPresenter for the
 * list. Results return through getMsg or showToast, which fill or clear the adapter and stop the
 * spinner. The filtered rows stay in a field, so a tapped position maps back to its record, whose
 * fields are bundled and handed to the host to open the detail screen.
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
 * 进行中====》200
 * **/
public class OrderMaintenanceOneFragment extends BaseFragment implements IView.IInspectionView {


    /**
     * Set by the matching _ViewBinding class and put back to null by its unbind, which is why
     * later code checks this field for null.
     */
    @BindView(R.id.fragment_order_maintenance_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_order_maintenance_one_rv)
    RecyclerView mRecyclerView;

    /**
     * Built with this fragment as its view, so answers come back through the IInspectionView
     * callbacks below.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter(this);


    private OrderMaintenanceOneAdapter orderMaintenanceOneAdapter;
    String token;
    String userId;
    String userName;
    GetInspectionBean getInspectionBean;
    /**
     * Rows that passed the status filter in getMsg; the adapter shows this same list, so a click
     * position indexes it directly.
     */
    List<GetInspectionBean.ResultBean> list;
    /**
     * Placeholder shown when there is nothing to list; tapping it reloads.
     */
    private View notDataView;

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
                // The host context must be an OrderMaintenanceFragment, as the cast that opens the
                // detail screen assumes, or the click fails with a ClassCastException.
                Bundle bundle = new Bundle();
                // Row 2 on screen is list.get(2), because the adapter holds exactly these filtered
                // rows.
                bundle.putString("name", list.get(position).getLineName());
                bundle.putString("time", list.get(position).getProcessStartTime());
                bundle.putString("lineId", list.get(position).getConfigLineId());
                bundle.putString("inspectionId", list.get(position).getId());
                bundle.putInt("status", list.get(position).getStatus());
                bundle.putString("officeId", list.get(position).getOfficeId());
                // Type 1 here, while the waiting-review tab passes 2, an end time instead of the
                // start time, and a step number.
                bundle.putInt("type", 1);
                ((OrderMaintenanceFragment) getMContext()).startIntentActivity(DailyDetailFragment.class, bundle);
            }
        });
        initRefreshLayout();
        // Shows the spinner at once; getMsg, showToast or a refresh while logged out turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void setUpData() {
        // Inflated against the list's parent without attaching it, so the adapter can place it
        // later as its empty view.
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
        // Reloads each time the fragment comes back to the foreground, for example on returning
        // from the detail screen.
        refresh();
    }

    private void refresh() {
        // When logged out, no request is made, so the spinner is stopped here rather than by a
        // response; the null check covers views already cleared by unbind.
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
        // The "login" entry holds the saved login as JSON; "0" is the default when nothing is
        // stored.
        String login = (String) SPUtils.get(getMContext(), "login", "0");
        if (!login.equals("0")) {
            LoginBean.ResultBean result = new Gson().fromJson(login, LoginBean.ResultBean.class);
            // Caches the token and user id that Header() and userId() return; both stay null until
            // this branch runs once.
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
        // Any message ends the load: the spinner stops and the list is emptied, leaving the
        // placeholder in view.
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
                    // Keeps status 200 and lower; a record with 300 belongs to the waiting-review
                    // tab and is skipped.
                    if (getInspectionBean.getResult().get(i).getStatus() <= 200) {
                        list.add(getInspectionBean.getResult().get(i));
                    }
                }
                if (list.size() > 0) {
                    orderMaintenanceOneAdapter.setNewData(list);
                } else {
                    // Nothing passed the filter, for example every record was 300, so the empty
                    // list is set and the placeholder shown.
                    orderMaintenanceOneAdapter.setNewData(list);
                    orderMaintenanceOneAdapter.setEmptyView(notDataView);
                    orderMaintenanceOneAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty result and a null result both clear the adapter in the same way.
                orderMaintenanceOneAdapter.setNewData(null);
                orderMaintenanceOneAdapter.setEmptyView(notDataView);
                orderMaintenanceOneAdapter.notifyDataSetChanged();
            }
        } else {
            orderMaintenanceOneAdapter.setNewData(null);
            orderMaintenanceOneAdapter.setEmptyView(notDataView);
            orderMaintenanceOneAdapter.notifyDataSetChanged();
        }

        // Stops the spinner after every branch of the response above.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
