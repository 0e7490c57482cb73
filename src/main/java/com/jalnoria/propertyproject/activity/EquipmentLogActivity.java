/*
 * Builds a search screen over ten in-memory records, and fills the hint, autocomplete and result
 * lists from the local list dbData. Each list is held by its own ResidentsQueryAdapter, which goes
 * either to the custom SearchView or to the RecyclerView. The search view calls back
 * onRefreshAutoComplete and onSearch, which refill the shared lists in place and notify their
 * adapters. Tapping an item opens a detail fragment whose arguments carry the tapped position as
 * "type".
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.jalnoria.propertyproject.ui.equipment_log.EquipmentLogDetailFragment;
import com.jalnoria.propertyproject.widge.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备日志
 * <p>
 */
public class EquipmentLogActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener, SwichFragmentInterface, SearchView.SearchViewListener {

    @BindView(R.id.activity_equipment_log_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_equipment_log_search)
    SearchView mSearchView;

    private ResidentsQueryAdapter residentsQueryAdapter;

    private List<HomeAdapterBean> resultData;

    /**
     * Filled in place by getResultData. The result adapter wraps this same list instance, so the
     * list must be cleared and refilled rather than replaced.
     */
    private List<HomeAdapterBean> queryList = new ArrayList<>();

    private ResidentsQueryAdapter hintAdapter;

    private ResidentsQueryAdapter autoCompleteAdapter;

    private List<HomeAdapterBean> hintData;

    private static int DEFAULT_HINT_SIZE = 4;

    /**
     * Static, so a change made through setHintSize affects every instance. It sets the size of the
     * hint list the next time that list is built, and it caps the autocomplete list.
     */
    private static int hintSize = DEFAULT_HINT_SIZE;

    private List<HomeAdapterBean> dbData;

    private List<HomeAdapterBean> autoCompleteData;

    public static void setHintSize(int hintSize) {

        EquipmentLogActivity.hintSize = hintSize;
    }

    /**
     * Index values for showFragment; only FRAGMENT_ONE adds a fragment, and the others only hide
     * what is shown.
     */
    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 2;
    public static final int FRAGMENT_THREE = 3;

    private FragmentManager fragmentManager;

    private EquipmentLogDetailFragment equipmentLogDetailFragment ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_log);

        ButterKnife.bind(this);

        registerBack();

        // Loads the data first, so the two adapters passed to mSearchView in initViewBind exist.
        initLisener();

        initViewBind();
    }

    private void initLisener() {
        initData();
    }

    private void initViewBind() {
        setActivityTitle("设备日志");
        fragmentManager = getSupportFragmentManager();
        //LinearLayoutManager在RecyclerView中实现ListView的排版
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //一次性绑定三个
        mSearchView.setSearchViewListener(this);
        mSearchView.setTipsHintAdapter(hintAdapter);
        mSearchView.setAutoCompleteAdapter(autoCompleteAdapter);

    }

    /**
     * Hides any shown fragment first. For FRAGMENT_ONE it then adds the detail fragment into
     * equipment_log_detail_fl on first use or shows the existing one, and in both cases it sets
     * arguments holding the type.
     */
    public void showFragment(int selectIndex,int type, Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 将所有的Fragment都置为隐藏状态。
        hideFragments(transaction);

        Bundle d = new Bundle();
        d.putInt("type",type);
        Log.i("testOne",""+type);
        switch (selectIndex) {
            case FRAGMENT_ZERO:
                break;
            case FRAGMENT_ONE:
                if (equipmentLogDetailFragment == null) {
                    equipmentLogDetailFragment = new EquipmentLogDetailFragment();
                    transaction.add(R.id.equipment_log_detail_fl, equipmentLogDetailFragment);

                    equipmentLogDetailFragment.setArguments(d);
                } else {
                    equipmentLogDetailFragment.setArguments(d);
                    transaction.show(equipmentLogDetailFragment);
                }
                break;
        }
        // Commits even if the activity state was already saved, at the cost that this change may
        // be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (equipmentLogDetailFragment != null) {
            transaction.hide(equipmentLogDetailFragment);
        }
    }

    @Override
    public void setSelectedFragment(int selectIndex,int type, Bundle bundle) {
        showFragment(selectIndex,type,bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showFragment(FRAGMENT_ONE, position, null);
    }

    private void initData() {
        getDbData();//获取本地数据
        getHintData();//获取热搜提示
        // On this first call autoCompleteData is null, so the null text is never trimmed; only an
        // empty list and its adapter are created.
        getAutoCompleteData(null);//获取自动补全的本地缓存提示数据
        // All ten names from getDbData contain this character, so queryList starts with all ten
        // records. The RecyclerView gets its adapter only in the first onSearch.
        getResultData("王");//初始化化一个搜索的数据，实际是没有的。

    }

    /**
     * 模拟10条本地数据
     */
    private void getDbData() {
        dbData = new ArrayList<>(10);
        HomeAdapterBean bean;
        // Names run from 王超0 to 王超9, and addresses from 绿地家园0室 to 绿地家园9室.
        for (int index = 0; index < 10; index++) {
            bean = new HomeAdapterBean();
            bean.setName("王超" + index);
            bean.setAddress("绿地家园" + index+"室");
            dbData.add(bean);
        }
    }

    /**
     * 获取热搜提示数据，共hintSize条
     */
    private void getHintData() {
        hintData = new ArrayList<>(hintSize);
        HomeAdapterBean bean;
        // Counts from 1, so with the default size of four the hints are 王1 to 王4.
        for (int index = 1; index <= hintSize; index++) {
            bean = new HomeAdapterBean();
            bean.setName("王" + index);
            hintData.add(bean);
        }
        hintAdapter = new ResidentsQueryAdapter(this, hintData);
    }

    /**
     * 获取自动补全数据：从本地数据中匹配名称包含关键字的项，最多hintSize条
     */
    private void getAutoCompleteData(String text) {
        // The first call only creates the empty list. Every later call needs a non-null text,
        // because the text is trimmed below.
        if (autoCompleteData == null) {
            //自动补全
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            autoCompleteData.clear();
            int count = 0;
            for (int i = 0; i < dbData.size(); i++) {
                // Stops once hintSize matches are taken. With text 王 and the default of four, only
                // 王超0 to 王超3 are kept, while 超1 matches just 王超1.
                if (count >= hintSize) {
                    break;
                }
                if (dbData.get(i).getName().contains(text.trim())) {
                    // Matches are copied into new beans, unlike getResultData, which adds the
                    // dbData objects themselves.
                    HomeAdapterBean bean = new HomeAdapterBean();
                    bean.setName(dbData.get(i).getName());
                    bean.setAddress(dbData.get(i).getAddress());
                    autoCompleteData.add(bean);
                    count++;
                }
            }
        }
        // The adapter is created once over the list, which is then refilled in place; later calls
        // only notify it.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ResidentsQueryAdapter(this, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 实现最简单的搜索效果：从本地数据中筛选名称包含关键字的结果
     */
    private void getResultData(String text) {

        // The field starts as an empty list, so even the first call takes the filtering branch,
        // and text must be non-null there.
        if (queryList == null) {
            queryList = new ArrayList<>();
        } else {
            queryList.clear();
            for (int index = 0; index < dbData.size(); index++) {
                // A plain, case-sensitive substring match on the trimmed text; an empty text
                // matches every record.
                if (dbData.get(index).getName().contains(text.trim())) {

                    queryList.add(dbData.get(index));
                }
            }
        }
        if (residentsQueryAdapter == null) {
            residentsQueryAdapter = new ResidentsQueryAdapter(this, queryList);
        } else {
            residentsQueryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        //更新数据
        getAutoCompleteData(text);
    }

    @Override
    public void onSearch(String text) {
        //更新result数据
        getResultData(text);
        //第一次获取结果 还没有适配器
        mRecyclerView.setVisibility(View.VISIBLE);
        // The first search attaches the adapter. Later searches only notify it, since the list it
        // wraps was already refilled above.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(residentsQueryAdapter);
        } else {
            residentsQueryAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "完成搜素", Toast.LENGTH_SHORT).show();
    }
}
