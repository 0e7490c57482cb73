/*
 * Shows the personal profile screen. It titles the header and lists one profile entry from
 * DataServer in a vertical RecyclerView, with an inflated header row above that entry. Back-button
 * presses go to the host through SwichFragmentInterface. All list setup happens in setUpView, so
 * setUpData has nothing to do. The interface is cast from the context on the first back press and
 * reused afterwards.
 */
package com.jalnoria.propertyproject.ui.setting.PersonFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.SettingActivity;
import com.jalnoria.propertyproject.adapter.setting.PersonAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

public class PersonFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.head_back)
    ImageView backIv;

    @BindView(R.id.fragment_person_rv)
    RecyclerView mRecyclerView;

    private PersonAdapter personAdapter;

    /**
     * Null until the first back press fills it from the context.
     */
    private SwichFragmentInterface swichFragmentInterface;

    @Override
    protected void setUpView() {

        titleTv.setText("个人资料");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        personAdapter = new PersonAdapter();
        personAdapter.openLoadAnimation();

        mRecyclerView.setAdapter(personAdapter);

        // DataServer builds one entry from the five values. It is appended to an adapter already
        // attached to the list.
        personAdapter.addData(DataServer.getPersonData("张三","男","维修工","海角天涯项目处","13900000000"));

        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Index 0 puts this view first among the adapter's header views, so it is drawn above the
        // profile entry.
        personAdapter.addHeaderView(headerView, 0);
        mRecyclerView.setAdapter(personAdapter);

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Passes the RecyclerView's parent so the header's layout parameters are resolved.
     * attachToRoot is false, so the adapter places the view instead of that parent.
     */
    private View getHeaderView(int position, View.OnClickListener listener){

        View view = getLayoutInflater().inflate(R.layout.header_person, (ViewGroup) mRecyclerView.getParent(), false);
        view.setOnClickListener(listener);
        return view;

    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_person;
    }

    @OnClick({ R.id.head_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回

                if (swichFragmentInterface != null) {

                    swichFragmentInterface.setSelectedFragment(0, 0, null);

                } else {

                    // Requires the hosting context to be a SettingActivity; otherwise the cast
                    // throws ClassCastException.
                    swichFragmentInterface = (SettingActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }

                break;
        }
    }
}
