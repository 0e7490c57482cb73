/*
 * Shows the current user's complaint list in a pull-to-refresh RecyclerView and loads it through a
 * ComplaintPresenter that is given this fragment as its IComplaintView. Every refresh first reads
 * the stored login JSON and caches the token, user id and user name, which the presenter can then
 * read back through Header() and userId(). A refresh runs from setUpView, on each onResume, on a
 * swipe, and on a tap on the empty view. The list arrives in getMsg(ComplaintListBean), which
 * fills the adapter or shows the empty view and always stops the spinner. Tapping a row serializes
 * that complaint to JSON and opens FeedBackActivity with type 1.
 */
package com.jalnoria.propertyproject.ui.complaint_praise.complaint;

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
import com.jalnoria.propertyproject.adapter.complaint_praise.ComplaintOneAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.presenter.ComplaintPresenter;
import com.jalnoria.propertyproject.ui.complaint_praise.ComplaintActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

/**
 * Of the IComplaintView callbacks, only getMsg(ComplaintListBean) does any work here; the rest are
 * empty or return fixed values.
 */
public class ComplaintOneFragment extends BaseFragment implements IView.IComplaintView {
    private ComplaintOneAdapter complaintOneAdapter;
    private SwichFragmentInterface swichFragmentInterface;
    @BindView(R.id.fragment_complaint_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_complaint_one_rv)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view passed to the adapter when the list is null or empty; tapping it retries
     * the load.
     */
    private View notDataView;
    /**
     * Built when the field is initialized, so the presenter already exists when setUpView calls
     * refresh().
     */
    private ComplaintPresenter complaintPresenter=new ComplaintPresenter(this);
    /**
     * Filled by isLogin() on each refresh and null until a stored login is found.
     */
    String userName;
    String userId;
    String token;
    /**
     * Holds the most recent list response; row clicks index into its result list, so it must match
     * what the adapter is showing.
     */
    ComplaintListBean complaint;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_complaint_one;
    }

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        complaintOneAdapter = new ComplaintOneAdapter();
        mRecyclerView.setAdapter(complaintOneAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // The clicked complaint travels to the next screen as a JSON string, and type 1
                // marks it as coming from this list (ComplaintTwoFragment sends 2).
                bundle.putString("detail",gson.toJson(complaint.getResult().get(position)));
                bundle.putInt("type", 1);
                ((ComplaintActivity)getMContext()).startIntentActivity(FeedBackActivity.class,bundle);
            }
        });
        initRefreshLayout();
        // The spinner is shown at once and cleared either by getMsg or by refresh() when no login
        // is stored.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
         // Inflated against the RecyclerView's parent but not attached (attachToRoot false), so it
         // gets proper layout params and the adapter adds it later through setEmptyView.
         notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    protected void setUpData() {

    }
    private void refresh() {
        // isLogin() also refreshes the cached credentials, so the presenter always sees the latest
        // stored token.
        if (isLogin()) {
            complaintPresenter.complainList();
        } else if (mSwipeRefreshLayout!=null) {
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
    //加载更多数据
    private void loadMore() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, for example after
        // FeedBackActivity closes.
        refresh();
    }
    private boolean isLogin() {
        // The default "0" marks the logged-out state; any other value is treated as the login JSON
        // string.
        Object user = SPUtils.get(getMContext(), "login", "0");
        if (!user.equals("0")) {
            LoginBean.ResultBean loginBean = new Gson().fromJson((String) user, LoginBean.ResultBean.class);
            token=loginBean.getToken();
            userId=loginBean.getUserInfo().getId();
            userName=loginBean.getUserInfo().getUsername();
            return true;
        }else {
            // The "please log in first" toast appears on every refresh attempt while logged out.
            BToast.showText(getMContext(), "请先登录");
        }
        return false;
    }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMsg(ComplaintDealBean complaintDealBean) {

    }

    @Override
    public void getMsg(ComplaintListBean complaint) {
        this.complaint=complaint;
        // A null result and an empty result are handled the same way: the data is cleared and the
        // empty view is shown.
        if (complaint.getResult()!=null) {
            if (complaint.getResult().size()>0) {
                complaintOneAdapter.setNewData(complaint.getResult());
            }else {
                complaintOneAdapter.setNewData(null);
                complaintOneAdapter.setEmptyView(notDataView);
                complaintOneAdapter.notifyDataSetChanged();
            }
        }else{
            complaintOneAdapter.setNewData(null);
            complaintOneAdapter.setEmptyView(notDataView);
            complaintOneAdapter.notifyDataSetChanged();
        }
        // Runs on every response, so the spinner stops whether rows were shown or the empty view
        // was.
        if (mSwipeRefreshLayout!=null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getMsg(ComplaintProgressBean complaintProgressBean) {

    }

    @Override
    public void getMsg(ComplaintByUserBean complaint) {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String userName() {
        return null;
    }

    @Override
    public String Header() {
        // Supplies the cached login token as the request header value.
        return token;
    }

    @Override
    public int status() {
        // Reports 100 for this list, while ComplaintTwoFragment reports 300.
        return 100;
    }

    @Override
    public String complainId() {
        return null;
    }

    @Override
    public String contents() {
        return null;
    }
}
