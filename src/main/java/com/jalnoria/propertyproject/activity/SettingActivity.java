/*
 * Shows the settings list with a logout footer and swaps fragments into one container. Tapping row
 * 0, 1 or 2 calls showFragment with id position+1 and type position, while row 3 is ignored.
 * setSelectedFragment lets fragments request a switch the same way, including id 203 for the
 * password fragment. showFragment hides every fragment created so far, then shows or creates the
 * chosen one and commits.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.setting.SettingAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.ui.setting.PersonFragment.PersonFragment;
import com.jalnoria.propertyproject.ui.setting.account_security.AccountFragment;
import com.jalnoria.propertyproject.ui.setting.account_security.PasswordFragment;
import com.jalnoria.propertyproject.util.SPUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements SwichFragmentInterface {
	public static final int FRAGMENT_ZERO = 0;
	public static final int FRAGMENT_ONE = 1;
	public static final int FRAGMENT_TWO = 2;
	public static final int FRAGMENT_THREE = 3;
	/**
	 * Reachable only through setSelectedFragment, since a row tap yields ids 1 to 3.
	 */
	public static final int FRAGMENT_ACUUOUNT_THREE = 203;
	private PersonFragment personFragment;
	private AccountFragment accountFragment;
	private PasswordFragment passwordFragment;

	//				Fragmentmanager
	private FragmentManager fragmentManager;

	@BindView(R.id.activity_setting_rv)
	RecyclerView mRecyclerView;

	private SettingAdapter settingAdapter;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		registerBack();
		initViewBind();
		initLisener();
	}

	private void initViewBind() {
		setActivityTitle("设置");
		fragmentManager = getSupportFragmentManager();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		settingAdapter = new SettingAdapter(3);
		settingAdapter.openLoadAnimation();
		mRecyclerView.setAdapter(settingAdapter);
		settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Example: row 1 gives showFragment(2, 1, null), which shows AccountFragment with
				// type 1. Row 2 gives id 3, which has no case, so that call only hides the
				// fragments.
				if(position != 3){
					showFragment(position+1,position,null);
				}
			}
		});
		// The footer's own click listener is empty; logout is handled by the text view inside it.
		View footerView = getFooterView(FRAGMENT_ZERO, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Index 0 places it first among the adapter's footers.
		settingAdapter.addFooterView(footerView, 0);
		mRecyclerView.setAdapter(settingAdapter);
	}

	private View getFooterView(int type, View.OnClickListener listener) {
		// Inflated against the RecyclerView's parent to get layout parameters, but not attached,
		// because the adapter adds it.
		View view = getLayoutInflater().inflate(R.layout.footer_setting, (ViewGroup) mRecyclerView.getParent(), false);
		TextView settingTv = (TextView)view.findViewById(R.id.footer_setting_tv);
		settingTv.setText("退出");
		settingTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SPUtils is cleared before LoginActivity opens. This activity is finished, so
				// going back does not return to settings.
				SPUtils.clear(SettingActivity.this);
//				退出登录界面
				finish();
				startIntentActivity(LoginActivity.class,null);
			}
		});
		view.setOnClickListener(listener);
		return view;
	}

	/**
	 * 	显示fragment
	 * @param fragmentszie  默认需要加载的fragment
	 */
	public void showFragment(int fragmentszie, int type, Bundle bundle) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", type);
		Log.i("testOne", type + "");
		switch (fragmentszie) {
			case FRAGMENT_ONE:
				// An existing fragment is reused and only gets a fresh type argument. Otherwise it
				// is created and added to activity_setting_fl once.
				if (null != personFragment) {
					transaction.show(personFragment);
					personFragment.setArguments(bundle1);
				} else {
					personFragment = new PersonFragment();
					transaction.add(R.id.activity_setting_fl, personFragment);
					personFragment.setArguments(bundle1);
				}
				break;
			case FRAGMENT_TWO:
				if (null != accountFragment) {
					transaction.show(accountFragment);
					accountFragment.setArguments(bundle1);
				} else {
					accountFragment = new AccountFragment();
					transaction.add(R.id.activity_setting_fl, accountFragment);
					accountFragment.setArguments(bundle1);
				}
				break;
			case FRAGMENT_ACUUOUNT_THREE:
				if (null != passwordFragment) {
					transaction.show(passwordFragment);
					passwordFragment.setArguments(bundle1);
				} else {
					passwordFragment = new PasswordFragment();
					transaction.add(R.id.activity_setting_fl, passwordFragment);
					passwordFragment.setArguments(bundle1);
				}

				break;
			default:
				break;
		}
		// Committed even if the activity state has already been saved.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Every fragment created so far is hidden, so only the one shown next is visible.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (null != personFragment) {
			transaction.hide(personFragment);
		}
		if (null != accountFragment) {
			transaction.hide(accountFragment);
		}
		if (null != passwordFragment) {
			transaction.hide(passwordFragment);
		}

	}
	//	碎片交互
	@Override
	public void setSelectedFragment(int fragmentSelected, int type, Bundle data) {
//		将Fragemnt ,和type,传递到显示方法中去
		showFragment(fragmentSelected,type,data);
	}

	private void initLisener() {
	}
}
