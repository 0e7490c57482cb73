/*
 * Shows a visitor registration screen: a titled header, a vertical list driven by RegisterAdapter
 * with a header layout above the rows and a footer layout below them, and a back button. setUpView
 * creates the adapter and wires it to the list. setUpData then adds rows built by DataServer, so
 * it relies on setUpView having run first. A back click asks the hosting activity to switch
 * fragments.
 */
package com.jalnoria.propertyproject.ui.visitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.VisitorRegisterActivity;
import com.jalnoria.propertyproject.adapter.visitor.RegisterAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

public class VisitorRegisterFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;

    @BindView(R.id.fragment_visitor_register_rv)
    RecyclerView mRecyclerView;

    /**
     * Filled lazily on the first back click from the host context, then reused on later clicks.
     */
    private SwichFragmentInterface swichFragmentInterface;

    private RegisterAdapter registerAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_visitor_register;
    }

    @Override
    protected void setUpView() {
        titleTv.setText("访客登记");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));

        // The adapter must exist before the header and footer are attached to it below.
        initAdapter();

        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View footerView = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The header and footer are managed by the adapter, which places them before the first
        // data row and after the last one.
        registerAdapter.addHeaderView(headerView);
        registerAdapter.addFooterView(footerView);

        mRecyclerView.setAdapter(registerAdapter);
    }

    private View getHeaderView(final int position, final View.OnClickListener listener) {
        // Passing the RecyclerView's parent with attachToRoot false lets the root layout
        // parameters resolve without adding the view anywhere; the adapter attaches it later.
        View view = getLayoutInflater().inflate(R.layout.header_visitor_register, (ViewGroup) mRecyclerView.getParent(), false);
        view.setOnClickListener(listener);
        return view;
    }

    private View getFooterView(final int position, final View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.footer_visitor_register, (ViewGroup) mRecyclerView.getParent(), false);
        view.setOnClickListener(listener);
        return view;
    }

    private void initAdapter() {
        registerAdapter = new RegisterAdapter();
        // Makes list rows animate as they come into view.
        registerAdapter.openLoadAnimation();
        registerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void setUpData() {
        // registerAdapter is created in setUpView, so this throws a NullPointerException if it
        // runs before setUpView.
        registerAdapter.addData(DataServer.getVisitorRegisterData("请输入姓名",
                "请输入手机", "请输入车牌号", "男", "1", "请选择"));

    }

    @OnClick(R.id.head_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                if (swichFragmentInterface != null) {
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                } else {
                    // The cast requires the host context to be a VisitorRegisterActivity; any
                    // other host throws ClassCastException on the first click.
                    swichFragmentInterface = (VisitorRegisterActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }
                break;

        }
    }
}
