/*
 * Shows a grid of image strings for a repair form. The string "0" marks the add-image tile, and
 * any other item is loaded with Glide using up_image_icon as placeholder and error image. addClose
 * switches the tiles between removable and view-only and redraws the list. A tap on a tile's close
 * button reports that tile's position to the RemoveOnClickListener given at construction.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;

public class RepairImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The value 1 hides every close button. Any other value shows them on tiles that are not the
     * add tile.
     */
    private int isClose = 0;
    public RepairImageAdapter(RemoveOnClickListener removeOnClickListener) {
        super(R.layout.recycler_repair_image);
        this.removeOnClickListener = removeOnClickListener;

    }
    public void  addClose(int isClose){
        this.isClose = isClose;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item hides the image view. Non-null items set it visible again, because holders
        // are reused.
        if(item == null) {
            ((ImageView)helper.getView(R.id.item_repair_image_iv)).setVisibility(View.GONE);
        } else {
            ((ImageView)helper.getView(R.id.item_repair_image_iv)).setVisibility(View.VISIBLE);
        }
        if("0".equals(item))
        {
            //添加图标按钮
            helper.setImageResource(R.id.item_repair_image_iv, R.mipmap.up_image_icon);
            helper.getView(R.id.item_repair_image_close).setVisibility(View.GONE);
        }
        else
        {
            if(isClose == 1) {
                //图片展示
                Glide.with(mContext).load(item).asBitmap()
                        .error(R.mipmap.up_image_icon)
                        .placeholder(R.mipmap.up_image_icon)
                        .into((ImageView) helper.getView(R.id.item_repair_image_iv));
                helper.getView(R.id.item_repair_image_close).setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(item).asBitmap()
                        .error(R.mipmap.up_image_icon)
                        .placeholder(R.mipmap.up_image_icon)
                        .into((ImageView) helper.getView(R.id.item_repair_image_iv));
                helper.getView(R.id.item_repair_image_close).setVisibility(View.VISIBLE);
            }
        }
        // The listener is set on every bind and reads the holder's position when clicked. It calls
        // removeOnClickListener directly, so that listener must not be null.
        helper.getView(R.id.item_repair_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除图标按钮
                removeOnClickListener.removeImage(helper.getPosition());
            }
        });

    }
    private RemoveOnClickListener removeOnClickListener;
    public interface RemoveOnClickListener{
        void removeImage(int position);
    }
    }
