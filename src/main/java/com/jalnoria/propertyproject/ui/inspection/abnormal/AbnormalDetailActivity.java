/*
 * Shows one abnormal record read-only. The record arrives as JSON in the "response" extra,
 * together with route name, time and area name extras, and its picture field is split into a
 * four-column image grid. onCreate binds the views, then initViewBind creates the adapter and
 * fills everything through refresh, and only then does initLisener attach the item click, since it
 * needs that adapter. Tapping an image opens ViewPagerActivity with the whole picture string and
 * the tapped index.
 */
package com.jalnoria.propertyproject.ui.inspection.abnormal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.ExpectionImageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalListBean;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AbnormalDetailActivity extends BaseActivity {
    @BindView(R.id.activity_abnormal_detail_route)
    TextView routeTv;
    @BindView(R.id.activity_abnormal_detail_time)
    TextView timeTv;
    @BindView(R.id.activity_abnormal_detail_type)
    TextView typeTv;
    @BindView(R.id.activity_abnormal_detail_area)
    TextView areaTv;
    @BindView(R.id.activity_abnormal_detail_content)
    TextView contentTv;
    @BindView(R.id.activity_abnormal_detail_rv)
    RecyclerView mRecyclerView;
    /**
     * Created in initViewBind; initLisener relies on it existing, so the order in onCreate
     * matters.
     */
    private ExpectionImageAdapter expectionImageAdapter;
    /**
     * The raw picture string, passed unchanged to the image viewer; it stays null when the record
     * has no picture.
     */
    String pictureStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_detail);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initLisener() {
        expectionImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The viewer gets the full string rather than the split list, plus the position of
                // the tapped cell.
                bundle.putString("picture", pictureStr);
                bundle.putInt("position", position);
                startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
            }
        });
    }

    private void initViewBind() {
        setActivityTitle("异常详情");
        // Four images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);
        refresh();
    }

    private void refresh() {
        // With no extras nothing is filled in and the grid stays empty.
        if (getIntent().getExtras() != null) {
            String response = getIntent().getExtras().getString("response");
            Gson gson = new Gson();
            // The JSON must have the shape of AbnormalListBean.ResultBean, which is how
            // AbnormalListActivity serialises the record it passes.
            AbnormalListBean.ResultBean abnormalListBean = gson.fromJson(response, AbnormalListBean.ResultBean.class);
            typeTv.setText(abnormalListBean.getProblemsType_dictText());
            contentTv.setText(abnormalListBean.getExceExplain());
            routeTv.setText(getIntent().getExtras().getString("name"));
            timeTv.setText(getIntent().getExtras().getString("time"));
            areaTv.setText(getIntent().getExtras().getString("areaName"));
            if (abnormalListBean.getPicture() != null) {
                pictureStr = abnormalListBean.getPicture();
                // A picture string of five characters or fewer adds no images, although pictureStr
                // is still set and the grid stays visible.
                if (abnormalListBean.getPicture().length() > 5) {
                    // Several images are separated by ";"; for example "a.jpg;b.jpg" becomes two
                    // cells, and a trailing ";" adds no empty cell because String.split drops
                    // trailing empty strings.
                    if (abnormalListBean.getPicture().contains(";")) {
                        String[] split = abnormalListBean.getPicture().split(";");
                        expectionImageAdapter.setNewData(Arrays.asList(split));
                    } else {
                        // A single image with no separator becomes a one-element list.
                        List<String> list = new ArrayList<>();
                        list.add(abnormalListBean.getPicture());
                        expectionImageAdapter.setNewData(list);
                    }
                }
            } else {
                // Only a null picture hides the grid.
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
