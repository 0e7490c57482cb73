/*
 * Data-statistics tab of the home screen. setUpView builds the header, an empty statistics list
 * and the chart fragment, and setUpData reads the stored login. Each resume with a login asks
 * StatisticsRepairPresenter for the statistics. The request values come from login through
 * departId, userId and Header, and the reply's message is shown in the text view. The getters read
 * login directly, so they hold only while a login was found; onResume checks this before each
 * request.
 */
package com.jalnoria.propertyproject.ui.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.data_statistis.DataAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.home.bean.StatisticsRepairBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.StatisticsRepairPresenter;
import com.jalnoria.propertyproject.ui.data_statistics.DataAllFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

/**
 * The data tab: the repair statistics of the signed-in user's department (from
 * StatisticsRepairPresenter), the statistics list and the chart of DataAllFragment.
 */
public class ServiceFragment extends BaseFragment implements IView.IStatiscticsRepairView {
    private TextView statisticsTv;
    private LoginBean.ResultBean login;
    private StatisticsRepairPresenter statisticsRepairPresenter = new StatisticsRepairPresenter(this);

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_service;
    }

    @Override
    protected void setUpView() {
        ((TextView) getContentView().findViewById(R.id.head_text)).setText("数据统计");
        // The back arrow is hidden because this screen is a tab, not a pushed screen.
        getContentView().findViewById(R.id.head_back).setVisibility(android.view.View.GONE);
        statisticsTv = getContentView().findViewById(R.id.fragment_service_statistics_tv);
        RecyclerView recyclerView = getContentView().findViewById(R.id.fragment_service_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter is set without data.
        recyclerView.setAdapter(new DataAdapter());
        // The chart fragment goes into this fragment's own container, as a child fragment.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_service_chart_fl, new DataAllFragment()).commit();
    }

    @Override
    protected void setUpData() {
        // "0" is the default when no login is stored, and login then stays null.
        String loginInfo = (String) SPUtils.get(getMContext(), "login", "0");
        if (!loginInfo.equals("0")) {
            login = new Gson().fromJson(loginInfo, LoginBean.ResultBean.class);
        }
    }

    /** Loads the statistics at each resume, as the home grid does, so that they are current. */
    @Override
    public void onResume() {
        super.onResume();
        if (login != null) {
            // Skipped when no login was found, since departId, userId and Header dereference
            // login.
            statisticsRepairPresenter.statisticsRepair();
        }
    }

    @Override
    public String departId() {
        return login.getUserInfo().getDepartId();
    }

    @Override
    public String userId() {
        return login.getUserInfo().getId();
    }

    @Override
    public String Header() {
        return login.getToken();
    }

    @Override
    public void getMsg(StatisticsRepairBean statisticsRepairBean) {
        // Shows the reply's message text, not individual fields of the statistics.
        statisticsTv.setText(statisticsRepairBean.getMessage());
    }

    @Override
    public void showToast(String string) {
        BToast.showText(getMContext(), string);
    }

    /**
     * Empty, so no progress indicator is shown while the statistics load.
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
