/*
 * Shows the forgot-password page with a header title and a back button. The back button asks the
 * hosting activity, through SwichFragmentInterface, to select fragment index 0.
 */
package com.jalnoria.propertyproject.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.LoginActivity;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;

public class ForgetPassFragment extends BaseFragment {
    @BindView(R.id.head_back)
    ImageView backIv;
    @BindView(R.id.head_text)
    TextView titleTv;
    private SwichFragmentInterface swichFragmentInterface;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_forget_pass;
    }

    @Override
    protected void setUpView() {
        titleTv.setText("忘记密码");

    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // The interface is looked up lazily. On the first tap the field is null, so the
                // host context is cast to LoginActivity and cached, and later taps reuse it. The
                // cast throws ClassCastException if the fragment sits in any other activity.
                if (swichFragmentInterface != null) {
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                } else {
                    swichFragmentInterface = (LoginActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }
                break;

        }
    }

}
