/*
 * Shows a sectioned list through BaseSectionQuickAdapter. Header rows show MySection.header, and
 * content rows show the name and image of the Video in MySection.t. A count badge appears only
 * when the count is non-null and above zero: a count of 3 shows "3", while 0 or null hides it.
 */
package com.jalnoria.propertyproject.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.MySection;
import com.jalnoria.propertyproject.entity.Video;

import java.util.List;

public class HomeTwoAdapter extends BaseSectionQuickAdapter<MySection,BaseViewHolder> {

    /**
     * The caller supplies both the content row layout and the header layout, and their views must
     * carry the ids used below.
     */
    public HomeTwoAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.recycler_home_two_head_tv,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Content rows always carry a Video here; header rows go to convertHead instead.
        Video video = item.t;
        helper.setText(R.id.recycler_home_two_content_tv,video.getName());
        ImageView imgView = helper.getView(R.id.recycler_home_two_content_iv);
        // asBitmap makes Glide decode the image as a static bitmap.
        Glide.with(mContext).load(video.getImgUrl()).asBitmap().into(imgView);
        // Both non-showing branches hide the badge, so a recycled row that showed a count earlier
        // does not keep it.
        if (video.getCount()!=null){
            if (video.getCount()>0){
                helper.getView(R.id.recycler_home_two_content_iv2).setVisibility(View.VISIBLE);
                // Appending "" turns the Integer count into text, so setText receives a string.
                helper.setText(R.id.recycler_home_two_content_iv2,video.getCount()+"");
            }else{
                helper.getView(R.id.recycler_home_two_content_iv2).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.recycler_home_two_content_iv2).setVisibility(View.GONE);
        }
    }
}
