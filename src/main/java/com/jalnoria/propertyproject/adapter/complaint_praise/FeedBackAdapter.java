/*
 * Binds rows of people linked to a feedback item, each with a label, a name and a room text. Rows
 * labelled as complainant or suggester also get a contact button. Tapping it asks for the phone
 * permission with request code 600, and only when the permission is held does it show a
 * confirmation dialog that opens the dialer with the row's number. Refusals go to dialogs on the
 * hosting FeedBackActivity, so the adapter must run inside that activity, because mContext is cast
 * to it.
 */
package com.jalnoria.propertyproject.adapter.complaint_praise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.FeedBackActivity;
import com.jalnoria.propertyproject.util.PermissionTipsDialog;
import com.jalnoria.propertyproject.util.PermissionsConfig;
import com.jalnoria.propertyproject.widge.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<PersonStatus, BaseViewHolder> {


    /**
     * References to the last bound row's views only; each convert() reassigns them, so they do not
     * reach other rows.
     */
    TextView addressTv;
    TextView contactTv;

    public FeedBackAdapter() {
        super(R.layout.recycler_feedback);
    }


    @Override
    protected void convert(BaseViewHolder helper, final PersonStatus item) {

        addressTv = helper.getView(R.id.recycler_feedback_address_tv);
        contactTv = helper.getView(R.id.recycler_feedback_contact);

        // The address view is hidden in every branch, even though its text is still set below;
        // only the contact button differs. getText() must not be null, or equals throws
        // NullPointerException.
        if (item.getText().equals("投诉人")) {
            addressTv.setVisibility(View.GONE);
            contactTv.setVisibility(View.VISIBLE);
        } else if (item.getText().equals("建议人")){
            addressTv.setVisibility(View.GONE);
            contactTv.setVisibility(View.VISIBLE);
        }else {
            addressTv.setVisibility(View.GONE);
            contactTv.setVisibility(View.GONE);
        }

        helper.setText(R.id.recycler_feedback_tv, item.getText());
        helper.setText(R.id.recycler_feedback_name, item.getName());
        helper.setText(R.id.recycler_feedback_address_tv, item.getRoom());


        // A new listener is attached on each bind, capturing the final item, so a recycled row
        // dials the number of the item it currently shows.
        helper.getView(R.id.recycler_feedback_contact).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {

                //动态申请权限
                AndPermission.with(mContext)
                        .requestCode(600)
                        .permission(PermissionsConfig.PHONE)
                        .rationale(new RationaleListener() {
                            // Passes the library's Rationale object, through which the pending
                            // request is resumed or cancelled, to the shared tips dialog.
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);

                            }
                        })
                        .callback(new PermissionListener() {
                            // The permission is checked again before dialing. If hasPermission
                            // still reports it missing, the user gets the never-ask guidance, and
                            // no confirmation dialog appears.
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // 是否已获得电话权限
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.PHONE)) {
                                    if (requestCode == 600) {
                                        //确认后拨号
                                        AlertLog(mContext, item.getTel());
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(((FeedBackActivity) mContext));
                                }
                            }

                            // hasAlwaysDeniedPermission separates a refusal with "don't ask again"
                            // ticked, which the system no longer prompts for, from a plain
                            // refusal. A plain refusal gets a one-off explanatory dialog for
                            // request 600.
                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                // 判断用户是否勾选了“不再提示”
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(((FeedBackActivity) mContext));
                                } else {
                                    if (requestCode == 600) {
                                        ((FeedBackActivity) mContext).showIncompleteAlertDialog(mContext, "拒绝电话权限，导致拨打电话不可使用！");
                                    }
                                }
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * Shows the number in a two-button dialog. Cancel only dismisses it, while confirm dismisses
     * it and starts ACTION_DIAL with a "tel:" URI. That opens the dialer with the number filled in
     * and does not place the call itself; for example telPhone 12345 becomes tel:12345.
     */
    private void AlertLog(Context context, String telPhone) {
        final AlertDialog myDialog = new AlertDialog(context).builder();
        myDialog.setGone()
                .setMsg(telPhone)
                .setNegativeButton("取消", R.color.gray_a5, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", R.color.theme_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + telPhone);
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                }).show();
    }

}
