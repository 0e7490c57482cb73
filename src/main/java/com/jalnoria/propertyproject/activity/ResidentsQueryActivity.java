/*
 * Searches a list of ten sample residents held in memory, and can show a detail fragment. initData
 * builds the sample rows, the hint keywords, the autocomplete list and the result list, each with
 * its own adapter. initViewBind then gives the hint and autocomplete adapters to the SearchView
 * and registers this activity as its listener. The SearchView calls back into
 * onRefreshAutoComplete and onSearch, which refill the shared lists in place and notify their
 * adapters. showFragment hides any detail fragment first, then shows or creates it with the chosen
 * type.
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
import com.jalnoria.propertyproject.ui.residents_query.ResidentsDetailFragment;
import com.jalnoria.propertyproject.widge.SearchView;

import java.util.ArrayList;
import java.util.List;

public class ResidentsQueryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
		SwichFragmentInterface,SearchView.SearchViewListener {
	/**
	 * Selector values for showFragment: FRAGMENT_ZERO only hides the detail fragment, and
	 * FRAGMENT_ONE shows it.
	 */
	public static final int FRAGMENT_ZERO = 0;
	public static final int FRAGMENT_ONE = 1;
	private ResidentsDetailFragment residentsDetailFragment;

	//				Fragmentmanager
	private FragmentManager fragmentManager;

	@BindView(R.id.head_text)
	TextView titleTv;
	@BindView(R.id.activity_residents_query_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_residents_query_search)
    SearchView mSearchView;



    private ResidentsQueryAdapter residentsQueryAdapter;
    //查询数据
    private List<HomeAdapterBean> autoCompleteData;
    private List<HomeAdapterBean> dbData;
    private List<HomeAdapterBean> hintData;
    private ResidentsQueryAdapter hintAdapter;
	private ResidentsQueryAdapter autoCompleteAdapter;
	private static int DEFAULT_HINT_SIZE = 4;
	private List<HomeAdapterBean> resultData;
	/**
	 * Built when the field is declared, so getResultData always takes its filtering branch, even
	 * on the first call.
	 */
	private List<HomeAdapterBean> queryList = new ArrayList<>();
	/**
	 * Static, so a value set through setHintSize is shared by every instance and affects only
	 * lists built after the call. It caps both the hint keywords and the autocomplete matches.
	 */
	private static int hintSize = DEFAULT_HINT_SIZE;
	public static void setHintSize(int hintSize) {
		ResidentsQueryActivity.hintSize = hintSize;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_residents_query);
		ButterKnife.bind(this);
		registerBack();
		// Views are bound before setup so the bound fields are set when setup uses them; the data
		// and adapters are made before initViewBind hands the adapters to the search view.
		initLisener();
		initViewBind();
	}

	private void initLisener() {
		initData();

	}

	private void initViewBind() {
		titleTv.setText("住户查询");
		fragmentManager =getSupportFragmentManager();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchView.setSearchViewListener(this);
        mSearchView.setTipsHintAdapter(hintAdapter);
        mSearchView.setAutoCompleteAdapter(autoCompleteAdapter);
	}


	/**
	 * 	显示fragment
	 * @param fragmentszie  默认需要加载的fragment
	 */
	public void showFragment(int fragmentszie, int type, Bundle bundle) {
		// Each call starts a new transaction and hides everything first, so at most the requested
		// fragment ends up visible.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", type);
		Log.i("testOne", type + "");
		switch (fragmentszie) {
			case FRAGMENT_ZERO:
				break;
			case FRAGMENT_ONE:
				if (null != residentsDetailFragment) {
					transaction.show(residentsDetailFragment);
					// The type argument is replaced on every show, so the fragment gets the latest
					// clicked position.
					residentsDetailFragment.setArguments(bundle1);
				} else {
					residentsDetailFragment = new ResidentsDetailFragment();
					transaction.add(R.id.activity_residents_query_fl, residentsDetailFragment);
					residentsDetailFragment.setArguments(bundle1);
				}
				break;
			default:
				break;
		}
		// commitAllowingStateLoss still commits after the activity state has been saved; the
		// change may then be lost when the activity is restored.
		transaction.commitAllowingStateLoss();
	}


	private void hideFragments(FragmentTransaction transaction) {
		if (null != residentsDetailFragment) {
			transaction.hide(residentsDetailFragment);
		}

	}



    //	碎片交互
	@Override
	public void setSelectedFragment(int fragmentSelected, int type, Bundle data) {
//		将Fragemnt ,和type,传递到显示方法中去
		showFragment(fragmentSelected,type,data);
	}
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //        第一个参数是选中的Fragment，第二个是点击的位置，作为type传递
        showFragment(FRAGMENT_ONE, position, null);
    }


    //	刷新数据
	private void initData() {
        // getDbData runs first because getResultData below iterates dbData.
        getDbData();
		getHintData();
		getAutoCompleteData(null);
		// All ten sample names begin with "王", so the result list starts with every row. It is
		// attached to the RecyclerView only at the first search.
		getResultData("王");
    }

	private void getDbData() {
		dbData = new ArrayList<>(10);
		HomeAdapterBean homeAdapterBean ;
		for (int i = 0; i < 10; i++) {
			homeAdapterBean = new HomeAdapterBean();
			homeAdapterBean.setName("王超"+i);
			homeAdapterBean.setAddress("绿地家园"+i+"室");
			dbData.add(homeAdapterBean);
		}
	}
	private void getHintData() {
		// With the default hintSize of 4, this yields the keywords "王1" to "王4".
		hintData = new ArrayList<>(hintSize);
		HomeAdapterBean homeAdapterBean ;
		for (int i = 1; i <= hintSize; i++) {
			//模拟热搜关键词
			homeAdapterBean = new HomeAdapterBean();
			homeAdapterBean.setName("王" + i);
			hintData.add(homeAdapterBean);
		}
		hintAdapter = new ResidentsQueryAdapter(this, hintData);
	}

    //    查询adapter
	private void getAutoCompleteData(String text) {
        // The first call, made from initData with null text, only creates the empty list. Text is
        // read only on later calls, which therefore need text that is not null.
        if (autoCompleteData == null) {
            //初始化
            autoCompleteData = new ArrayList<>(hintSize);

        } else {
            // 根据text 更新autoCompleteData
            autoCompleteData.clear();
            HomeAdapterBean homeAdapterBean ;
            // Stops after hintSize matches. For example, text "王" with hintSize 4 keeps 王超0 to
            // 王超3, while "王超1 " is trimmed and matches only 王超1.
            for (int i = 0, count = 0; i < dbData.size() && count < hintSize; i++) {
                if (dbData.get(i).getName().contains(text.trim())) {
                    homeAdapterBean = new HomeAdapterBean();
                    homeAdapterBean.setName(dbData.get(i).getName());
                    homeAdapterBean.setAddress(dbData.get(i).getAddress());
                    autoCompleteData.add(homeAdapterBean);
					//现阶段数据没搞成列表，所以先手动模糊查询
                    count++;
                }
            }


        }
        // The adapter is created once over autoCompleteData, and later calls only refresh it. This
        // works because the list is cleared and refilled, never reassigned.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ResidentsQueryAdapter(this, autoCompleteData);

        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }
//    刷新mRecycleview
	private void getResultData(String text) {
        if (queryList == null) {
            //初始化
            queryList = new ArrayList<>();

        } else {
            // 根据text 更新
            queryList.clear();
            // Unlike the autocomplete, results are not capped, and they keep the original bean
            // objects rather than new ones.
            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).getName().contains(text.trim())) {
                    queryList.add(dbData.get(i));

                }
            }
        }
        if (residentsQueryAdapter == null) {
            residentsQueryAdapter = new ResidentsQueryAdapter(this, queryList);

        } else {
            residentsQueryAdapter.notifyDataSetChanged();
        }
    }

//	对SearchView实现接口所需要的方法
	@Override
	public void onRefreshAutoComplete(String text) {
		getAutoCompleteData(text);
	}

	@Override
	public void onSearch(String text) {
        getResultData(text);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The result adapter is attached only on the first search; later searches just refresh it.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(residentsQueryAdapter);
        } else {
            residentsQueryAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "完成搜素", Toast.LENGTH_SHORT).show();
    }
}
