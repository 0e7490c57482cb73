/*
 * Lists repair work orders in a swipe-to-refresh RecyclerView and acts as the view for
 * RepairPresenter. Each refresh reads the saved login JSON through SPUtils and caches the token,
 * user id and department id. Only after that does it ask the presenter to load, and the presenter
 * reads these values back through Header, userId, departId and status. Results arrive in getMsg,
 * which fills the adapter or shows a tappable empty view, stops the spinner and reports the count
 * to an optional listener. Errors arrive in showToast.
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
import com.jalnoria.propertyproject.adapter.work_order.RepairTwoAdapter;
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

public class RepairOrderTwoFragment extends BaseFragment implements IView.IRepairView {

    /**
     * The presenter is built at field initialisation with this fragment as its view, so it exists
     * before setUpView triggers the first load.
     */
    private RepairPresenter repairPresenter = new RepairPresenter(this);
    /**
     * Token, userId, userName and departId are filled by isLogin and stay null until a stored
     * login has been read once.
     */
    String token;
    String userId;
    String userName;
    String departId;
    @BindView(R.id.fragment_repair_order_two_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_repair_order_two_rv)
    RecyclerView mRecyclerView;
    private SwichFragmentInterface swichFragmentInterface;
    private RepairTwoAdapter repairOneAdapter;
    /**
     * Holds the last response from getMsg; the item click handler indexes into its result list by
     * adapter position.
     */
    RepairListBean repairListBean;
    private View notDataView;
    /**
     * Stays null when the no-argument constructor is used, which turns off the count report in
     * getMsg.
     */
    ToActivityListener listener=null;

    /**
     * The listener gets the item count from getMsg; it is skipped when not set.
     */
    public RepairOrderTwoFragment(){
    }

    public RepairOrderTwoFragment(ToActivityListener listener){
        this.listener=listener;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_repair_order_two;
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        repairOneAdapter = new RepairTwoAdapter(1);
        mRecyclerView.setAdapter(repairOneAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                repairListBean.getResult().get(position);
                Bundle bundle = new Bundle();
                // The tapped entry goes to the detail screen as JSON under "response", together
                // with fixed type and fragment values of 1.
                bundle.putString("response",new Gson().toJson(repairListBean.getResult().get(position)));
                bundle.putInt("type",1);
                bundle.putInt("fragment",1);
                Intent i = new Intent();
                i.putExtras(bundle);
                i.setClass(getMContext(), RepairDetailFragment.class);
                // The request is started from the host activity, so result code 1001 is delivered
                // to the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(i, 1001);
            }
        });
        initRefreshLayout();
        // The spinner is shown before the first load. Each refresh path turns it off again:
        // immediately when not logged in, otherwise in getMsg or showToast.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        // The empty view is inflated against the list's parent only for layout params and is not
        // attached; setEmptyView attaches it later.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Tapping the empty view retries the load.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    /**
     * The argument is overwritten in both branches, so its value never matters. The method returns
     * 1 when the stored "login" value differs from the default "0". For example, with nothing
     * saved, the default "0" comes back, the method returns 0 and the cached fields keep their old
     * values.
     */
    private Integer isLogin(int isLogin) {
        String login = (String) SPUtils.get(getMContext(), "login", "0");
        if(!login.equals("0")){
            LoginBean.ResultBean loginBean = new Gson().fromJson(login, LoginBean.ResultBean.class);
            token = loginBean.getToken();
            userId = loginBean.getUserInfo().getId();
            userName = loginBean.getUserInfo().getUsername();
            departId = loginBean.getUserInfo().getDepartId();
            isLogin = 1;
        }else {
            isLogin=0;
        }
        return isLogin;
    }
    private void refresh() {
        // When not logged in, the user gets a "not logged in" toast and no request is made.
        if(isLogin(0)==1){
            repairPresenter.repair();
        }else {
            BToast.showText(getMContext(),"未登录");
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);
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
        // The list reloads every time the fragment resumes, including on return from the detail
        // screen.
        refresh();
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
    public String departId() {
        return departId;
    }

    @Override
    public int status() {
        // The presenter gets this same fixed value on every request; this fragment never changes
        // it.
        return 300;
    }

    @Override
    public void showToast(String data) {
        // Only messages longer than 40 characters produce a toast, replaced by a "login expired,
        // log in again" text. Shorter messages are not shown at all.
        if (data.length() > 40) {
            BToast.showText(getMContext(),"登录失效，请重新登录");
        }
        // Whatever the message, the list is cleared and the empty view shown.
        repairOneAdapter.setNewData(null);
        repairOneAdapter.setEmptyView(notDataView);
        repairOneAdapter.notifyDataSetChanged();
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getMsg(RepairListBean data) {
        repairListBean = data;
        // A null result and an empty result both end in the empty view. For example, a response
        // with 3 entries hands that list to the adapter.
        if(data.getResult()!=null){
            if (data.getResult().size()>0){
                repairOneAdapter.setNewData(repairListBean.getResult());
            }else {
                repairOneAdapter.setNewData(null);
                repairOneAdapter.setEmptyView(notDataView);
                repairOneAdapter.notifyDataSetChanged();
            }
        }else {
            //暂无数据
            repairOneAdapter.setNewData(null);
            repairOneAdapter.setEmptyView(notDataView);
            repairOneAdapter.notifyDataSetChanged();
        }
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        // The listener gets the fixed value 1 and the entry count. An empty list reports 0, while
        // a null result reports nothing.
        if(data.getResult()!=null&&listener!=null)
        listener.toActivity(1,data.getResult().size());
    }

    /**
     * The progress and disposal callbacks do nothing, so the swipe spinner is the only loading
     * indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }
}
