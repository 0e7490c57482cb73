package com.jalnoria.propertyproject.util;

import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

/**
 * The two AndPermission dialogs the app shows: the rationale before asking again for a permission
 * the user refused once, and the settings prompt once the user chose "don't ask again".
 */
public class PermissionTipsDialog {
    private static final PermissionTipsDialog DEFAULT = new PermissionTipsDialog();

    public static PermissionTipsDialog getDefault() {
        return DEFAULT;
    }

    /**
     * Explains why the permission is needed. "继续" asks again (rationale.resume()), "取消" gives
     * up (rationale.cancel(), reported to the caller's onFailed).
     */
    public void showRationalePermission(final Rationale rationale, Context context) {
        AndPermission.rationaleDialog(context, rationale)
                .setTitle("权限申请")
                .setMessage("您已拒绝过此权限，没有它此功能将无法使用，请允许授权！")
                .setPositiveButton("继续")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                })
                .show();
    }

    /**
     * Says the permission was refused for good. "去设置" opens this app's system settings page
     * where it can be granted, "取消" closes the dialog.
     */
    public void showNeverAskPermission(Context context) {
        AndPermission.defaultSettingDialog(context)
                .setTitle("权限申请失败")
                .setMessage("您拒绝了此功能需要的权限，请在设置中手动授权，否则此功能无法使用！")
                .setPositiveButton("去设置")
                .setNegativeButton("取消", null)
                .show();
    }
}
