/*
 * Lists the abnormal records for one inspection item and lets the user view, edit or add one. The
 * "response" extra holds a GetAreaItemBean.ResultBean as JSON; processItemId returns its id and
 * Header returns the login token to the presenter side. On each resume with a stored login,
 * InspectionPresenter is asked for the list, which arrives through getMsg. A row's detail button
 * opens AbnormalDetailActivity and its update button opens AbnormalActivity, each with that record
 * as JSON, while the header's add text opens AbnormalActivity with the incoming item instead. The
 * route, time, area and number extras are copied forward to each screen it opens.
 */
package com.jalnoria.propertyproject.ui.inspection.abnormal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.AbnormalListAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalListBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaItemBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class AbnormalListActivity extends BaseActivity implements IView.IAbnormalListView {
    @BindView(R.id.head_right_text)
    TextView rightTv;
    @BindView(R.id.activity_abnormal_list_rv)
    RecyclerView mRecyclerView;

    private AbnormalListAdapter abnormalListAdapter;
    /**
     * Set by getMsg; row clicks look up records here by adapter position, so they rely on this
     * matching the adapter's data.
     */
    AbnormalListBean resultBean;
    /**
     * Filled by isLogin from the stored login; token is what Header returns.
     */
    String token, userId, userName;
    /**
     * Created with this activity as its view while the instance's fields are initialised.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_list);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initLisener() {
        // type 1 keeps the add text visible and type 2 hides it; any other value leaves it as
        // initViewBind set it, visible.
        if (getIntent().getExtras().getInt("type") == 1) {
            rightTv.setVisibility(View.VISIBLE);
        } else if (getIntent().getExtras().getInt("type") == 2) {
            rightTv.setVisibility(View.GONE);
        }
    }

    private void initViewBind() {
        setActivityTitle("异常列表");
        // Shown by default; initLisener, which runs right after, may hide it.
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        abnormalListAdapter = new AbnormalListAdapter();
        mRecyclerView.setAdapter(abnormalListAdapter);
        // Clicks on child views inside a row arrive here, and the clicked view's id tells the
        // detail button from the update button.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.recycler_abnormal_list_detail:
                        Bundle bundle = new Bundle();
                        bundle.putString("response", new Gson().toJson(resultBean.getResult().get(position)));
                        bundle.putInt("type", 2);
                        bundle.putInt("position", position);
                        bundle.putString("officeId", getIntent().getExtras().getString("officeId"));
                        bundle.putString("name", getIntent().getExtras().getString("name"));
                        bundle.putString("time", getIntent().getExtras().getString("time"));
                        bundle.putString("areaName", getIntent().getExtras().getString("areaName"));
                        bundle.putString("areaId", getIntent().getExtras().getString("areaId"));
                        bundle.putInt("number",  getIntent().getExtras().getInt("number"));
                        startIntentActivity(AbnormalDetailActivity.class, bundle);
                        break;
                    case R.id.recycler_abnormal_list_update:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("response", new Gson().toJson(resultBean.getResult().get(position)));
                        // Unlike the add path in onClick, the update path sends type 1 and the
                        // record's id.
                        bundle1.putInt("type", 1);
                        bundle1.putInt("position", position);
                        bundle1.putString("officeId", getIntent().getExtras().getString("officeId"));
                        bundle1.putString("name", getIntent().getExtras().getString("name"));
                        bundle1.putString("time", getIntent().getExtras().getString("time"));
                        bundle1.putString("areaName", getIntent().getExtras().getString("areaName"));
                        bundle1.putString("areaId", getIntent().getExtras().getString("areaId"));
                        bundle1.putInt("number", getIntent().getExtras().getInt("number"));
                        bundle1.putString("id", resultBean.getResult().get(position).getId());
                        startIntentActivity(AbnormalActivity.class, bundle1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made in the opened screens show on return; without a
        // stored login no request is made.
        if (isLogin()) {
            inspectionPresenter.abnormalList();
        }
    }

    @OnClick({R.id.head_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_right_text:
                Bundle bundle = new Bundle();
                // Forwards the incoming item JSON unchanged, not a record, so AbnormalActivity
                // receives no record id here.
                bundle.putString("response", getIntent().getExtras().getString("response"));
                bundle.putInt("position", getIntent().getExtras().getInt("position"));
                bundle.putString("officeId", getIntent().getExtras().getString("officeId"));
                bundle.putString("name", getIntent().getExtras().getString("name"));
                bundle.putString("time", getIntent().getExtras().getString("time"));
                bundle.putString("areaName", getIntent().getExtras().getString("areaName"));
                bundle.putString("areaId", getIntent().getExtras().getString("areaId"));
                bundle.putInt("number",  getIntent().getExtras().getInt("number"));
                startIntentActivity(AbnormalActivity.class, bundle);
                break;
        }
    }

    private boolean isLogin() {
        // "0" is the default meaning no stored login; any other value is parsed as
        // LoginBean.ResultBean JSON.
        String login = (String) SPUtils.get(this, "login", "0");
        if (!login.equals("0")) {
            Gson gson = new Gson();
            // As a side effect this fills token, userId and userName, so Header has a token once
            // this has returned true.
            LoginBean.ResultBean loginBean = gson.fromJson(login, LoginBean.ResultBean.class);
            token = loginBean.getToken();
            userId = loginBean.getUserInfo().getId();
            userName = loginBean.getUserInfo().getUsername();
            return true;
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
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public String Header() {
        // Null until isLogin has succeeded at least once.
        return this.token;
    }

    @Override
    public String processItemId() {
        // Parses the item JSON again on each call; only its id is used.
        GetAreaItemBean.ResultBean resultBean = new Gson().fromJson(getIntent().getExtras().getString("response"), GetAreaItemBean.ResultBean.class);
        return resultBean.getId();
    }

    @Override
    public void getMsg(AbnormalListBean abnormalListBean) {
        // Keeps the whole bean so row clicks can find the record at a position, and hands its
        // result list to the adapter.
        this.resultBean = abnormalListBean;
        abnormalListAdapter.setNewData(abnormalListBean.getResult());
    }
}
