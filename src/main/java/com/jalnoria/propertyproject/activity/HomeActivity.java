/*
 * Main screen with three bottom tabs sharing one fragment container. onCreate binds views, adds
 * the home fragment with its tab highlighted, and registers this class as the click listener of
 * the three tab layouts. Each click builds one transaction: it resets all icons and labels,
 * highlights the chosen tab, hides every existing tab fragment, and shows the chosen fragment, or
 * creates and adds it on first use. Back presses go through exitApp, which needs two presses close
 * together to leave the app.
 */
package com.jalnoria.propertyproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.common.SDActivityManager;
import com.jalnoria.propertyproject.ui.home.HomeFragment;
import com.jalnoria.propertyproject.ui.home.MyFragment;
import com.jalnoria.propertyproject.ui.home.ServiceFragment;
import com.jalnoria.propertyproject.util.BToast;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.home_tab_life)
    RelativeLayout tabOne;
    @BindView(R.id.home_tab_service)
    RelativeLayout tabTwo;
    @BindView(R.id.home_tab_my_rl)
    RelativeLayout tabThree;
    @BindView(R.id.home_tab_life_iv)
    ImageView tabIv1;
    @BindView(R.id.home_tab_life_tv)
    TextView tabTv1;
    @BindView(R.id.home_tab_service_iv)
    ImageView tabIv2;
    @BindView(R.id.home_tab_service_tv)
    TextView tabTv2;
    @BindView(R.id.home_tab_my_iv)
    ImageView tabIv3;
    @BindView(R.id.home_tab_my_tv)
    TextView tabTv3;

    /**
     * Each tab's fragment is created at most once and then reused by hide/show, so its state
     * survives tab switches.
     */
    private HomeFragment homeFragment;
    private ServiceFragment serviceFragment;
    private MyFragment myFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No saved fragments are restored: initViewBind adds the home tab afresh.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initViewBind();
        initLisener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViewBind already assigns the manager during onCreate, so this only fills it if it is
        // still null.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
    }

    private void initLisener() {
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);
    }

    private void initViewBind() {
        tabIv1.setImageResource(R.mipmap.home_pressed);
        tabTv1.setTextColor(getResources().getColor(R.color.theme_color));
        // The home fragment is added here without a tag; because the field is now set, later
        // clicks on the first tab take the show branch, not the tagged add.
        homeFragment = new HomeFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.home_replace_frameLayout, homeFragment).show(homeFragment).commit();
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void onClick(View view) {
        // All hide, show and add steps for one click go into this single transaction and take
        // effect together at commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.home_tab_life:
                // restoreNormal runs first so the previously selected tab loses its highlight
                // before the new one is set.
                restoreNormal();
                tabIv1.setImageResource(R.mipmap.home_pressed);
                tabTv1.setTextColor(getResources().getColor(R.color.theme_color));
                hideFragments(transaction);
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.home_replace_frameLayout, homeFragment,"homeOne").show(homeFragment);
                }
                break;
            case R.id.home_tab_service:
                restoreNormal();
                tabIv2.setImageResource(R.mipmap.data_pressed);
                tabTv2.setTextColor(getResources().getColor(R.color.theme_color));
                // Example: the first tap here hides the home fragment, creates ServiceFragment and
                // adds it under tag "homeTwo"; a later tap on the first tab hides it again and
                // shows the home fragment.
                hideFragments(transaction);
                if (serviceFragment != null) {
                    transaction.show(serviceFragment);
                } else {
                    serviceFragment = new ServiceFragment();
                    transaction.add(R.id.home_replace_frameLayout, serviceFragment,"homeTwo").show(serviceFragment);
                }
                break;
            case R.id.home_tab_my_rl:
                restoreNormal();
                tabIv3.setImageResource(R.mipmap.my_pressed);
                tabTv3.setTextColor(getResources().getColor(R.color.theme_color));
                hideFragments(transaction);
                if (myFragment != null) {
                    transaction.show(myFragment);
                } else {
                    myFragment = new MyFragment();
                    transaction.add(R.id.home_replace_frameLayout, myFragment,"homeThree").show(myFragment);
                }
                break;
            default:
                break;
        }
        // Commit runs for every click, including ids that fall to default, where the transaction
        // is empty.
        transaction.commit();
    }

    /**
     * Null checks skip tabs that have not been opened yet.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (serviceFragment != null) {
            transaction.hide(serviceFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * 重置所有文本的选中状态
     */
    private void restoreNormal() {
        tabIv1.setImageResource(R.mipmap.home_normal);
        tabIv2.setImageResource(R.mipmap.data_normal);
        tabIv3.setImageResource(R.mipmap.my_normal);
        tabTv1.setTextColor(getResources().getColor(R.color.tabcolor_normal));
        tabTv2.setTextColor(getResources().getColor(R.color.tabcolor_normal));
        tabTv3.setTextColor(getResources().getColor(R.color.tabcolor_normal));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is consumed by the two-press exit; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * mExitTime starts at 0, so the first Back press is always more than 1200 ms after it and only
     * shows the hint. Example: presses at t and t+800 ms exit, while presses at t and t+1500 ms
     * show the hint twice. mExitTime is updated on every press, so the window restarts each time.
     */
    public void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - mExitTime) > 1200) {
            BToast.showText(this, "再按一次退出应用");
        } else {
            // Every tracked activity is finished before the process is ended.
            SDActivityManager.getInstance().finishAllActivity();
            System.exit(0);
        }
        mExitTime = System.currentTimeMillis();
    }
}
