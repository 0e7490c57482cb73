/*
 * Runs the work order screen: a list of work order kinds whose taps either open another screen or
 * put a fragment into the activity_work_order_manage_fl container. showFragment is the one switch
 * for this, and list taps, setSelectedFragment and the back key all go through it. It hides the
 * kept fragments, swaps in a new instance for the chosen code and records that instance in
 * fragment. The back key then steps back through fragment: from a detail to its list, from a list
 * to no fragment, and from no fragment to finishing the activity.
 */
package com.jalnoria.propertyproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.WorkOrderAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.ui.work_order.MatterWorkOrderFragment;
import com.jalnoria.propertyproject.ui.work_order.ProtectWorkOrderFragment;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.ui.work_order.detail.MatterDetailFragment;
import com.jalnoria.propertyproject.ui.work_order.detail.ProtectDetailFragment;

/**
 * 工单模块
 */
public class WorkOrderManageActivity extends BaseActivity implements SwichFragmentInterface, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_work_order_manage_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.head_text)
    TextView titleTv;

    private WorkOrderAdapter workOrderAdapter;


    /**
     * Codes for showFragment; list taps produce 1 to 3. 201 and 301 are the detail views of lists
     * 2 and 3, as the back key handling shows, while 101 only hides fragments.
     */
    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 2;
    public static final int FRAGMENT_THREE = 3;
    public static final int FRAGMENT_ONE_ONE = 101;
    public static final int FRAGMENT_TWO_ONE = 201;
    public static final int FRAGMENT_THREE_ONE = 301;

    private FragmentManager fragmentManager;
    private MatterWorkOrderFragment matterWorkOrderFragment;
    private ProtectWorkOrderFragment protectWorkOrderFragment;
    /**
     * The fragment shown last, or null when none is shown; onKeyDown branches on its type.
     * FRAGMENT_ONE and FRAGMENT_ONE_ONE leave it unchanged.
     */
    Fragment fragment;

    private ProtectDetailFragment protectDetailFragment;
    private MatterDetailFragment matterDetailFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_manage);
        // The content view must be set before ButterKnife.bind, because bind looks the bound views
        // up inside it.
        ButterKnife.bind(this);

        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        titleTv.setText("工单管理");
        fragmentManager = getSupportFragmentManager();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        workOrderAdapter = new WorkOrderAdapter(3);
        workOrderAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(workOrderAdapter);
        workOrderAdapter.setOnItemClickListener(this);

    }

    private void initLisener() {

    }

    /**
     * Fragment状态切换显示
     * <p>
     * 传入flag---状态标识
     */
    public void showFragment(int selectFragmentId, int fromCode, Bundle bundle) {
        // Every call commits a transaction, even for codes that add nothing, so every kept
        // fragment is hidden before a new one is shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        // A code with no case falls through with fragment unchanged, leaving only hidden fragments
        // in the container.
        switch (selectFragmentId) {
            case FRAGMENT_ZERO:
                // Every fragment ends up hidden and fragment becomes null, so the next back press
                // finishes the activity.
                fragment = null;
                break;
            case FRAGMENT_ONE:
                // Repair orders open through startIntentActivity instead of the container, so
                // fragment keeps its previous value.
                startIntentActivity(RepairWorkOrderFragment.class, null);
                break;
            case FRAGMENT_TWO:
                // Each visit builds a new instance, which replace swaps into the container; the
                // field holds it so that hideFragments can reach it later.
                matterWorkOrderFragment = new MatterWorkOrderFragment();
                fragment = matterWorkOrderFragment;
                transaction.replace(R.id.activity_work_order_manage_fl, matterWorkOrderFragment);
                break;
            case FRAGMENT_THREE:
                protectWorkOrderFragment = new ProtectWorkOrderFragment();
                fragment = protectWorkOrderFragment;
                transaction.replace(R.id.activity_work_order_manage_fl, protectWorkOrderFragment);
                break;
            case FRAGMENT_ONE_ONE:
                break;
            case FRAGMENT_TWO_ONE:
                matterDetailFragment = new MatterDetailFragment();
                fragment = matterDetailFragment;
                transaction.replace(R.id.activity_work_order_manage_fl, matterDetailFragment);
                break;
            case FRAGMENT_THREE_ONE:
                protectDetailFragment = new ProtectDetailFragment();
                fragment = protectDetailFragment;
                transaction.replace(R.id.activity_work_order_manage_fl, protectDetailFragment);
                break;
        }
        // commitAllowingStateLoss does not throw when called after the activity's state has been
        // saved, but the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有图层
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only instances that showFragment created are hidden; a null field means that kind was
        // never shown.
        if (matterWorkOrderFragment != null) {
            transaction.hide(matterWorkOrderFragment);
        }
        if (protectWorkOrderFragment != null) {
            transaction.hide(protectWorkOrderFragment);
        }

        if (matterDetailFragment != null) {
            transaction.hide(matterDetailFragment);
        }
        if (protectDetailFragment != null) {
            transaction.hide(protectDetailFragment);
        }
    }


    @Override
    public void setSelectedFragment(int flag, int fromCode, Bundle bundle) {
        showFragment(flag, fromCode, bundle);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row 0 maps to FRAGMENT_ONE, row 1 to FRAGMENT_TWO and row 2 to FRAGMENT_THREE; any later
        // row gives a code with no case.
        showFragment(position + 1, 0, null);
    }


    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // fragment is only ever null or one of the four types below, so every back press is
        // handled here and super is reached only for other keys. Example: from
        // MatterDetailFragment, the first back shows a new MatterWorkOrderFragment, the second
        // clears it and the third finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment instanceof MatterDetailFragment) {
                showFragment(FRAGMENT_TWO, 0, null);
                return true;
            } else if (fragment instanceof ProtectDetailFragment) {
                showFragment(FRAGMENT_THREE, 0, null);
                return true;
            } else if (fragment instanceof MatterWorkOrderFragment) {
                showFragment(FRAGMENT_ZERO, 0, null);
                return true;
            } else if (fragment instanceof ProtectWorkOrderFragment) {
                showFragment(FRAGMENT_ZERO, 0, null);
                return true;
            } else if (fragment == null) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
