/*
 * Shows the account and security screen. It titles the header, attaches an AccountAdapter to a
 * vertical list, and turns each row tap or back press into a call on SwichFragmentInterface. A tap
 * on any row asks the host for 203 and the back button asks for 0, both with 0 and null as the
 * other arguments. The interface is cast from the context on whichever of these events comes
 * first, then cached.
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
import com.jalnoria.propertyproject.adapter.setting.AccountAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

public class AccountFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.head_back)
    ImageView backIv;

    @BindView(R.id.fragment_account_rv)
    RecyclerView mRecyclerView;

    private AccountAdapter accountAdapter;

    /**
     * Shared by the row listener and the back handler; whichever runs first fills it.
     */
    private SwichFragmentInterface swichFragmentInterface;

    @Override
    protected void setUpView() {

        titleTv.setText("账户与安全");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        accountAdapter = new AccountAdapter(1);
        accountAdapter.openLoadAnimation();

        mRecyclerView.setAdapter(accountAdapter);

        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped position is not read, so every row sends the same request.
                if (swichFragmentInterface != null) {

                    swichFragmentInterface.setSelectedFragment(203, 0, null);

                } else {

                    // The hosting context must be a SettingActivity, or the cast throws
                    // ClassCastException.
                    swichFragmentInterface = (SettingActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(203, 0, null);
                }
            }
        });

        mRecyclerView.setAdapter(accountAdapter);

    }

    @Override
    protected void setUpData() {



    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_account;
    }

    @OnClick({ R.id.head_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回

                if (swichFragmentInterface != null) {

                    // The back button sends 0, while a row tap sends 203.
                    swichFragmentInterface.setSelectedFragment(0, 0, null);

                } else {

                    swichFragmentInterface = (SettingActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }

                break;
        }
    }

}
