/*
 * Launch screen that checks for a newer app build before sending the user on. onCreate asks the
 * NewVersionPresenter for the latest version. The IView.INewVersionView callbacks getMsg and
 * showToast then decide the next step. A higher server version shows an optional or a forced
 * update dialog. Otherwise, and on every showToast call, isLogin chooses HomeActivity or
 * LoginActivity and this activity finishes. Storage permission results go back to the dialog
 * matching the request code so it can start its download.
 */
package com.jalnoria.propertyproject.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.login.NewVersionBean;
import com.jalnoria.propertyproject.presenter.NewVersionPresenter;
import com.jalnoria.propertyproject.util.ForceUpdateDialog;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.UpdateDialog;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

public class GuideActivity extends AppCompatActivity implements IView.INewVersionView {
    /**
     * Filled from the saved login record each time isLogin finds one; they keep the last values
     * read.
     */
    String token;
    String userId;
    String userName;
    /**
     * Created at construction with this activity as its view, so it already exists when onCreate
     * calls getNewVersion.
     */
    private NewVersionPresenter newVersionPresenter = new NewVersionPresenter(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Nothing else is started here; leaving this screen depends on a getMsg or showToast
        // callback.
        newVersionPresenter.getNewVersion();
    }

    /**
     * Returns true when preferences hold a record under "login"; the default "0" means none is
     * saved. The stored string is parsed as JSON into LoginBean.ResultBean, and the token, user id
     * and user name are copied into the fields as a side effect.
     */
    private boolean isLogin() {
        String loginInfoStr = (String) SPUtils.get(this, "login", "0");
        if (!loginInfoStr.equals("0")) {
            Gson gson = new Gson();
            LoginBean.ResultBean resultBean = gson.fromJson(loginInfoStr, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void showToast(String s) {
        if (s.contains("网络异常")) {

        }
        // Whatever the message, the screen moves on: a saved login leads to HomeActivity,
        // otherwise LoginActivity, and finish() drops this screen from the back stack.
        if (isLogin()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    public void getMsg(NewVersionBean newVersionBean) {
        // Only a strictly newer server number opens a dialog. For example, server 12 against
        // installed 11 prompts, while 11 against 11, or no result, goes straight on.
        if (newVersionBean.getResult() != null
                && newVersionBean.getResult().getVersionNum() > (int) getAppVersionCode(this)) {
            // A forced update gets ForceUpdateDialog, for which this class wires no skip handler;
            // an optional one gets UpdateDialog with its noUpdate button wired below.
            if (newVersionBean.getResult().isUpdateForce()) {
                showForceUpdateDialog(newVersionBean.getResult().getUpdateContent(), newVersionBean.getResult().getDownloadUrl());
            } else {
                showUpdateDialog(newVersionBean.getResult().getUpdateContent(), newVersionBean.getResult().getDownloadUrl());
            }

        } else {
            if (isLogin()) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                this.finish();
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                this.finish();
            }
        }

    }

    @Override
    public Integer ver() {
        return (int) getAppVersionCode(this);
    }

    @Override
    public String os() {
        return "android";
    }


    /**
     * Reads the installed version code of this package. API 28 and above use getLongVersionCode,
     * and older releases the int versionCode field. If the package lookup throws
     * NameNotFoundException, the error is logged and 0 is returned, so any positive server number
     * then counts as newer.
     */
    public long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Kept in fields so onRequestPermissionsResult can call download() on whichever dialog asked
     * for storage access.
     */
    private UpdateDialog mUpdateDialog;
    private ForceUpdateDialog mForceUpdateDialog;

    //强制更新
    private void showForceUpdateDialog(String updateContent, String downloadUrl){
        mForceUpdateDialog = new ForceUpdateDialog(this);

        // The APK is saved as wuguan.apk inside a wuguan folder under the external storage root;
        // the 37.2 size is fixed here, not read from the server.
        String savePath = Environment.getExternalStorageDirectory().getPath();
        Log.w("testGuide",savePath);
        Log.w("testGuide",downloadUrl);
        mForceUpdateDialog.setAppSize(37.2f)
                .setDownloadUrl(downloadUrl)
                .setTitle("App更新")
                .setUpdateDesc(updateContent)
                .setFileName("wuguan.apk")
                .setFilePath(savePath+"/wuguan")
                .show();


    }



    private void showUpdateDialog(String updateContent, String downloadUrl) {
        mUpdateDialog = new UpdateDialog(this);

        String savePath = Environment.getExternalStorageDirectory().getPath();
        Log.w("testGuide",savePath);
        Log.w("testGuide",downloadUrl);
        mUpdateDialog.setAppSize(37.2f)
                .setIconResId(R.drawable.download_icon)
                .setDownloadUrl(downloadUrl)
                .setTitle("App更新")
                .setUpdateDesc(updateContent)
                .setFileName("wuguan.apk")
                .setFilePath(savePath+"/wuguan")
                .show();
        // The skip button is looked up on the dialog after show(). Tapping it dismisses the dialog
        // and routes by login state like the no-update path, so declining an optional update still
        // leaves this screen.
        Button noUpdate = mUpdateDialog.findViewById(R.id.noUpdate);
        noUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateDialog.dismiss();
                if (isLogin()) {
                    Intent intent = new Intent(GuideActivity.this, HomeActivity.class);
                    startActivity(intent);
                    GuideActivity.this.finish();
                } else {
                    Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                    GuideActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0: request from UpdateDialog, 1: request from ForceUpdateDialog
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                if (mUpdateDialog != null) {
                    mUpdateDialog.download();
                }
            }
            if(requestCode == 1){
                if (mForceUpdateDialog != null) {
                    mForceUpdateDialog.download();
                }
            }
        } else {
            Toast.makeText(this, "请开启读写sd卡权限,不然无法正常工作", Toast.LENGTH_SHORT).show();
        }
    }


}
