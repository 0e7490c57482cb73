/*
 * An activity screen that lists repair work orders in four swipeable tabs: pending, in progress,
 * completed and cancelled. onCreate binds the views and sets the title, then calls refresh(0).
 * refresh builds one page fragment per tab, passes this screen to each one as its
 * ToActivityListener, and installs them in the ViewPager. It then calls initIndicator, which
 * builds the tab strip from mDataList. Pages report their counts back through toActivity, which
 * rewrites one tab label and redraws the strip. onActivityResult can jump to another tab
 * afterwards.
 */
package com.jalnoria.propertyproject.ui.work_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.TicketPagerAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.interface_.ToActivityListener;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairOrderFourFragment;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairOrderOneFragment;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairOrderThreeFragment;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairOrderTwoFragment;
import com.jalnoria.propertyproject.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 维修单fragment模块
 */

public class RepairWorkOrderFragment extends BaseActivity implements ToActivityListener {

    /**
     * Fixed tab labels in page order; index i here matches the pager position and the i passed to
     * toActivity.
     */
    private static final String[] CHANNELS = new String[]{"待处理", "处理中", "已完成", "已取消"};
    /**
     * A per-instance copy of CHANNELS. So set() in toActivity changes only this screen's labels,
     * and later instances of this screen start from the plain titles.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(CHANNELS));
    private TicketPagerAdapter pagerAdapter;
    private com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment.LoadInterface loadInterface;
    /**
     * Stays null until initIndicator runs inside refresh. toActivity calls it without a check, so
     * count callbacks must arrive after refresh; onActivityResult checks it first.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * These four fields are filled by ButterKnife.bind(this) in onCreate, which looks each id up
     * in the window's decor view and throws if one is missing.
     */
    @BindView(R.id.fragment_repair_work_order_magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.fragment_repair_work_order_vp)
    ViewPager mViewPager;

    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.head_back)
    ImageView backIv;

    /** 待处理 */
    RepairOrderOneFragment fragment0;
    /** 处理中 */
    RepairOrderTwoFragment fragment1;
    /** 已完成 */
    RepairOrderThreeFragment fragment2;
    /** 已取消 */
    RepairOrderFourFragment fragment3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the views exist, and bind must come
        // before initViewBind because refresh uses mViewPager and mIndicator.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_repair_work_order);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }


    private void initViewBind() {
        setActivityTitle("报修工单");
        // Opens on the first tab, the pending orders.
        refresh(0);
    }

    private void initLisener() {
    }

    private void initIndicator() {

        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, so there are four tabs, one per page in
                // refresh.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ColorTransitionPagerTitleView blends from the normal to the selected colour as
                // the pager scrolls toward its page.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.location_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                // Tapping a title moves the pager; the indicator then follows through the binding
                // made at the end of this method.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // The underline is as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between titles, inset 15dp at top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline and the title colours.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Filled by isLogin from the stored login record.
     */
    String token;
    String userId;
    String userName;

    /**
     * Reads the "login" preference with default "0". "0" means no stored login and returns 0.
     * Otherwise the JSON is parsed into LoginBean.ResultBean, the token, user id and user name are
     * cached in the fields above, and 1 is returned.
     */
    private Integer isLogin(int userId) {
        String userJson = (String) SPUtils.get(this, "login", "0");
        if (!userJson.equals("0")) {
            LoginBean.ResultBean loginbean = new Gson().fromJson(userJson, LoginBean.ResultBean.class);

            token = loginbean.getToken();
            // The int parameter shares the name userId, so this. is needed to reach the String
            // field.
            this.userId = loginbean.getUserInfo().getId();

            userName = loginbean.getUserInfo().getUsername();
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * 刷新上边状态的工单数量
     */
    @Override
    public void toActivity(int i, int number) {
        // i picks the tab (0 to 3). A positive number appends it in brackets, e.g. toActivity(1,
        // 5) makes tab 1 read "处理中(5)". Zero or a negative number restores the plain label. An i
        // outside 0 to 3 changes no label, but the strip is still redrawn.
        if (i == 0) {
            if (number > 0) {
                mDataList.set(0, "待处理(" + number + ")");
            } else {
                mDataList.set(0, "待处理");
            }
        } else if (i == 1) {
            if (number > 0) {
                mDataList.set(1, "处理中(" + number + ")");
            } else {
                mDataList.set(1, "处理中");
            }
        } else if (i == 2) {
            if (number > 0) {
                mDataList.set(2, "已完成(" + number + ")");
            } else {
                mDataList.set(2, "已完成");
            }
        } else if (i == 3) {
            if (number > 0) {
                mDataList.set(3, "已取消(" + number + ")");
            } else {
                mDataList.set(3, "已取消");
            }
        }
        // Rebuilds the title views from mDataList so the new label shows.
        commonNavigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Creates four new page fragments on each call, each holding this screen as its count
     * listener. id is the page shown first.
     */
    private void refresh(int id) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragment0 = new RepairOrderOneFragment(this);
        fragment1 = new RepairOrderTwoFragment(this);
        fragment2 = new RepairOrderThreeFragment(this);
        fragment3 = new RepairOrderFourFragment(this);
        fragmentList.add(fragment0);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        pagerAdapter = new TicketPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of at least 3 keeps all four pages alive while swiping, so each page keeps its
        // loaded state and count.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(pagerAdapter);
        // This listener does nothing. Page changes reach the tab strip through
        // ViewPagerHelper.bind in initIndicator.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(id);
        // Built only after the pager has its adapter, because ViewPagerHelper.bind attaches to
        // that pager.
        initIndicator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only once refresh has created the pager and the
        // strip adapter.
        if (resultCode == Activity.RESULT_OK) {
            if (mViewPager!=null&&commonNavigatorAdapter!=null){
                switch (requestCode) {
                    case 1001:
                        // Bundle.getInt returns 0 when "fragment" is absent, so a missing extra
                        // selects the first tab. Values other than 0 to 3 change nothing.
                        int getSelectedFragment = data.getExtras().getInt("fragment");
                        switch (getSelectedFragment) {
                            case 0:
                                mViewPager.setCurrentItem(0);
                                commonNavigatorAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                mViewPager.setCurrentItem(1);
                                commonNavigatorAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                mViewPager.setCurrentItem(2);
                                commonNavigatorAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                mViewPager.setCurrentItem(3);
                                commonNavigatorAdapter.notifyDataSetChanged();
                                break;
                        }
                        break;
                }
            }

        }
    }

    public interface LoadInterface {
        void setSelectedFragment();
    }

    int status = 200;
}
