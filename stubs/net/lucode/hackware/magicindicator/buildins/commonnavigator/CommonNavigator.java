// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), written for this project from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of titles from a CommonNavigatorAdapter with the adapter's indicator laid over it. In
 * adjust mode the titles share the width by weight; otherwise they keep their own width and scroll.
 * The views are built when the navigator is attached to a MagicIndicator.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private int selected;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            if (attached) {
                buildLayout();
            }
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** The LinearLayout holding the titles; null until attached to a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public int getSelectedIndex() {
        return selected;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        buildLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (attached) {
            fillTitles();
        }
    }

    private void buildLayout() {
        removeAllViews();
        Context context = getContext();
        if (titleContainer == null) {
            titleContainer = new LinearLayout(context);
            titleContainer.setOrientation(LinearLayout.HORIZONTAL);
            indicatorContainer = new FrameLayout(context);
        } else {
            detach(titleContainer);
            detach(indicatorContainer);
        }
        FrameLayout content = new FrameLayout(context);
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fillTitles();
    }

    private static void detach(View v) {
        if (v.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) v.getParent()).removeView(v);
        }
    }

    /** (Re)creates every title and the indicator from the adapter, keeping the selected page. */
    private void fillTitles() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titles.clear();
        indicator = null;
        Context context = getContext();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
                titles.add(title);
            }
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(context);
            if (indicator instanceof View) {
                indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        selected = Math.max(0, Math.min(selected, titles.size() - 1));
        showSelected();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            positions.add(positionOf(titleContainer.getChildAt(i)));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(new ArrayList<>(positions));
        }
        scrollToSelected(false);
    }

    /**
     * The content box here comes from measuring a TextView's text and centring it inside the
     * padding, and any other title keeps its full bounds; the library instead asks titles that
     * implement IMeasurablePagerTitleView for their content edges.
     */
    private static PositionData positionOf(View v) {
        PositionData p = new PositionData();
        p.left = v.getLeft();
        p.top = v.getTop();
        p.right = v.getRight();
        p.bottom = v.getBottom();
        p.contentLeft = p.left;
        p.contentTop = p.top;
        p.contentRight = p.right;
        p.contentBottom = p.bottom;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            int inner = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            int textWidth = (int) Math.min(inner, tv.getPaint().measureText(String.valueOf(tv.getText())));
            p.contentLeft = p.left + v.getPaddingLeft() + (inner - textWidth) / 2;
            p.contentRight = p.contentLeft + textWidth;
            Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
            int textHeight = (int) (fm.descent - fm.ascent);
            p.contentTop = p.top + (v.getHeight() - textHeight) / 2;
            p.contentBottom = p.contentTop + textHeight;
        }
        return p;
    }

    private void showSelected() {
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            if (i == selected) {
                titles.get(i).onSelected(i, n);
            } else {
                titles.get(i).onDeselected(i, n);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selected);
        }
    }

    /**
     * The strip scrolls only on layout or page selection, always putting the selected title's
     * centre mid-view; the library by default also follows the drag in onPageScrolled, and its
     * scroll pivot and follow-touch settings are absent here.
     */
    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selected >= positions.size()) {
            return;
        }
        PositionData p = positions.get(selected);
        int x = p.horizontalCenter() - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = titles.get(i);
            if (positionOffset == 0f && i == position) {
                t.onSelected(i, n);
            } else if (positionOffset > 0f && i == position) {
                t.onLeave(i, n, positionOffset, position >= selected);
            } else if (positionOffset > 0f && i == position + 1) {
                t.onEnter(i, n, positionOffset, position >= selected);
            } else {
                t.onDeselected(i, n);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = Math.max(0, position);
        showSelected();
        scrollToSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            showSelected();
        }
    }
}
