/*
 * Screen for writing or editing one daily log, with up to four pictures and the place where it was
 * written. When editing, the stored text and picture URLs are loaded first, and a single location
 * fix fills the longitude, latitude and position fields. On submit, pictures picked from the
 * device are uploaded and the log is sent from getData; when every picture is already a server
 * URL, the log is sent straight away. The presenters read each request value through the IView
 * getters at the end. Before any request, isLogin must have filled token and userId.
 */
package com.jalnoria.propertyproject.ui.dailyjob;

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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.RepairImageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.DaylogPresenter;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.imageloader.SingleFileLimitInterceptor;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.imagepicker.SImagePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 写日志: writes today's daily log (extra "type" 1) or edits it (type 2 with extra "id"), with up
 * to four pictures and the position where it was written.
 */
public class WriteLogActivity extends BaseActivity implements IView.IDayLogView, IView.IUpImageView,
        RepairImageAdapter.RemoveOnClickListener {

    /**
     * The picture limit, enforced in showPictures, onActivityResult and getMsg. With 3 pictures
     * chosen, the add tile opens the picker with room for only 1 more.
     */
    private static final int MAX_PICTURES = 4;
    /**
     * The two request codes tell onActivityResult whether the picker's result is added to the list
     * or replaces one picture.
     */
    private static final int REQUEST_ADD_PICTURES = 100;
    private static final int REQUEST_REPLACE_PICTURE = 101;

    @BindView(R.id.et_write_log_content)
    EditText contentEt;
    @BindView(R.id.tv_write_log_position)
    TextView positionTv;
    @BindView(R.id.write_log_image_rv)
    RecyclerView mRecyclerView;
    private RepairImageAdapter repairImageAdapter;

    private DaylogPresenter daylogPresenter = new DaylogPresenter(this);
    private UpImagePresenter upImagePresenter = new UpImagePresenter(this);
    private LocationClient locationClient;

    /** Pictures shown: server URLs ("http...") of a loaded log and local paths picked here. */
    private ArrayList<String> pictures = new ArrayList<>();
    /**
     * Index of the picture being replaced while the picker is open; null when pictures are being
     * added.
     */
    private Integer replacePosition;

    /**
     * Set by isLogin and returned by Header(), header() and userId(); null until isLogin has
     * succeeded.
     */
    private String token;
    private String userId;
    /**
     * The ";"-joined picture URLs sent with the log, built just before each sendLog.
     */
    private String imageUrl;
    /**
     * These stay "" until a successful location fix, so a log sent earlier carries no position.
     */
    private String longitude = "";
    private String latitude = "";
    private String position = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_log);
        ButterKnife.bind(this);
        registerBack();
        setActivityTitle("写日志");
        initPictures();
        // Editing fills the screen with the stored log first.
        if (isEdit() && isLogin()) {
            daylogPresenter.getJournalById();
        }
        startLocation();
    }

    /** Type 2 edits the log named by "id"; anything else (type 1) writes a new one. */
    private boolean isEdit() {
        return getIntent().getIntExtra("type", 0) == 2 && !TextUtils.isEmpty(getIntent().getStringExtra("id"));
    }

    private void initPictures() {
        // Four columns fit three pictures and the add tile, or four pictures, on one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setNestedScrollingEnabled(false);
        repairImageAdapter = new RepairImageAdapter(this);
        mRecyclerView.setAdapter(repairImageAdapter);
        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // showPictures puts the add tile right after the pictures, so its index equals
                // pictures.size(). With 2 pictures, a tap on index 2 opens the picker for 2 more.
                if (position >= pictures.size()) {           // the "0" add tile
                    replacePosition = null;
                    pickPictures(MAX_PICTURES - pictures.size(), REQUEST_ADD_PICTURES);
                } else {                                     // replace the tapped picture
                    replacePosition = position;
                    pickPictures(1, REQUEST_REPLACE_PICTURE);
                }
            }
        });
        showPictures();
    }

    private void pickPictures(int maxCount, int requestCode) {
        SImagePicker.from(this)
                .maxCount(maxCount)
                .rowCount(3)
                .showCamera(true)
                .pickMode(SImagePicker.MODE_IMAGE)
                .fileInterceptor(new SingleFileLimitInterceptor())
                .forResult(requestCode);
    }

    /** Shows the pictures, followed by the add tile "0" while fewer than four are chosen. */
    private void showPictures() {
        // A copy, so the "0" tile never enters pictures, which is joined and uploaded.
        List<String> shown = new ArrayList<>(pictures);
        if (shown.size() < MAX_PICTURES) {
            shown.add("0");
        }
        repairImageAdapter.setNewData(shown);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> result = data.getStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION);
        if (result == null || result.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_ADD_PICTURES) {
            for (String path : result) {
                // The limit is checked again for each path, so surplus paths are dropped. With 3
                // pictures and 2 returned paths, only the first is added.
                if (pictures.size() < MAX_PICTURES && !TextUtils.isEmpty(path)) {
                    pictures.add(path);
                }
            }
        } else if (requestCode == REQUEST_REPLACE_PICTURE) {
            // Only the first returned path is used, and only when the stored index still lies
            // inside the list.
            if (replacePosition != null && replacePosition < pictures.size() && !TextUtils.isEmpty(result.get(0))) {
                pictures.set(replacePosition, result.get(0));
            }
            // Cleared so that a later add result cannot be taken for a replacement.
            replacePosition = null;
        }
        showPictures();
    }

    @Override
    public void removeImage(int position) {
        // Indexes outside the list, such as the add tile's, are ignored.
        if (position >= 0 && position < pictures.size()) {
            pictures.remove(position);
            showPictures();
        }
    }

    /**
     * 提交: the log text must not be blank. New pictures are uploaded first and getData sends the
     * log; otherwise the log is sent at once with the pictures already on the server.
     */
    @OnClick(R.id.write_log_btn_save)
    public void onClick(View view) {
        // Called again here so that token and userId are current for the request that follows.
        if (!isLogin()) {
            return;
        }
        if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            BToast.showText(this, "请填写日志内容");
            return;
        }
        // One local path is enough to go through the upload. The log itself is then sent from
        // getData.
        if (hasLocalPictures()) {
            upImagePresenter.uploadFile();
        } else {
            imageUrl = TextUtils.join(";", serverPictures());
            sendLog();
        }
    }

    private boolean hasLocalPictures() {
        for (String picture : pictures) {
            // Any path containing "http" counts as already on the server; every other path is
            // treated as a local file.
            if (!picture.contains("http")) {
                return true;
            }
        }
        return false;
    }

    private List<String> serverPictures() {
        List<String> kept = new ArrayList<>();
        for (String picture : pictures) {
            if (picture.contains("http")) {
                kept.add(picture);
            }
        }
        return kept;
    }

    /**
     * isEdit is checked again, so a type-2 intent without an "id" saves a new log instead of
     * editing.
     */
    private void sendLog() {
        if (isEdit()) {
            daylogPresenter.editJournal();           //编辑日志
        } else {
            daylogPresenter.saveJournal();           //保存日志
        }
    }

    /**
     * Reads the stored login; "0" means nobody is logged in. Fills token and userId for the
     * requests.
     */
    private boolean isLogin() {
        // "0" is the default when no login is stored.
        String loginJson = (String) SPUtils.get(this, "login", "0");
        if (!loginJson.equals("0")) {
            // The stored login JSON is parsed into the user's token and id.
            LoginBean.ResultBean userInfo = new Gson().fromJson(loginJson, LoginBean.ResultBean.class);
            token = userInfo.getToken();
            userId = userInfo.getUserInfo().getId();
            return true;
        } else {
            BToast.showText(this, "请先登录");
            return false;
        }
    }

    /** One location fix for inLongitude / inLatitude / inPosition; they stay "" until it comes. */
    private void startLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 61 GPS, 161 network and 66 offline fixes carry a position; other codes are failures.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != 161 && location.getLocType() != 66)) {
                    positionTv.setText("定位失败");
                    return;
                }
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                String address = location.getAddrStr();
                // Falls back to the location description when there is no address, and to "" when
                // neither is present.
                position = !TextUtils.isEmpty(address) ? address
                        : (location.getLocationDescribe() != null ? location.getLocationDescribe() : "");
                positionTv.setText(position);
                // The client is stopped after the first usable fix. A failed fix leaves it
                // running, so a later fix can still fill the fields.
                locationClient.stop();
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come in Baidu's bd09ll latitude/longitude system.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the client so that the listener no longer writes to this screen's views after it
        // is destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /** 编辑日志初始化: the stored text and its ";"-joined pictures. */
    @Override
    public void getMsg(DayLogIdBean dayLogIdBean) {
        // With no result, the screen stays as a blank new log.
        if (dayLogIdBean.getResult() == null) {
            return;
        }
        if (dayLogIdBean.getResult().getName() != null) {
            contentEt.setText(dayLogIdBean.getResult().getName());
            contentEt.setSelection(contentEt.getText().length());
        }
        String stored = dayLogIdBean.getResult().getImageUrl();
        if (!TextUtils.isEmpty(stored)) {
            // The stored URLs replace the whole list. Blank entries are skipped and the list is
            // capped at four, so "u1;;u2" gives two pictures.
            pictures.clear();
            for (String url : stored.split(";")) {
                if (!TextUtils.isEmpty(url.trim()) && pictures.size() < MAX_PICTURES) {
                    pictures.add(url.trim());
                }
            }
            showPictures();
        }
    }

    /** Saved or edited: DailyLogActivity reloads the month in its onResume. */
    @Override
    public void getMsg(SaveDayLogBean saveDayLogBean) {
        if (!TextUtils.isEmpty(saveDayLogBean.getMessage())) {
            BToast.showText(this, saveDayLogBean.getMessage());
        }
        // The screen closes after the save or edit reply, including when the reply carries no
        // message.
        finish();
    }

    /** Upload done: kept server URLs and the uploaded ones, joined with ";". */
    @Override
    public void getData(UpImageBean upImageBean) {
        List<String> all = serverPictures();
        if (!TextUtils.isEmpty(upImageBean.getResult())) {
            all.add(upImageBean.getResult());
        }
        imageUrl = TextUtils.join(";", all);
        sendLog();
    }

    @Override
    public void getMsg(DayLogBean dayLogBean) {

    }

    @Override
    public void getMsg(WeekLogBean logBean) {

    }

    @Override
    public int type() {
        // Always 1, whatever the intent's "type" extra holds.
        return 1;
    }

    @Override
    public String date() {
        return "";
    }

    /**
     * Header() and header() both return the same token.
     */
    @Override
    public String Header() {
        return token;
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
    public String id() {
        // The "id" extra, null when a new log is being written.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String inLongitude() {
        return longitude;
    }

    @Override
    public String inLatitude() {
        return latitude;
    }

    @Override
    public String inPosition() {
        return position;
    }

    @Override
    public String content() {
        // The same trimmed text that onClick checked for blankness.
        return contentEt.getText().toString().trim();
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public List<String> imageList() {
        // Returns the list itself, not a copy, so it reflects the current pictures, including
        // local paths.
        return pictures;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showToast(String message) {
        BToast.showText(this, message);
    }

    @Override
    public void showProgress() {
        showLoding();
    }

    @Override
    public void hideProgress() {
        hideLoding();
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }
}
