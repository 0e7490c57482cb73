/*
 * Shows the matter work-order screen as four status tabs (pending, in progress, completed,
 * cancelled) over a ViewPager of four page fragments. setUpView builds the pages in the same order
 * as CHANNELS, then initIndicator attaches a MagicIndicator navigator whose titles come from
 * mDataList. The indicator and pager are linked both ways: a title click selects its page, and
 * ViewPagerHelper feeds pager scrolling back to the indicator. The back button asks the hosting
 * WorkOrderManageActivity to switch fragments.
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
import com.jalnoria.propertyproject.ui.work_order.matter.MatterOrderFourFragment;
import com.jalnoria.propertyproject.ui.work_order.matter.MatterOrderOneFragment;
import com.jalnoria.propertyproject.ui.work_order.matter.MatterOrderThreeFragment;
import com.jalnoria.propertyproject.ui.work_order.matter.MatterOrderTwoFragment;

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

public class MatterWorkOrderFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView titleTv;

    @BindView(R.id.head_back)
    ImageView backIv;

    @BindView(R.id.fragment_matter_work_order_magicIndicator)
    MagicIndicator mIndicator;

    @BindView(R.id.fragment_matter_work_order_vp)
    ViewPager mViewPager;

    /**
     * Set on the first back click by casting the host context, then reused.
     */
    private SwichFragmentInterface swichFragmentInterface;

    /**
     * Tab titles; index i labels page i, so this order must match the order pages are added in
     * setUpView.
     */
    private final static String[] CHANNELS = new String[]{"待处理", "处理中", "已完成", "已取消"};
    /**
     * Arrays.asList is a fixed-size view of CHANNELS, so titles cannot be added or removed through
     * mDataList.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_matter_work_order;
    }

    @Override
    protected void setUpView() {
        titleTv.setText("报事工单");

        // Pages are added in tab order: the first fragment sits under the first title, and so on
        // for all four.
        List<Fragment> list = new ArrayList<>();

        Fragment matterOrderOneFragment = new MatterOrderOneFragment();
        Fragment matterOrderTwoFragment = new MatterOrderTwoFragment();
        Fragment matterOrderThreeFragment = new MatterOrderThreeFragment();
        Fragment matterOrderFourFragment = new MatterOrderFourFragment();

        list.add(matterOrderOneFragment);
        list.add(matterOrderTwoFragment);
        list.add(matterOrderThreeFragment);
        list.add(matterOrderFourFragment);

        // Pages are managed by this fragment's child FragmentManager.
        TicketPagerAdapter pagerAdapter = new TicketPagerAdapter(getChildFragmentManager(), list);
        // With four pages and a limit of 4, every page stays within range of the current one, so
        // none are destroyed while swiping between tabs.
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
        // Adjust mode spreads the four titles over the indicator's full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is only assigned at its declaration in this class, so this returns 4,
                // matching the page count.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends between the normal and selected colors as the
                // pager scrolls, using the two colors set just below.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.location_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the click listener can capture it; a title click jumps
                        // to the page at the same position.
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
        // Attaching the navigator builds its title container, which is why the container can only
        // be read after this call.
        mIndicator.setNavigator(commonNavigator);

        LinearLayout linearLayout = commonNavigator.getTitleContainer(); // must after setNavigator
        //设置分隔
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The padding is given in dp and converted to pixels for the screen; at a density of 2, 15
        // dp becomes 30 px.
        linearLayout.setDividerPadding(UIUtil.dip2px(getMContext(), 15));
        Drawable drawable = getResources().getDrawable(R.drawable.simple_splitter);
        linearLayout.setDividerDrawable(drawable);
        // Forwards ViewPager scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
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
                    // The host context must be a WorkOrderManageActivity; any other host throws
                    // ClassCastException on the first back click.
                    swichFragmentInterface = (WorkOrderManageActivity) getMContext();
                    swichFragmentInterface.setSelectedFragment(0, 0, null);
                }
                break;

        }
    }

}
