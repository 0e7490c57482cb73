/*
 * Drives the home screen, which has a list of mixed entries, a collapsing app bar and a set of
 * shortcut buttons. The list data comes from DataServer when the view is set up and again on each
 * resume once the adapter exists. Scrolling the app bar calls onOffsetChanged, which switches
 * between an open and a closed toolbar at half the scroll range and changes the alpha of two
 * backgrounds. Every shortcut button currently shows the same toast. The offset listener is added
 * in setUpData and removed in onDestroy, which needs appBar to have been set.
 */
package com.jalnoria.propertyproject.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.home.HomeMultipleItemRvAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.entity.NormalMultipleEntity;
import com.jalnoria.propertyproject.util.BToast;

import java.util.List;

public class HomeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {


    private AppBarLayout appBar;
    private View bgContent;
    private View toolbarOpen;
    private View toolbarClose;
    private View bgToolbarClose;


    private HomeMultipleItemRvAdapter multipleItemAdapter;
    /**
     * Shared by the span-size lookup and onResume, so the lookup always reads the list most
     * recently loaded.
     */
    private List<NormalMultipleEntity> mData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUpView() {
        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.fragment_home_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));

        mData = DataServer.getNormalMultipleEntities();

        multipleItemAdapter = new HomeMultipleItemRvAdapter(mData);
        //设置 setSpanSizeLookup
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span sizes are consulted under a grid layout manager: entries of type 1 take 3
                // spans and all others take 1.
                return mData.get(position).type == 1 ? 3 : 1;
            }
        });

        recyclerView.setAdapter(multipleItemAdapter);
    }

    @Override
    protected void setUpData() {
        // These views must be found before the listener is added, because onOffsetChanged uses
        // them from its first call.
        appBar = (AppBarLayout) getContentView().findViewById(R.id.app_bar);
        bgContent = getContentView().findViewById(R.id.bg_content);
        toolbarOpen = getContentView().findViewById(R.id.include_toolbar_open);
        toolbarClose = getContentView().findViewById(R.id.include_toolbar_close);
        bgToolbarClose = getContentView().findViewById(R.id.bg_toolbar_close);


        appBar.addOnOffsetChangedListener(this);
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    /**
     * Each of the ten ids bound here reaches a case below, and every case shows the same toast
     * text.
     */
    @OnClick({R.id.include_open_ask_in_ll, R.id.iv_plus, R.id.iv_charge, R.id.iv_scan, R.id.include_open_qrcode_in_ll, R.id.include_open_clock_in_ll, R.id.iv_pay, R.id.include_open_sign_in_ll, R.id.iv_jiaban, R.id.include_open_overtime_in_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.iv_charge:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.iv_scan:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.include_open_qrcode_in_ll:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.include_open_clock_in_ll:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.iv_pay:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.include_open_sign_in_ll:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.iv_jiaban:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.include_open_overtime_in_ll:
                BToast.showText(getMContext(), "暂未开放");
                break;
            case R.id.include_open_ask_in_ll:
                BToast.showText(getMContext(), "暂未开放");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses appBar from setUpData, so this relies on setUpData having run.
        appBar.removeOnOffsetChangedListener(this);
    }

    /**
     * Switches between the open and closed toolbars at half the scroll range and fades the backgrounds.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is zero or negative as the bar collapses; taking the absolute value lets it
        // be compared with the positive scroll range.
        verticalOffset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange(); //最大滚动距离
        // Integer division, so a range of 401 gives a half range of 200.
        int halfScrollRange = scrollRange / 2;

        // Example with a range of 400: at an offset of 100 the open toolbar shows; at 300 the
        // closed one shows.
        if (verticalOffset <= halfScrollRange) {
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);
        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);
            //ToolBar颜色的渐变
            int argbColor = Color.argb((int) (((float) (scrollRange - verticalOffset) / halfScrollRange) * 255), 25, 131, 209);
            bgToolbarClose.setBackgroundColor(argbColor);
        }

        // The alpha rises from 0 when expanded to 255 when fully collapsed, so 300 of 400 gives
        // 191. If the range is 0, 0f / 0 is NaN, which casts to 0.
        int alpha = (int) (((float) verticalOffset / scrollRange) * 255);
        bgContent.setBackgroundColor(Color.argb(alpha, 25, 131, 209));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until setUpView has run, so an early resume skips the reload.
        if (multipleItemAdapter != null) {
            mData = DataServer.getNormalMultipleEntities();
            multipleItemAdapter.setNewData(mData);
        }
    }
}
