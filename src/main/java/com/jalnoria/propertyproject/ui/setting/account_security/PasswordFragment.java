/*
 * Shows the change-password screen. It titles the header, fills a vertical list with one entry
 * DataServer builds from three labels, and sends back presses to the host through
 * SwichFragmentInterface. Back asks the host for 2, not the 0 the profile and account screens
 * send, with 0 and null as the other arguments. The interface is cast from the context on the
 * first back press and kept.
 */
package com.jalnoria.propertyproject.ui.setting.account_security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.SettingActivity;
import com.jalnoria.propertyproject.adapter.setting.PasswordAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

public class PasswordFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.head_back)
    ImageView backIv;

    @BindView(R.id.fragment_password_rv)
    RecyclerView mRecyclerView;

    private PasswordAdapter passwordAdapter;

    /**
     * Null until the first back press, then reused for later presses.
     */
    private SwichFragmentInterface swichFragmentInterface;

    @Override
    protected void setUpView() {

        titleTv.setText("修改密码");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        passwordAdapter = new PasswordAdapter();
        passwordAdapter.openLoadAnimation();

        mRecyclerView.setAdapter(passwordAdapter);

        // The entry is appended to an adapter already attached to the list.
        passwordAdapter.addData(DataServer.getPasswordData("原密码","新密码","确认密码"));

        passwordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mRecyclerView.setAdapter(passwordAdapter);

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_password;
    }

    @OnClick({ R.id.head_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回

                if (swichFragmentInterface != null) {

                    // Sends 2, unlike the 0 sent by the profile and account screens' back
                    // handlers.
                    swichFragmentInterface.setSelectedFragment(2, 0, null);

                } else {

                    // Requires a SettingActivity as the hosting context, or the cast throws
                    // ClassCastException.
                    swichFragmentInterface = (SettingActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(2, 0, null);
                }

                break;
        }
    }

}
