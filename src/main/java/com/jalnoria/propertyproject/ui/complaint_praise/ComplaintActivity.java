/*
 * Shows a two-tab screen of complaints, set up in onCreate after ButterKnife has filled the view
 * fields. refresh builds one new fragment per tab and hands them, in order, to a pager adapter.
 * initIndicator then builds a tab strip from the CHANNELS titles and binds it to the pager, so a
 * swipe moves the strip and a title tap moves the pager. Tab index and fragment index must stay
 * aligned: index 0 is the pending list and index 1 the handled list.
 */
package com.jalnoria.propertyproject.ui.complaint_praise;

import android.content.Context;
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

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.TicketPagerAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.ComplaintOneFragment;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.ComplaintTwoFragment;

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
 * 投诉
 */
public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.fragment_complaint_magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.fragment_complaint_vp)
    ViewPager mViewPager;
    @BindView(R.id.head_back)
    ImageView backIv;
    @BindView(R.id.head_text)
    TextView titleTv;

    ComplaintOneFragment oneFragment;
    ComplaintTwoFragment twoFragment;

    /**
     * Tab titles, "pending" then "handled"; their order must match the order refresh adds the
     * fragments in.
     */
    private static final String[] CHANNELS = new String[]{"待处理", "已处理"};
    /**
     * Fixed-size list backed by CHANNELS; the navigator adapter reads its size as the tab count,
     * which is 2 here.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_complaint);
        // Binding must run before initViewBind, which writes to titleTv, mViewPager and
        // mIndicator.
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        refresh();
    }

    /**
     * Creates fresh fragments on every call, so oneFragment and twoFragment always point at the
     * pair the current adapter holds.
     */
    private void refresh(){
        titleTv.setText("投诉反馈");

        List<Fragment> datas = new ArrayList<>();
        oneFragment = new ComplaintOneFragment();
        twoFragment = new ComplaintTwoFragment();

        datas.add(oneFragment);
        datas.add(twoFragment);

        TicketPagerAdapter adapter = new TicketPagerAdapter(getSupportFragmentManager(), datas);
        // A limit of 4 exceeds the two pages, so neither fragment is torn down while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);
        // The listener's callbacks are empty; the tab strip follows the pager through
        // ViewPagerHelper.bind in initIndicator instead.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initIndicator();
    }


    private void initIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.location_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                // index is final, so each click listener keeps its own tab position; tapping title
                // 1 calls setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // The underline is as wide as its title's text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, never at the ends, and are inset by 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Feeds pager scroll and selection events to the indicator, so the underline and title
        // colors follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }


    private void initLisener() {

    }



}
