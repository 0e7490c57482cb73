/*
 * Shows the complaints linked to the logged-in user in a pull-to-refresh list and loads them
 * through ComplaintPresenter.getDetailByUser(), with this fragment acting as the view. Each
 * refresh re-reads the stored login JSON, caches the token, id and name for the presenter, and the
 * response comes back in getMsg(ComplaintByUserBean). That callback fills the adapter or attaches
 * the empty view, then stops the spinner. Refreshes run from setUpView, onResume, a swipe, and a
 * tap on the empty view. Tapping a row opens FeedBackActivity with that complaint as JSON and type
 * 2.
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
import com.jalnoria.propertyproject.adapter.complaint_praise.ComplaintTwoAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.ComplaintPresenter;
import com.jalnoria.propertyproject.ui.complaint_praise.ComplaintActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

/**
 * Of the IComplaintView callbacks, only getMsg(ComplaintByUserBean) does any work here.
 */
public class ComplaintTwoFragment extends BaseFragment implements IView.IComplaintView {
    private ComplaintTwoAdapter complaintTwoAdapter;
    @BindView(R.id.fragment_complaint_two_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_complaint_two_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    String userId;
    String userName;
    String token;
    /**
     * Holds the last response; a row click reads its item at the adapter position, so the two must
     * stay in step.
     */
    ComplaintByUserBean complaint;
    /**
     * Inflated after the first refresh() call but before any response is handled, and reused for
     * every empty result.
     */
    View notDataView;
    private ComplaintPresenter complaintPresenter=new ComplaintPresenter(this);
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_complaint_two;
    }
    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        complaintTwoAdapter = new ComplaintTwoAdapter();
        mRecyclerView.setAdapter(complaintTwoAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                bundle.putString("detail",gson.toJson(complaint.getResult().get(position)));
                // Type 2 tells FeedBackActivity the item came from this list rather than from
                // ComplaintOneFragment's (type 1).
                bundle.putInt("type", 2);
              ((ComplaintActivity)getMContext()).startIntentActivity(FeedBackActivity.class,bundle);
            }
        });
        initRefreshLayout();
        // The spinner is turned on before the first load and off in getMsg or when no login is
        // stored.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        // Uses the RecyclerView's parent only for layout params; attachToRoot false leaves the
        // actual attaching to setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private void refresh() {
        if (isLogin()) {
            // Requests the user-specific list, which the presenter can build from userId() and
            // Header().
            complaintPresenter.getDetailByUser();
        } else {
            // With no stored login no request is sent, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    protected void setUpData() {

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
        // Reloads whenever the fragment resumes, so changes made on the feedback screen show up on
        // return.
        refresh();
    }

    private boolean isLogin() {
        Object user = SPUtils.get(getMContext(), "login", "0");
        // A stored "0" (the default) means logged out; otherwise the value is parsed as
        // LoginBean.ResultBean JSON.
        if (!user.equals("0")) {
            LoginBean.ResultBean loginBean = new Gson().fromJson((String) user, LoginBean.ResultBean.class);
            token=loginBean.getToken();
            userId=loginBean.getUserInfo().getId();
            userName=loginBean.getUserInfo().getUsername();
            return true;
        }else {
            // The login prompt toast is shown on every refresh while logged out.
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

    }

    @Override
    public void getMsg(ComplaintProgressBean complaintProgressBean) {

    }
    @Override
    public void getMsg(ComplaintByUserBean complaint) {
        this.complaint=complaint;
        // Null and empty results both clear the data and show notDataView; only a non-empty list
        // replaces the rows.
        if (complaint.getResult()!=null) {
            if (complaint.getResult().size()>0) {
                complaintTwoAdapter.setNewData(complaint.getResult());
            }else {
                complaintTwoAdapter.setNewData(null);
                complaintTwoAdapter.setEmptyView(notDataView);
                complaintTwoAdapter.notifyDataSetChanged();
            }
        }else{
            complaintTwoAdapter.setNewData(null);
            complaintTwoAdapter.setEmptyView(notDataView);
            complaintTwoAdapter.notifyDataSetChanged();
        }
        // The spinner stops after every response, whichever branch ran above.
        if (mSwipeRefreshLayout!=null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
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
        // Returns the token cached by the last successful isLogin() call.
        return token;
    }

    @Override
    public int status() {
        // Reports 300 for this list, while ComplaintOneFragment reports 100.
        return 300;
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
