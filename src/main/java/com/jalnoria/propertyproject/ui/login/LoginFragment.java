/*
 * Runs the login form: phone and password fields, a toggle that shows or hides the password, a
 * login button and a privacy link. Typing in either field paints the button blue when both trimmed
 * texts are non-empty and gray otherwise, while the button stays enabled. The fragment is
 * LoginPresenter's ILoginView: it supplies the trimmed credentials through getUserName and
 * getPassword and receives toOtherActivity. toOtherActivity saves the login string under the key
 * "login" and has the host select fragment index 2.
 */
package com.jalnoria.propertyproject.ui.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.LoginActivity;
import com.jalnoria.propertyproject.activity.WebPayActivity;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.presenter.LoginPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.LoginUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import net.qiujuer.genius.widget.GeniusEditText;

public class LoginFragment extends BaseFragment implements IView.ILoginView, TextWatcher {

    protected SwichFragmentInterface swichFragmentInterface;
    @BindView(R.id.fragment_login_phone_edt)
    GeniusEditText phoneEt;

    @BindView(R.id.fragment_login_pass_edt)
    GeniusEditText passEt;

    @BindView(R.id.fragment_login_phone_hint)
    TextView phone_hint_tv;

    @BindView(R.id.fragment_login_pass_hint)
    TextView pass_hint_tv;

    @BindView(R.id.fragment_login_phone_look)
    ImageView phoneIv;

    @BindView(R.id.fragment_login_pass_look)
    ImageView passIv;

    @BindView(R.id.fragment_login_phone_edt_bg)
    View view;
    @BindView(R.id.fragment_login_pass_edt_bg)
    View view2;

    @BindView(R.id.fragment_login_bt)
    Button goBt;
    private LoginUtils loginUtils;
    private boolean mIsPasswordRight = false;
    private boolean mIsPhoneRight = false;
    private boolean mIsPasswordLook = false;
    private LoginPresenter loginPresenter;

    /**
     * The presenter is built in the constructor with this fragment as its view, so it exists
     * before any click can reach onClick.
     */
    public LoginFragment(){
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void setUpView() {
        // The button starts enabled; the text watcher below changes only its background, never its
        // enabled state.
        goBt.setEnabled(true);
        // Both fields share this fragment as their TextWatcher, so onTextChanged checks both texts
        // whichever one changed.
        passEt.addTextChangedListener(this);
        phoneEt.addTextChangedListener(this);
    }

    @Override
    protected void setUpData() {

    }


    private void isLogin() {
        if (mIsPasswordRight && mIsPhoneRight) {
            goBt.setEnabled(true);
            goBt.setBackgroundResource(R.drawable.blue_bg_8dp);
        } else {
            goBt.setEnabled(false);
            goBt.setBackgroundResource(R.drawable.gray_bg_8dp);
        }
    }

    @OnClick({R.id.fragment_login_pass_look, R.id.fragment_login_bt, R.id.fragment_login_privacy_statement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_login_pass_look:
                // mIsPasswordLook records whether the password is currently visible. If it is, the
                // field goes back to masked password input; if not, it takes the visible-password
                // variation. The flag flips after the branch.
                if (mIsPasswordLook) {
                    passEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passIv.setImageResource(R.mipmap.eyes_normal);
                } else {
                    passEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passIv.setImageResource(R.mipmap.eye_pressed);
                }
                // Puts the cursor after the last character once the input type has changed, for
                // example at index 6 for a six-character password.
                passEt.setSelection(passEt.getText().length());
                mIsPasswordLook = !mIsPasswordLook;
                break;
            case R.id.fragment_login_forget_tv://忘记密码
                if (swichFragmentInterface != null) {
                    swichFragmentInterface.setSelectedFragment(3, 0, null);
                } else {
                    swichFragmentInterface = (LoginActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(3, 0, null);
                }
                break;
            case R.id.fragment_login_bt:
                // Hands control to the presenter; the credentials it needs are exposed through
                // getUserName and getPassword.
                loginPresenter.login();
                break;

            case R.id.fragment_login_privacy_statement:
                ((LoginActivity) getMContext()).startIntentActivity(WebPayActivity.class, null);
                break;



        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty: "  " trims to length 0, so the button stays gray.
        if (phoneEt.getText().toString().trim().length() > 0 && passEt.getText().toString().trim().length() > 0) {
            goBt.setBackgroundResource(R.drawable.blue_bg_8dp);
        } else {
            goBt.setBackgroundResource(R.drawable.gray_bg_8dp);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,  int after) { }

    @Override
    public void afterTextChanged(Editable s) {  }

    @Override
    public String getUserName() {
        // Trimmed, so leading or trailing spaces never reach the presenter.
        return phoneEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passEt.getText().toString().trim();
    }

    @Override
    public void showToast(String errorMessage) {
        BToast.showText(getMContext(), errorMessage);
    }

    @Override
    public void toOtherActivity(String loginMess) {
        // Stores the string under "login", the same key InspectionReportActivity reads to recover
        // the token and user id.
        SPUtils.put(getMContext(), "login", loginMess);
        // Casts the host context directly, replacing any interface cached earlier.
        swichFragmentInterface = (SwichFragmentInterface) getMContext();
        swichFragmentInterface.setSelectedFragment(2, 0, null);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

}
