/*
 * Loads each photo URL into a grid cell with Glide as a bitmap. It also tags each image view with
 * a transition name built from the row position, so every thumbnail gets a distinct name.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;

public class ExpectionImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ExpectionImageAdapter() {
        super(R.layout.recycler_expection_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext)
                .load(item)
                .asBitmap()
                .into((ImageView) helper.getView(R.id.recycler_expection_image));

        // Transition names exist only from API 21, so older devices skip tagging. For example, the
        // third cell gets "image2".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.getView(R.id.recycler_expection_image).setTransitionName("image" + helper.getPosition());
        }
    }
}
