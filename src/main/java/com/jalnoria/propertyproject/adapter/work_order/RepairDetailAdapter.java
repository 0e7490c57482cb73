/*
 * Binds one row per entry of a repair order's status history into a RecyclerView, picking labels,
 * visible sections and up to four thumbnails from the entry's integer status. The adapter is built
 * with a name and a time that only some status rows use; the other rows read their texts from the
 * list item itself. Each bind first resets the four image views, then fills them from a
 * semicolon-separated picture string and attaches click listeners that open ViewPagerActivity
 * through RepairDetailFragment with that whole string and the tapped index. Finally the row is
 * highlighted or grayed depending on the item's own position value.
 */
package com.jalnoria.propertyproject.adapter.work_order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBean;
import com.jalnoria.propertyproject.ui.work_order.detail.RepairDetailFragment;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

/**
 * Every row uses the recycler_repair_detail layout; BaseQuickAdapter supplies mContext and calls
 * convert for each bound item while reusing view holders, so any view state one branch sets must
 * be reset or overwritten for the next item.
 */
public class RepairDetailAdapter extends BaseQuickAdapter<RepairDetailBean.ResultBean.RepairStatusListBean,BaseViewHolder> {

    /**
     * Shown in the status 100 row and again in the status 900 row, while every other status row
     * uses the item's userName instead.
     */
    private String name;
    /**
     * Only the status 100 row displays this; later statuses show the item's createTime or
     * reviewTime.
     */
    private String time;

    /**
     * Neither argument is checked; a null name or time is concatenated into its label as the text
     * "null".
     */
    public RepairDetailAdapter(String name, String time) {
        super(R.layout.recycler_repair_detail);
        this.name = name;
        this.time = time;
    }

    /**
     * Fetches the four thumbnail views and clears them, then switches on item.getStatus() to set
     * the status label, the name and time lines, the visibility of the contents text and of the
     * image row container, and which picture string feeds the thumbnails. Statuses 300, 600 and
     * 900 are the only ones that load images and set click listeners, reading beforePicture,
     * attachFile and commentImg respectively. The coloring at the end runs for every status.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final RepairDetailBean.ResultBean.RepairStatusListBean item) {

        // These locals are captured by the anonymous click listeners below, which pass them as the
        // view for the transition, so they must stay effectively final.
        ImageView iv1 = helper.getView(R.id.recycler_repair_detail_iv1);
        ImageView iv2 = helper.getView(R.id.recycler_repair_detail_iv2);
        ImageView iv3 = helper.getView(R.id.recycler_repair_detail_iv3);
        ImageView iv4 = helper.getView(R.id.recycler_repair_detail_iv4);
        // Resetting before the switch matters because holders are recycled: without it a row could
        // keep the previous item's bitmap, receive a late Glide load meant for the old item, or
        // stay GONE after a status 900 row hid its thumbnails.
        resetImage(iv1);
        resetImage(iv2);
        resetImage(iv3);
        resetImage(iv4);

        switch (item.getStatus()){
            // This is the only case that uses the constructor's time, and it hides both the
            // contents text and the image row, leaving just the label, name and time.
            case 100:
                helper.setText(R.id.recycler_repair_detail_status,"待受理");
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.GONE);
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.GONE);
                helper.setText(R.id.recycler_repair_detail_name,"报修人:"+name);
                helper.setText(R.id.recycler_repair_detail_time,"报修时间:"+time);
                break;
            // Same visibility as status 100, but the name and time come from the item's userName
            // and createTime.
            case 200:
                helper.setText(R.id.recycler_repair_detail_status,"待维修");
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.GONE);
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.GONE);
                helper.setText(R.id.recycler_repair_detail_name,"处理人: "+item.getUserName());
                helper.setText(R.id.recycler_repair_detail_time,"处理时间: "+item.getCreateTime());
                break;
            // Shows the image row, filled from beforePicture, and hides the contents text.
            case 300:
                helper.setText(R.id.recycler_repair_detail_status,"维修中");
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.GONE);
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.VISIBLE);
                helper.setText(R.id.recycler_repair_detail_name,"处理人: "+item.getUserName());
                helper.setText(R.id.recycler_repair_detail_time,"处理时间: "+item.getCreateTime());

                // A null beforePicture skips loading entirely, leaving all four thumbnails blank
                // but visible after the reset, and their click listeners are still attached below.
                if(item.getBeforePicture()!=null){
                    // Only a string containing a semicolon is split; a value without one goes to
                    // the else branch and is loaded whole into iv1 without the error placeholder.
                    if (item.getBeforePicture().contains(";")){
                        // String.split drops trailing empty strings, so "a;b;" yields length 2 and
                        // fills iv1 and iv2, while ";" alone yields an empty array of length 0.
                        String[] pccharList = item.getBeforePicture().split(";");
                        // Each case fills iv1 through ivN in order and shows up_image_icon on a
                        // failed load; a length of 0 or of more than 4 matches no case, so nothing
                        // is loaded and all four views stay blank.
                        switch (pccharList.length){
                            case 1:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                break;
                            case 2:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                break;
                            case 3:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                Glide.with(mContext).load(pccharList[2]).asBitmap().error(R.mipmap.up_image_icon).into(iv3);
                                break;
                            case 4:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                Glide.with(mContext).load(pccharList[2]).asBitmap().error(R.mipmap.up_image_icon).into(iv3);
                                Glide.with(mContext).load(pccharList[3]).asBitmap().error(R.mipmap.up_image_icon).into(iv4);
                                break;
                        }
                    }else {
                        // For example "a.jpg" loads into iv1 while iv2 to iv4 keep the empty
                        // drawable set by resetImage.
                        Glide.with(mContext).load(item.getBeforePicture()).asBitmap().into(iv1);
                    }
                }

                // The four listeners are attached whatever number of images loaded; iv1 through
                // iv4 send the fixed indexes 0 to 3.
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener casts mContext to RepairDetailFragment when tapped, so the
                        // adapter's context must be of that type or the tap throws
                        // ClassCastException.
                        Bundle bundle = new Bundle();
                        // The viewer receives the raw, unsplit picture string under "picture" and
                        // the tapped index under "position".
                        bundle.putString("picture",item.getBeforePicture());
                        bundle.putInt("position",0);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv1,bundle);
                    }
                });
                iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getBeforePicture());
                        bundle.putInt("position",1);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv2,bundle);
                    }
                });
                iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getBeforePicture());
                        bundle.putInt("position",2);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv3,bundle);
                    }
                });
                iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getBeforePicture());
                        bundle.putInt("position",3);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv4,bundle);
                    }
                });

                break;
            // Status 500 shows the contents text with its reason prefix and hides the image row.
            case 500:
                helper.setText(R.id.recycler_repair_detail_status,"挂起中");
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.VISIBLE);
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.GONE);
                helper.setText(R.id.recycler_repair_detail_name,"处理人: "+item.getUserName());
                helper.setText(R.id.recycler_repair_detail_time,"处理时间: "+item.getCreateTime());
                helper.setText(R.id.recycler_repair_detail_contents,"挂起理由: "+item.getContents());
                break;
            // Status 600 shows both the contents text and the image row, filling the thumbnails
            // from attachFile instead of beforePicture; splitting and loading follow the same
            // rules as the status 300 branch.
            case 600:
                helper.setText(R.id.recycler_repair_detail_status,"已完成");
                helper.setText(R.id.recycler_repair_detail_name,"处理人: "+item.getUserName());
                helper.setText(R.id.recycler_repair_detail_time,"处理时间: "+item.getCreateTime());
                helper.setText(R.id.recycler_repair_detail_contents,"完成描述: "+item.getContents());
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.VISIBLE);
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.VISIBLE);
                // As with status 300, a null attachFile loads nothing but leaves the thumbnails
                // visible and tappable.
                if(item.getAttachFile()!=null){
                    if (item.getAttachFile().contains(";")){
                        String[] pccharList = item.getAttachFile().split(";");
                        switch (pccharList.length){
                            case 1:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                break;
                            case 2:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                break;
                            case 3:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                Glide.with(mContext).load(pccharList[2]).asBitmap().error(R.mipmap.up_image_icon).into(iv3);
                                break;
                            case 4:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                Glide.with(mContext).load(pccharList[2]).asBitmap().error(R.mipmap.up_image_icon).into(iv3);
                                Glide.with(mContext).load(pccharList[3]).asBitmap().error(R.mipmap.up_image_icon).into(iv4);
                                break;
                        }
                    }else {
                        // No error placeholder is set here, so a failed single-value load leaves
                        // iv1 with the empty drawable from resetImage.
                        Glide.with(mContext).load(item.getAttachFile()).asBitmap().into(iv1);
                    }
                }
                // These listeners pass attachFile, the same string that filled the thumbnails in
                // this branch.
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getAttachFile());
                        bundle.putInt("position",0);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv1,bundle);
                    }
                });
                iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getAttachFile());
                        bundle.putInt("position",1);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv2,bundle);
                    }
                });
                iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getAttachFile());
                        bundle.putInt("position",2);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv3,bundle);
                    }
                });
                iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getAttachFile());
                        bundle.putInt("position",3);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv4,bundle);
                    }
                });

                break;
            // Status 800 shows the contents text with its reason prefix and hides the image row;
            // no pictures are loaded.
            case 800:
                helper.setText(R.id.recycler_repair_detail_status,"已取消");
                helper.setText(R.id.recycler_repair_detail_contents,"关闭原因: "+item.getContents());
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.VISIBLE);
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.GONE);
                helper.setText(R.id.recycler_repair_detail_name,"处理人: "+item.getUserName());
                helper.setText(R.id.recycler_repair_detail_time,"处理时间: "+item.getCreateTime());
                break;
            // Status 900 is the only branch that hides thumbnails outright; it shows reviewContent
            // and reviewTime and pairs them with the constructor's name rather than the item's
            // userName.
            case 900:
                helper.setText(R.id.recycler_repair_detail_status,"已评价");
                helper.getView(R.id.recycler_repair_detail_contents).setVisibility(View.VISIBLE);
                helper.setText(R.id.recycler_repair_detail_contents,"评价内容: "+item.getReviewContent());
                helper.getView(R.id.recycler_repair_detail_ll).setVisibility(View.VISIBLE);
                helper.setText(R.id.recycler_repair_detail_name,"评价人: "+name);
                helper.setText(R.id.recycler_repair_detail_time,"评价时间: "+item.getReviewTime());

                // Here commentImg also decides visibility: null hides all four views, while a
                // non-null value fills them as in the other branches.
                if (item.getCommentImg()!=null){
                    if (item.getCommentImg().contains(";")){
                        String[] pccharList = item.getCommentImg().split(";");
                        switch (pccharList.length){
                            case 1:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                break;
                            case 2:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                break;
                            case 3:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                Glide.with(mContext).load(pccharList[2]).asBitmap().error(R.mipmap.up_image_icon).into(iv3);
                                break;
                            case 4:
                                Glide.with(mContext).load(pccharList[0]).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                                Glide.with(mContext).load(pccharList[1]).asBitmap().error(R.mipmap.up_image_icon).into(iv2);
                                Glide.with(mContext).load(pccharList[2]).asBitmap().error(R.mipmap.up_image_icon).into(iv3);
                                Glide.with(mContext).load(pccharList[3]).asBitmap().error(R.mipmap.up_image_icon).into(iv4);
                                break;
                        }
                    }else {
                        // A semicolon-free value of 5 characters or fewer is treated as no image
                        // and hides all four views; for example "abcde" (length 5) hides them,
                        // while "a.jpeg" (length 6) loads into iv1.
                        if (item.getCommentImg().length()>5){
                            Glide.with(mContext).load(item.getCommentImg()).asBitmap().into(iv1);
                        }else {
                            // Only the thumbnails are hidden; the image row container stays
                            // VISIBLE from the line above, and resetImage makes the thumbnails
                            // visible again on the next bind.
                            iv1.setVisibility(View.GONE);
                            iv2.setVisibility(View.GONE);
                            iv3.setVisibility(View.GONE);
                            iv4.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // Same hiding as the short-value case, so a null commentImg and a too-short
                    // one render alike.
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                }

                // Listeners are set even when the views are GONE; a GONE view receives no taps, so
                // they only act when thumbnails are shown.
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getCommentImg());
                        bundle.putInt("position",0);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv1,bundle);
                    }
                });
                iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getCommentImg());
                        bundle.putInt("position",1);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv2,bundle);
                    }
                });
                iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getCommentImg());
                        bundle.putInt("position",2);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv3,bundle);
                    }
                });
                iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture",item.getCommentImg());
                        bundle.putInt("position",3);
                        ((RepairDetailFragment)mContext).startIntentActivityAnim(ViewPagerActivity.class,iv4,bundle);
                    }
                });

                break;
        }



        // The choice uses the item's own position field, not the adapter position: 0 gives
        // theme_color to the status and location_color to name and time with the repair_rot
        // marker; any other value grays all three texts with gray_a5 and uses repair_gray_rot.
        // Both branches set all four properties, so a recycled row never keeps the previous item's
        // colors.
        if(item.getPosition()==0){
            helper.setTextColor(R.id.recycler_repair_detail_status,mContext.getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.recycler_repair_detail_name,mContext.getResources().getColor(R.color.location_color));
            helper.setTextColor(R.id.recycler_repair_detail_time,mContext.getResources().getColor(R.color.location_color));
            helper.setImageResource(R.id.recycler_repair_detail_progress_iv,R.mipmap.repair_rot);
        }else {
            helper.setTextColor(R.id.recycler_repair_detail_status,mContext.getResources().getColor(R.color.gray_a5));
            helper.setTextColor(R.id.recycler_repair_detail_name,mContext.getResources().getColor(R.color.gray_a5));
            helper.setTextColor(R.id.recycler_repair_detail_time,mContext.getResources().getColor(R.color.gray_a5));
            helper.setImageResource(R.id.recycler_repair_detail_progress_iv,R.mipmap.repair_gray_rot);
        }
    }

    /**
     * Restores an ImageView to a blank, visible state; convert calls it on all four thumbnails
     * before any branch runs.
     */
    private void resetImage(ImageView iv) {
        // Cancels any pending request for the view, so a bitmap still loading for a previously
        // bound item cannot land on this row afterwards.
        Glide.clear(iv);
        // Removes any bitmap still shown, so a thumbnail slot with no entry in the new item
        // appears empty.
        iv.setImageDrawable(null);
        // Undoes the GONE that the status 900 branch may have set on an earlier binding of this
        // holder.
        iv.setVisibility(View.VISIBLE);
    }
}
