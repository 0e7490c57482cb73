/*
 * Entry screen that swaps the login and forgot-password fragments inside one container. onCreate
 * shows the login fragment through showFragment. setSelectedFragment, from SwichFragmentInterface,
 * switches between the fragments, and FRAGMENT_TWO leaves for HomeActivity. Back uses the same
 * two-press exit as the home screen.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.common.SDActivityManager;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.ui.login.ForgetPassFragment;
import com.jalnoria.propertyproject.ui.login.LoginFragment;
import com.jalnoria.propertyproject.util.BToast;

public class LoginActivity extends BaseActivity implements SwichFragmentInterface {


    /**
     * Target codes for showFragment: ONE is login, TWO opens the home screen and THREE is forgot
     * password. ZERO has no case, so passing it only hides both fragments.
     */
    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 2;
    public static final int FRAGMENT_THREE = 3;

    private FragmentManager fragmentManager;
    private LoginFragment loginFragment;
    private ForgetPassFragment forgetPassFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        fragmentManager = getSupportFragmentManager();
        showFragment(FRAGMENT_ONE, null);

    }

    private void initLisener() {


    }

    /**
     * Each call hides both fragments first, then adds the target on its first visit or shows the
     * existing instance, so at most one is visible afterwards.
     */
    public void showFragment(int to, Bundle bundle) {
        //1.根据传递过来的指定判断，切换到哪个Fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //2.隐藏所有的fragment
        hideFragments(transaction);
        //3.分别判断Fragment是否已经被加载，存在即使用，不存在即新建，并添加
        switch (to) {
            case FRAGMENT_ONE:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                    transaction.add(R.id.activity_login_fl, loginFragment);
                } else {
                    transaction.show(loginFragment);
                }
                break;
            case FRAGMENT_TWO:
                //此处跳转到主页
                startIntentActivity(HomeActivity.class, null);
                this.finish();
                break;
            case FRAGMENT_THREE:
                if (forgetPassFragment == null) {
                    forgetPassFragment = new ForgetPassFragment();
                    transaction.add(R.id.activity_login_fl, forgetPassFragment);
                } else {
                    transaction.show(forgetPassFragment);
                }
                break;

        }
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // as a plain commit would.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setSelectedFragment(int from, int to, Bundle bundle) {
        // Forwards its from argument as showFragment's target, together with the bundle.
        showFragment(from, bundle);
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
        if (forgetPassFragment != null) {
            transaction.hide(forgetPassFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same rule as HomeActivity.exitApp: a second Back press within 1200 ms of the last one
     * finishes every tracked activity and ends the process.
     */
    public void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - mExitTime) > 1200) {
            BToast.showText(this, "再按一次退出应用");
        } else {
            SDActivityManager.getInstance().finishAllActivity();
            System.exit(0);
        }
        mExitTime = System.currentTimeMillis();
    }


}
