/*
 * Runs a sign-in screen that shows the current time and the address passed in by the launcher,
 * then collects a remark and up to four camera photos and submits them in two steps. A submit tap
 * checks the stored login, the remark and that a photo was taken, then asks UpImagePresenter to
 * upload. getData takes the returned picture URL and only then asks SignPresenter to save the sign
 * record, and getMsg(SignSaveBean) shows the reply and closes the screen. Both presenters are
 * built with this activity as their view, and the IView getters expose the token, user id,
 * coordinates, remark, image list and uploaded URL. imageList is shared by the grid adapter, the
 * camera result handler and removeImage, and the string "0" in it marks the add tile.
 */
package com.jalnoria.propertyproject.ui.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.RepairImageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignCountBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignSaveBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.SignPresenter;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.TimeUtil;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.imagepicker.CapturePhotoHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignOperateActivity extends BaseActivity implements IView.IUpImageView,IView.ISignView ,RepairImageAdapter.RemoveOnClickListener{


    @BindView(R.id.sign_oper_tv_time)
    TextView mTv_time;

    @BindView(R.id.signoper_tv_company)
    TextView mTv_company;

    @BindView(R.id.sign_oper_tv_address)
    TextView mTv_address;

    @BindView(R.id.sign_oper_et_content)
    EditText mEt_input;


    /**
     *  图片相关参数
     */
    private int imageAdapterCount = 1;

    @BindView(R.id.layout_up_image_rv)
    RecyclerView mRecyclerView;
    private RepairImageAdapter repairImageAdapter;
    /**
     * Photo paths in display order, followed by a "0" add-tile entry while fewer than four photos
     * are held; e.g. [p1, p2, "0"] after two shots, and [p1, p2, p3, p4] with no add tile after
     * four.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<String> imageListTwo = new ArrayList<>();
    private CapturePhotoHelper capturePhotoHelper;//相机
    private int mode;//模式，替换图片：1，添加图片：2
    /**
     * Grid index of the photo being replaced; null when no replacement is pending, and cleared
     * after every handled camera result.
     */
    private Integer imagePosition;
    /**
     * Set to 1 once a photo has been added or replaced, and back to 0 when removal leaves only the
     * add tile; both submit and getData require 1.
     */
    private int isImage = 0;
    String resultImgPath = "";

    /**
     * Both presenters receive this activity in their constructors, so it acts as their view.
     */
    private UpImagePresenter upImagePresenter = new UpImagePresenter(this);
    private SignPresenter signPresenter = new SignPresenter(this);
    /**
     * Filled by isLogin from the stored login record on each submit tap; null until the first
     * successful check.
     */
    String token;
    String userId;
    String userName;

    private String signPosition;
    private String signHouse;
    private double latitude;
    private double longitude;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_operate);
        ButterKnife.bind(this);

        registerBack();

        initViewBind();
        initLisener();
    }

    private void initViewBind() {

        setActivityTitle("签到");

        // The time is set once at creation and is not refreshed while the screen stays open.
        String hourMinute = TimeUtil.getHourMinute(new Date());
        mTv_time.setText(hourMinute);



        initIntent();



        // Four columns match the cap of four photos, so a full set fits on one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        repairImageAdapter = new RepairImageAdapter(this);
        mRecyclerView.setAdapter(repairImageAdapter);
        // Starts the grid with the add tile only.
        imageList.add(0, "0");

        repairImageAdapter.setNewData(imageList);

        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add tile captures a new photo (mode 2); tapping a photo remembers
                // its position and captures a replacement (mode 1).
                if (imageList.get(position).equals("0")) {
                    mode = 2;
                    capturePhotoHelper = new CapturePhotoHelper(SignOperateActivity.this);
                    capturePhotoHelper.capture();
                } else {
                    imagePosition= position;
                    mode = 1;
                    capturePhotoHelper = new CapturePhotoHelper(SignOperateActivity.this);
                    capturePhotoHelper.capture();
                }
            }
        });


    }

    private void initIntent() {
        Bundle extras = getIntent().getExtras();
        // Expects the launching intent to carry extras; missing keys fall back to empty strings
        // and 0.0 coordinates.
        signPosition = extras.getString("signPosition", "");
        signHouse = extras.getString("signHouse", "");
        latitude = extras.getDouble("latitude", 0.00);
        longitude = extras.getDouble("longitude", 0.00);

        mTv_address.setText(signPosition);

    }

    @OnClick({R.id.signoper_btn_submit})
    void onClick(View view) {

        if (view.getId() == R.id.signoper_btn_submit) {
            if (isLogin()) {


                // Checks run in order: login, then a non-blank remark, then a taken photo; the
                // first failure shows its toast and stops.
                if (TextUtils.isEmpty(mEt_input.getText().toString().trim())){
                    BToast.showText(SignOperateActivity.this,"请填写签到备注");
                }else {

                    if ( imageList.size() > 0 ){

                        // Only the upload starts here; the save request follows from getData once
                        // the upload returns a URL.
                        if (isImage == 1){
                            upImagePresenter.upImage();
                        }else {
                            BToast.showText(SignOperateActivity.this,"请上传图片");
                        }

                    }else {
                        BToast.showText(SignOperateActivity.this,"请上传图片");
                    }
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * 判断是否已经登录
     */
    private boolean isLogin() {
        // The login record is stored as JSON under "login"; the default "0" means nobody is logged
        // in, and the submit tap then does nothing more.
        String loginData =  (String) SPUtils.get(this, "login", "0");
        if (!loginData.equals("0")) {

            // Parses the record and caches the token, user id and user name for the presenter
            // getters.
            LoginBean.ResultBean resultBean = new Gson().fromJson(loginData, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName =resultBean.getUserInfo().getUsername();
            return true;
        }

        return false;
    }

    @Override
    public String header() {
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String signLongitude() {
        // Coordinates are sent as decimal strings; e.g. when the launcher gave none, 0.0 becomes
        // "0.0".
        return String.valueOf(longitude);
    }

    @Override
    public String signLatitude() {
        return String.valueOf(latitude);
    }

    @Override
    public String signHouse() {
        return signHouse;
    }

    @Override
    public String signPosition() {
        return signPosition;
    }

    /**
     * Set from the upload reply in getData before saveSign is called, so signPicUrl returns the
     * uploaded picture URL.
     */
    String handleImageUrl;
    @Override
    public String signPicUrl() {

        return handleImageUrl;

    }

    @Override
    public String signRemarks() {
        return mEt_input.getText().toString().trim();
    }

    @Override
    public List<String> imageList() {
        // Returns the live list, including the "0" add-tile entry when present.
        return imageList;
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToast(String message, int earch) {

    }

    @Override
    public void getMsg(SignCountBean countBean) {

    }

    @Override
    public void getMsg(SignSaveBean saveBean) {
        // Shows the server message from the save reply, then closes the screen.
        BToast.showText(SignOperateActivity.this,saveBean.getMessage());

        Bundle extras = new Bundle();
        extras.putString("address", signPosition);
        extras.putString("wsignHouse", signHouse);
        extras.putDouble("latitude", latitude);
        extras.putDouble("longitude", longitude);
        finish();
    }

    @Override
    public void getData(UpImageBean upImageBean) {

        /** 获取返回的图片url */
        handleImageUrl = upImageBean.getResult();

        // A null URL stops the chain: no save request is sent and no message is shown.
        if (handleImageUrl != null) {

            /**
             *  只有当接口请求成功返回图片url后，才进行实际请求上传操作
             */
            if ( isImage == 1) {
                signPresenter.saveSign();

            }else {
                BToast.showText(SignOperateActivity.this,"请上传图片");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 1111 are handled here.
        if (requestCode == 1111) {


            if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel, the file made for the capture is deleted if it exists.
                if (capturePhotoHelper.getPhoto() != null && capturePhotoHelper.getPhoto().exists()) {
                    capturePhotoHelper.getPhoto().delete();
                    imagePosition=null;
                }

            } else if (resultCode == Activity.RESULT_OK) {
                if (mode == 2) {


                    File photoPath = capturePhotoHelper.getPhoto();
                    if (photoPath != null) {

                        // Adding: when the list holds only the add tile, it is cleared and the
                        // photo becomes entry 0. Otherwise the trailing entry is dropped and the
                        // photo appended, e.g. [p1, "0"] becomes [p1, p2].
                        if ((imageList.size() - 1) < 1) {
                            if (imageList.size() == 1) {
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }
                            for (int i = 0; i < 1; i++) {
                                imageList.add(i, photoPath.getAbsolutePath());

                            }
                        } else if ((5 - imageList.size()) >= 1) {
                            if (imageList.size() == 1) {
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }
                            for (int i = 0; i < 1; i++) {
                                imageList.add(photoPath.getAbsolutePath());
                            }
                        }

                        isImage = 1;
                    }
                }
                else if (mode == 1) {

                    File newPhotoPath = capturePhotoHelper.getPhoto();
                    if (newPhotoPath != null) {
                        if (imagePosition != null) {
                            // Replacement keeps the photo's slot, so display order is unchanged.
                            imageList.set(imagePosition, newPhotoPath.getAbsolutePath());
                            isImage = 1;
                        }

                    }

                }
            }


            // Cleared after every result so a later capture cannot write into a stale slot.
            imagePosition = null;


            // Strips the add-tile entry and re-appends it at the end while fewer than four photos
            // are held, e.g. [p1, p2] becomes [p1, p2, "0"], and [p1, p2, p3, p4] gets none.
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).equals("0"))
                    imageList.remove(i);
            }

            if (imageList.size() < 4)
                imageList.add("0");

            // Hands the rebuilt list to the adapter so the grid redraws.
            repairImageAdapter.setNewData(imageList);

        }
    }




    @Override
    public void removeImage(int position) {
        // Removes the entry at the given grid position, then rebuilds the add tile as
        // onActivityResult does, e.g. removing p2 from [p1, p2, p3, p4] gives [p1, p3, p4, "0"].
        imageList.remove(position);
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals("0"))
                imageList.remove(i);
        }

        if (imageList.size() < 4)
            imageList.add("0");

        // With only the add tile left, no photo remains, so submit will ask for one again.
        if (imageList.size() == 1 && imageList.get(0).equals("0")) {
            isImage = 0;
        }

        repairImageAdapter.setNewData(imageList);

    }


    private void initLisener(){

    }
}
