/*
 * Shows the environmental work-order screen: four status tabs (pending, in progress, completed,
 * cancelled) over a ViewPager holding four page fragments. setUpView adds the pages in the same
 * order as CHANNELS and then calls initIndicator, which builds a MagicIndicator navigator from
 * mDataList. Title clicks move the pager, and ViewPagerHelper pushes pager scrolling back into the
 * indicator, keeping the two in step. The back button asks the hosting WorkOrderManageActivity to
 * switch fragments.
 */
package com.jalnoria.propertyproject.ui.work_order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.WorkOrderManageActivity;
import com.jalnoria.propertyproject.adapter.work_order.TicketPagerAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.ui.work_order.protect.ProtectOrderFourFragment;
import com.jalnoria.propertyproject.ui.work_order.protect.ProtectOrderOneFragment;
import com.jalnoria.propertyproject.ui.work_order.protect.ProtectOrderThreeFragment;
import com.jalnoria.propertyproject.ui.work_order.protect.ProtectOrderTwoFragment;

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

public class ProtectWorkOrderFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;

    @BindView(R.id.head_back)
    ImageView backIv;

    @BindView(R.id.fragment_protect_work_order_magicIndicator)
    MagicIndicator mIndicator;

    @BindView(R.id.fragment_protect_work_order_vp)
    ViewPager mViewPager;

    /**
     * Assigned on the first back click from the host context and reused on later clicks.
     */
    private SwichFragmentInterface swichFragmentInterface;

    /**
     * Tab titles by position: title i belongs to page i, so this order must match the order pages
     * are added below.
     */
    private final static String[] CHANNELS = new String[]{"待处理", "处理中", "已完成", "已取消"};
    /**
     * A fixed-size list view of CHANNELS; adding or removing titles through it throws.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_protect_work_order;
    }

    @Override
    protected void setUpView() {
        titleTv.setText("环保工单");

        // Insertion order decides which tab each page sits under: one, two, three, four.
        List<Fragment> list = new ArrayList<>();

        Fragment protectOrderOneFragment = new ProtectOrderOneFragment();
        Fragment protectOrderTwoFragment = new ProtectOrderTwoFragment();
        Fragment protectOrderThreeFragment = new ProtectOrderThreeFragment();
        Fragment protectOrderFourFragment = new ProtectOrderFourFragment();

        list.add(protectOrderOneFragment);
        list.add(protectOrderTwoFragment);
        list.add(protectOrderThreeFragment);
        list.add(protectOrderFourFragment);

        // This fragment's child FragmentManager owns these pages.
        TicketPagerAdapter pagerAdapter = new TicketPagerAdapter(getChildFragmentManager(), list);
        // CHANNELS.length is 4, equal to the page count, so all four pages stay in memory once
        // created rather than being torn down off screen.
        mViewPager.setOffscreenPageLimit(CHANNELS.length);
        mViewPager.setAdapter(pagerAdapter);
        /**
         * ViewPager的监听事件
         */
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
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode the four titles share the indicator's width evenly.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is only assigned at its declaration in this class, so the count is 4,
                // the same as the number of pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title color shifts from the normal to the selected color in step with the
                // pager's scroll offset.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.location_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index makes each title select the page at its own position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                //设置线是否可以充满字段长度
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // The title container is created while the navigator is attached here, so
        // getTitleContainer below depends on this call.
        mIndicator.setNavigator(commonNavigator);

        LinearLayout linearLayout = commonNavigator.getTitleContainer(); // must after setNavigator
        //设置分隔
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 15 dp is turned into pixels for the current screen, for example 45 px at a density of 3.
        linearLayout.setDividerPadding(UIUtil.dip2px(getMContext(), 15));
        Drawable drawable = getResources().getDrawable(R.drawable.simple_splitter);
        linearLayout.setDividerDrawable(drawable);
        // Without this binding, swiping pages would not move the underline or recolor the titles.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    @Override
    protected void setUpData() {

    }

    @OnClick(R.id.head_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                if (swichFragmentInterface != null) {
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                } else {
                    // This cast needs a WorkOrderManageActivity host; any other host makes the
                    // first back click throw ClassCastException.
                    swichFragmentInterface = (WorkOrderManageActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }
                break;

        }
    }

}
