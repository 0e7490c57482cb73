/*
 * Runs a vehicle lookup screen over an in-memory list of ten sample records. onCreate first builds
 * the record list, the hot-search hint list, the auto-complete list and the result list, and
 * creates an adapter over each. Only then does it hand the hint and auto-complete adapters to the
 * SearchView. Each adapter keeps the list instance it was built with, so later searches clear and
 * refill those same lists in place and then notify the adapter. The SearchView calls back into
 * onRefreshAutoComplete while the user types and into onSearch when a search is submitted.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.residents_query.ResidentsQueryAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.homebean.HomeAdapterBean;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.widge.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 *@description 车辆信息查询
 **/
public class CarQueryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwichFragmentInterface, SearchView.SearchViewListener {

    @BindView(R.id.activity_car_query_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_car_query_search)
    SearchView mSearchView;
    @BindView(R.id.head_text)
    TextView titleTv;

    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 2;
    public static final int FRAGMENT_THREE = 3;
    private FragmentManager fragmentManager;

    /**
     * Lookup source for both auto-complete and search; filled once in getDbData and not changed
     * afterwards.
     */
    private List<HomeAdapterBean> dbData;//存放模拟数据库共10个
    private List<HomeAdapterBean> hintData;//用于存放热搜版数据
    private List<HomeAdapterBean> autoCompleteData;//用于存放自动补全的数据
    private List<HomeAdapterBean> resultData;

    private ResidentsQueryAdapter autoCompleteAdapter; //自动补全适配器
    private ResidentsQueryAdapter hintAdapter; //热搜版适配器
    private ResidentsQueryAdapter residentsQueryAdapter;//搜索结果适配器
    /**
     * Created here as an empty list, so getResultData always takes its filtering branch rather
     * than the null branch.
     */
    private List<HomeAdapterBean> queryList = new ArrayList<>();


    /**
     * Static, so the value is shared by every instance of this activity.
     */
    private static int DEFAULT_HINT_SIZE = 4;//热搜版条目数

    private static int hintSize = DEFAULT_HINT_SIZE;//热搜版条目数

    /**
     * Changes the hint count for hint lists built afterwards, and the auto-complete cap from the
     * next refresh on, in all instances.
     */
    public static void setHintSize(int hintSize) {
        CarQueryActivity.hintSize = hintSize;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_query);
        ButterKnife.bind(this);

        registerBack();

        // Must run before initViewBind, because initData creates the hint and auto-complete
        // adapters that initViewBind passes to the SearchView; in the other order both would still
        // be null.
        initLisener();

        initViewBind();
    }

    private void initLisener() {
        initData();

    }

    private void initViewBind() {
        titleTv.setText("车辆查询");
        fragmentManager = getSupportFragmentManager();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchView.setSearchViewListener(this);


        // The adapter was built in getHintData during initData.
        mSearchView.setTipsHintAdapter(hintAdapter);


        mSearchView.setAutoCompleteAdapter(autoCompleteAdapter);

    }

    /**
     * Starts a transaction, builds a Bundle holding position under "type", logs the position and
     * commits; commitAllowingStateLoss lets the commit go ahead even after the activity's state
     * has been saved.
     */
    public void showFragment(int mCurrent, int position, Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有的fragment
        hideFragments(transaction);
        Bundle bundleOne = new Bundle();
        bundleOne.putInt("type", position);
        Log.i("testOne", position + "");
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
    }

    @Override
    public void setSelectedFragment(int fragmentId, int carRecord, Bundle bundle) {
        showFragment(fragmentId, carRecord, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // FRAGMENT_ZERO + 1 equals FRAGMENT_ONE, so every item tap passes 1 as the current
        // fragment together with the tapped position.
        showFragment(FRAGMENT_ZERO + 1,position,null);
    }

    /**
     * 初始化搜索数据
     */
    private void initData() {
        //获取数据
        getDbData();
        getHintData();
        // On this first call autoCompleteData is null, so the list is only created and the null
        // text is never trimmed or matched.
        getAutoCompleteData(null);
        // Sample names are "沪0" to "沪9", so "王" matches none of them and the initial result list
        // is empty.
        getResultData("王");
    }

    /**
     * Builds ten records, for example i = 3 gives the name "沪3" and the address "张三3临停车".
     */
    private void getDbData() {
        dbData = new ArrayList<>(10);
        HomeAdapterBean dataBean;
        for (int i = 0; i < 10; i++) {
            dataBean = new HomeAdapterBean();
            dataBean.setName("沪" + i);
            dataBean.setAddress("张三"+i+"临停车");
            dbData.add(dataBean);
        }

    }

    /**
     * 获取热搜版数据
     */
    private void getHintData() {
        // Builds hintSize records named "王1" to "王n"; with the default of 4 that is "王1" to "王4".
        hintData = new ArrayList<>(hintSize);
        HomeAdapterBean homeAdapterBean;
        for (int i = 1; i <= hintSize; i++) {
            homeAdapterBean = new HomeAdapterBean();
            homeAdapterBean.setName("王"+i);
            hintData.add(homeAdapterBean);
        }
        hintAdapter = new ResidentsQueryAdapter(this,hintData);
    }

    /**
     * 获取自动补全数据
     */
    private void getAutoCompleteData(String text) {

        // A null list is only created here; filtering starts from the second call on.
        if (autoCompleteData == null) {
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            autoCompleteData.clear();//清空之前的数据
            // length counts the matches kept so far and caps them at hintSize. Typing "沪" matches
            // all ten names but keeps only 沪0 to 沪3 at the default size of 4, while "沪7" keeps
            // one.
            int length = 0;
            for (int i = 0; i < dbData.size(); i++) {
                // 循环遍历是否包含指定的字符串内容，包含则返回true，不包含则返回false
                if (length<hintSize && dbData.get(i).getName().contains(text.trim())) {
                    HomeAdapterBean dataBean = new HomeAdapterBean();
                    dataBean.setName(dbData.get(i).getName());
                    dataBean.setAddress(dbData.get(i).getAddress());
                    // Holds copies of the matching records, so the suggestion list never shares
                    // objects with dbData.
                    autoCompleteData.add(dataBean);
                    length++;
                }
            }

        }
        // The adapter is created only once over this list, so later refills reach it through
        // notifyDataSetChanged instead of a new adapter.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ResidentsQueryAdapter(CarQueryActivity.this, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取搜索结果数据
     */
    private void getResultData(String text) {

        if (queryList == null) {
            queryList = new ArrayList<>();
        } else {
            queryList.clear();//清空之前的数据
            // Keeps every record whose name contains the trimmed text, with no cap, and adds the
            // dbData objects themselves rather than copies.
            for (int i = 0; i < dbData.size(); i++) {
                // 循环遍历是否包含指定的字符串内容，包含则返回true，不包含则返回false
                if (dbData.get(i).getName().contains(text.trim())) {
                    queryList.add(dbData.get(i));
                }
            }
        }
        if (residentsQueryAdapter == null) {
            residentsQueryAdapter = new ResidentsQueryAdapter(CarQueryActivity.this, queryList);
        } else {
            residentsQueryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        //更新数据
        getAutoCompleteData(text);
    }

    /**
     * Refills the results, shows the list and attaches the result adapter the first time a search
     * runs; on later searches it only notifies the adapter.
     */
    @Override
    public void onSearch(String text) {
        getResultData(text);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(residentsQueryAdapter);
        } else {
            residentsQueryAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "完成搜素", Toast.LENGTH_SHORT).show();
    }
}
