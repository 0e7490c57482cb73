/*
 * Shows the complaint-and-praise menu as a vertical list and opens the complaint screen when the
 * first row is tapped. onCreate inflates the layout and lets ButterKnife fill mRecyclerView.
 * initViewBind then attaches a LinearLayoutManager and the adapter, and registers this activity as
 * the adapter's item-click listener, so taps come back through onItemClick.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.complaint_praise.ComplaintPraiseAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.ui.complaint_praise.ComplaintActivity;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.FeedBackActivity;
import com.jalnoria.propertyproject.ui.work_order.MatterWorkOrderFragment;

public class ComplaintPraiseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_complaint_praise_rv)
    RecyclerView mRecyclerView;
    private ComplaintPraiseAdapter complaintPraiseAdapter;
    private FragmentManager fragmentManager;
    private MatterWorkOrderFragment matterWorkOrderFragment;
    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_ONE_ONE = 101;
    public static final int FRAGMENT_TWO = 2;

    private ComplaintActivity complaintActivity;
    private FeedBackActivity feedBackActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_praise);
        // Must follow setContentView: the ButterKnife binding looks its views up in the inflated
        // layout and throws if activity_complaint_praise_rv is not found there.
        ButterKnife.bind(this);

        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        setActivityTitle("投诉表扬");

        fragmentManager = getSupportFragmentManager();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        complaintPraiseAdapter = new ComplaintPraiseAdapter(2);
        complaintPraiseAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(complaintPraiseAdapter);
        // Row taps reach onItemClick with the tapped row's position.
        complaintPraiseAdapter.setOnItemClickListener(this);
    }

    private void initLisener() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only position 0 is handled; a tap on any other row falls through the switch and does
        // nothing.
        switch (position) {
            case 0:// 跳转投诉页面
                // No extras are passed to the complaint screen.
                startIntentActivity(ComplaintActivity.class,null);
                break;
        }

    }

}
