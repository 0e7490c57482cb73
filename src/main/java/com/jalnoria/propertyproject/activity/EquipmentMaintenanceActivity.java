/*
 * Shows three maintenance tabs, each an EquipmentOneFragment page in a ViewPager, with a
 * MagicIndicator title bar kept in step with the pager. The indicator's titles come from CHANNELS,
 * so the title count matches the three pages only while both lists stay the same length.
 * Separately, setSelectedFragment lets a caller ask for a detail screen. showFragment adds that
 * screen on top of the pager in its own container and hides it again for any other index.
 */
package com.jalnoria.propertyproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.TicketPagerAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.ui.equipment.EquipmentOneFragment;
import com.jalnoria.propertyproject.ui.equipment.detail.EquipmentDetailFragment;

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
 * 设备维保
 * <p>
 */
public class EquipmentMaintenanceActivity extends BaseActivity implements SwichFragmentInterface {

    @BindView(R.id.activity_equipment_magicIndicator)
    MagicIndicator mIndicator;

    @BindView(R.id.activity_equipment_vp)
    ViewPager mViewPager;
    /**
     * Tab titles in page order; index i labels the i-th fragment added in initViewBind.
     */
    private static final String[] CHANNELS = new String[]{"待维保", "已维保", "漏维保"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private FragmentManager fragmentManager;

    private EquipmentDetailFragment equipmentDetailFragment;

    /**
     * Index values accepted by showFragment; only FRAGMENT_ONE shows a fragment.
     */
    public static final int FRAGMENT_ZERO = 0;
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_maintenance);

        ButterKnife.bind(this);

        registerBack();

        // Runs after ButterKnife.bind, because it uses mViewPager and mIndicator.
        initViewBind();

        initLisener();
    }

    private void initViewBind() {
        setActivityTitle("设备维保");
        fragmentManager = getSupportFragmentManager();
        //fragment集合
        ArrayList<Fragment> fragments = new ArrayList<>();

        EquipmentOneFragment equipmentOneFragment1 = new EquipmentOneFragment();
        EquipmentOneFragment equipmentOneFragment2 = new EquipmentOneFragment();
        EquipmentOneFragment equipmentOneFragment3 = new EquipmentOneFragment();

        // Three separate instances, one per tab, added in the same order as CHANNELS.
        fragments.add(equipmentOneFragment1);
        fragments.add(equipmentOneFragment2);
        fragments.add(equipmentOneFragment3);
        //适配器
        TicketPagerAdapter mTicketPagerAdapter = new TicketPagerAdapter(getSupportFragmentManager(), fragments);

        // A limit of four is more than the three pages, so every page stays created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mTicketPagerAdapter);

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

        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and selected colors as the pager scrolls,
                // and a tap jumps the pager to that tab's index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.location_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // The underline takes the width of the title text rather than the width of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding is 15 dp converted to pixels, for example 45 px on a screen of density
        // 3.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    @Override
    public void setSelectedFragment(int selectIndex,int type, Bundle bundle) {
        // Passes 0 as the type whatever the caller sends, and forwards the bundle as given.
        showFragment(selectIndex,0,bundle);
    }

    private void initLisener() {

    }

    /**
     * Hides the detail fragment if it exists. For FRAGMENT_ONE it then adds the fragment into
     * activity_equipment_maintenance_fl on first use or shows it again, and any other index leaves
     * it hidden. The change is committed even after state has been saved, so it may be lost on
     * restore.
     */
    public void showFragment(int selectIndex, int type, Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 将所有的Fragment都置为隐藏状态。
        hideFragments(transaction);

        switch (selectIndex) {
            case FRAGMENT_ZERO:
                break;
            case FRAGMENT_ONE:
                if (equipmentDetailFragment == null) {
                    equipmentDetailFragment = new EquipmentDetailFragment();
                    transaction.add(R.id.activity_equipment_maintenance_fl,equipmentDetailFragment);
                } else {
                    transaction.show(equipmentDetailFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (equipmentDetailFragment != null) {
            transaction.hide(equipmentDetailFragment);
        }
    }


}
