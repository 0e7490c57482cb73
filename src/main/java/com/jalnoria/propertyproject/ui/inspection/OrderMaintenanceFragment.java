/*
 * Inspection-task screen, shown as two tabs for in-progress and finished tasks. bindTabs, also
 * used by DistributionActivity, fills activity_inspection_tabs: the fragments go into a ViewPager,
 * and a MagicIndicator shows one title per tab with an underline. Titles and fragments are matched
 * by index, so both must have the same length and order. The content view must be set before
 * bindTabs runs, since bindTabs looks its views up in the activity.
 */
package com.jalnoria.propertyproject.ui.inspection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.TicketPagerAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.ui.inspection.order_maintenance.OrderMaintenanceOneFragment;
import com.jalnoria.propertyproject.ui.inspection.order_maintenance.OrderMaintenanceTwoFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务 (an Activity despite its name): the in-progress and finished tasks as two tabs.
 */
public class OrderMaintenanceFragment extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_tabs);
        registerBack();
        setActivityTitle("巡检");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderMaintenanceOneFragment());
        fragments.add(new OrderMaintenanceTwoFragment());
        bindTabs(this, new String[]{"进行中", "已完成"}, fragments);
    }

    /**
     * Puts the fragments into the pager of activity_inspection_tabs with one title each on the
     * indicator; a tap on a title switches the page.
     */
    static void bindTabs(BaseActivity activity, final String[] titles, List<Fragment> fragments) {
        // Both views come from activity_inspection_tabs. Calling this before setContentView leaves
        // them null.
        final ViewPager viewPager = activity.findViewById(R.id.activity_inspection_tabs_vp);
        MagicIndicator indicator = activity.findViewById(R.id.activity_inspection_tabs_magicIndicator);
        // The pages are managed by the activity's fragment manager, so each passed fragment
        // becomes one page.
        viewPager.setAdapter(new TicketPagerAdapter(activity.getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the full width of the indicator instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        final int normal = activity.getResources().getColor(R.color.location_color);
        final int selected = activity.getResources().getColor(R.color.theme_color);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from fragments. A title without a matching
                // fragment would switch to a page that does not exist.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends from normal to selected as the pager scrolls toward its
                // page.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(normal);
                titleView.setSelectedColor(selected);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index captured for this title selects its page. The indicator
                        // follows through the bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setColors(selected);
                // The underline spans the title's text rather than the whole tab.
                lineIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return lineIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator, so swipes move the
        // underline and the title colours.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
