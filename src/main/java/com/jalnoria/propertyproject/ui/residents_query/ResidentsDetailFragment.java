/*
 * Shows a resident detail screen. It sets the header title, fills a vertical list with a single
 * entry from DataServer, and sends back-button presses to the hosting activity through
 * SwichFragmentInterface. setUpData relies on setUpView having run first, because the adapter it
 * fills is created there. The interface is resolved from the context on the first back press and
 * reused afterwards.
 */
package com.jalnoria.propertyproject.ui.residents_query;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;
import com.jalnoria.propertyproject.adapter.residents_query.ResidentsDetailAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

public class ResidentsDetailFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;

    @BindView(R.id.fragment_residents_details_rv)
    RecyclerView mRecyclerView;

    /**
     * Null until the first back press, when it is cast from the fragment's context and kept for
     * later presses.
     */
    private SwichFragmentInterface swichFragmentInterface;

    private ResidentsDetailAdapter residentsDetailAdapter;

    @Override
    protected void setUpView() {

        titleTv.setText("住户详情");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The adapter is built here, before setAdapter below, so the list is never given a null
        // adapter.
        initAdapter();

        mRecyclerView.setAdapter(residentsDetailAdapter);

    }

    private void initAdapter(){

        residentsDetailAdapter = new ResidentsDetailAdapter();
        residentsDetailAdapter.openLoadAnimation();

        residentsDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void setUpData() {

        // Appends the entry DataServer builds from these three values. It fails if setUpView has
        // not yet created the adapter.
        residentsDetailAdapter.addData(DataServer.getResidentsData("户主","暂无","2017/01/01"));

    }

    @Override
    protected int setLayoutResourceID() {

        return R.layout.fragment_residents_detail;

    }

    @OnClick({ R.id.head_back })
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.head_back://返回

                if (swichFragmentInterface != null) {

                    // Passes 0, 0 and null to the host, which decides which fragment to show.
                    swichFragmentInterface.setSelectedFragment(0, 0, null);

                } else {

                    // The hosting context must be a ResidentsQueryActivity; any other context
                    // makes this cast throw ClassCastException.
                    swichFragmentInterface = (ResidentsQueryActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }

                break;

        }

    }

}
