/*
 * Lists the exceptions of one area in a daily inspection. Each row shows the shared title with an
 * "/异常" suffix, the explanation, a 4-column grid of photos and a work-order type label. An item's
 * photo string is split on ";" into URLs for a nested ExpectionImageAdapter. Tapping a photo hands
 * the full string and the tapped index to ViewPagerActivity through the DailyDetailFragment host.
 * addTitle should run before binding, since every row reads the title field.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaExpectionBean;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyDetaAbnormalAdapter extends BaseQuickAdapter<GetAreaExpectionBean.ResultBean, BaseViewHolder> {
    /**
     * Shared by all rows; until addTitle is called it is null, and rows show "null/异常".
     */
    private String title;
    /**
     * Both fields are overwritten on every convert call, so they refer only to the most recently
     * bound row's list and image adapter.
     */
    private RecyclerView mRecyclerView;
    private ExpectionImageAdapter expectionImageAdapter;

    public DailyDetaAbnormalAdapter() {
        super(R.layout.recycler_daily_deta_abnormal);
    }

    public void addTitle(String title) {
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetAreaExpectionBean.ResultBean item) {
        helper.setText(R.id.recycler_daily_deta_abnormal_title, title + "/异常");
        helper.setText(R.id.recycler_daily_deta_abnormal_content, item.getExceExplain());
        mRecyclerView =helper.getView(R.id.recycler_daily_deta_abnormal_rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A fresh image adapter is built on every bind, so a recycled row drops the previous
        // item's photos.
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);
        // The listener captures this row's item and passes its raw picture string, not the split
        // list, along with the tapped position. The cast on mContext expects the host to be a
        // DailyDetailFragment.
        expectionImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //加载图片url数组
                Bundle bundle = new Bundle();
                bundle.putString("picture", item.getPicture());
                bundle.putInt("position", position);
                ((DailyDetailFragment) mContext).startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
            }
        });

        if (item.getPicture() != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A string of 5 characters or fewer leaves the grid visible but empty. For example,
            // "x.png" has length 5 and shows nothing, while "a.jpg;b.jpg" has length 11 and
            // contains ";", so it yields two URLs.
            if (item.getPicture().length() > 5) {
                if (item.getPicture().contains(";")) {
                    // String.split drops trailing empty strings, so "a;b;" yields two entries, but
                    // "a;;b" yields an empty middle URL.
                    String[] galleryImgSrc = item.getPicture().split(";");
                    expectionImageAdapter.setNewData(Arrays.asList(galleryImgSrc));
                } else {

                    List<String> urls = new ArrayList<>();
                    urls.add(item.getPicture());
                    expectionImageAdapter.setNewData(urls);
                }
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Only codes 0 to 3 set the label; a null or any other code leaves whatever text the
        // recycled view last held.
        if (item.getProblemsType() != null) {
            switch (item.getProblemsType()) {
                case 0:
                    helper.setText(R.id.recycler_daily_deta_abnormal_type1, "工单类型: 客服工单");
                    break;
                case 1:
                    helper.setText(R.id.recycler_daily_deta_abnormal_type1, "工单类型: 保洁工单");
                    break;
                case 2:
                    helper.setText(R.id.recycler_daily_deta_abnormal_type1, "工单类型: 保安工单");
                    break;
                case 3:
                    helper.setText(R.id.recycler_daily_deta_abnormal_type1, "工单类型: 工程工单");
                    break;
            }
        }

    }
}
