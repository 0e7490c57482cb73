/*
 * Shows the inspection items of one area, marks each as normal or abnormal, and saves the results.
 * When the user is logged in, inspectionPresenter loads the items. getMsg(GetAreaItemBean) stores
 * them in getAreaItemBean and fills the adapter, and row taps then set each item's isCheckRes.
 * Saving starts from the header text or from the back prompt. If the "inception" preference holds
 * a queue of abnormal reports, each entry's images are uploaded (upImage, then getData, then
 * getEscAdd, then getMsg(AbnormalBean)) before the checked items go out through
 * inspectionAreaExcute. The queue fields are set just before each presenter call, and the
 * interface methods at the end return them.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.daily_patrol_more.AreaItemAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.InspectionProcessItemExce;
import com.jalnoria.propertyproject.bean.inspection.PinspectionItems;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaItemBean;
import com.jalnoria.propertyproject.bean.inspection.bean.InspectionAreaExcuteBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.step.UpdateUiCallBack;
import com.jalnoria.propertyproject.step.service.StepService;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalListActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.RxNetUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.AlertDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检之区域巡检列表
 */
public class AreaItemActivity extends BaseActivity implements IView.IAreaItemView, IView.IInspectionAreaExcuteView, IView.IUpImageView, IView.IAbnormalView {


    /**
     * The activity implements several view interfaces, so each cast picks which
     * InspectionPresenter constructor is used: one presenter loads items, one submits area results
     * and one adds abnormal reports.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter((IView.IAreaItemView) this);
    private InspectionPresenter inspectionPresenter2 = new InspectionPresenter((IView.IInspectionAreaExcuteView) this);
    private InspectionPresenter inspectionPresenter3 = new InspectionPresenter((IView.IAbnormalView) this);
    /**
     * list holds only the items that have a check result, rebuilt before each area submit; list2
     * is the pending abnormal-report queue decoded from the "inception" preference.
     */
    PinspectionItems pinspectionItem;
    ArrayList<PinspectionItems.PinspectionItem> list;
    private ArrayList<InspectionProcessItemExce> list2;
    private UpImagePresenter upImagePresenter = new UpImagePresenter(this);

    @BindView(R.id.head_right_text)
    TextView rightTv;
    @BindView(R.id.activity_area_item_rv)
    RecyclerView mRecyclerView;

    /**
     * Filled by isLogin() from the stored login JSON; token is what Header() returns.
     */
    String token;
    String userId;
    String userName;
    /**
     * Header of the queued report being uploaded, returned by header(), which is a separate method
     * from Header().
     */
    private String token2;
    /**
     * 终端用户id
     */
    private String userId2;
    /**
     * 智事部门id
     */
    private String officeId2;
    /**
     * 分配处理人
     */
    private String allotUser2;
    private String handlerUserId2;
    private String handleName2;
    /**
     * 区域巡检项id
     */
    private String processAreaId2;
    /**
     * 巡检项id
     */
    private String processItemId2;
    private String exceExplain2;
    private String processId2;
    private Integer problemsType2;
    /**
     * Stored position of the current queue entry. getMsg(AbnormalBean) reads list2.get(position2 +
     * 1) next, so stepping goes in order only while each entry's stored position equals its index
     * in list2.
     */
    private int position2;
    private ArrayList<String> imageList2;
    /**
     * URL-side result of the last image upload, set in getData and returned by handlePicture().
     */
    String handlePicture2;
    private AreaItemAdapter areaItemAdapter;
    GetAreaItemBean getAreaItemBean;

    /**
     * Set only by setupStepService; every stopService call checks it for null, because the service
     * may never have been started.
     */
    private Intent Stepintent;


    /**
     * Result of bindService, true when the binding request was accepted.
     */
    private boolean isBind = false;

    /**
     * When bound, gets the StepService through its binder and registers a callback; both the
     * connect and the callback only log the current step count.
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            final StepService stepService = ((StepService.StepBinder) service).getService();
            Log.d("clare", "onServiceConnected: get step" + stepService.getStepCount());
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" + stepService.getStepCount());

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * ButterKnife must bind before initViewBind, because that method uses rightTv and
     * mRecyclerView at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_item);
        ButterKnife.bind(this);
        initViewBind();
        initLisener();
    }

    /**
     * Dispatches taps on row child views by view id. Rows exist only after getMsg(GetAreaItemBean)
     * has filled the adapter, so getAreaItemBean is already set whenever a row is tapped.
     */
    private void initLisener() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Abnormal: opens AbnormalActivity with the item as JSON and its row position.
                    // The item is marked 1 only when that screen returns RESULT_OK, in
                    // onActivityResult.
                    case R.id.rbFemale_ll:
                        //异常
                        areaItemAdapter.setNewData(getAreaItemBean.getResult());
                        Log.i("testLog", "点击了");
                        Bundle bundle = new Bundle();
                        bundle.putString("response", new Gson().toJson(getAreaItemBean.getResult().get(position)));
                        bundle.putInt("position", position);
                        bundle.putString("officeId", getIntent().getExtras().getString("officeId"));//智事部门
                        bundle.putString("name", getIntent().getExtras().getString("name"));//巡检项名称
                        bundle.putString("time", getIntent().getExtras().getString("time"));//巡检开始时间
                        bundle.putString("areaName", getIntent().getExtras().getString("areaName"));//区域名称
                        bundle.putString("areaId", getIntent().getExtras().getString("areaId"));//区域id
                        bundle.putInt("number", getIntent().getExtras().getInt("number"));//巡检项序号
                        // Request code 1006 must match the check in onActivityResult, or the
                        // abnormal mark is never applied.
                        startIntentActivityForResult(AbnormalActivity.class, bundle, 1006);
                        break;
                    // Normal: sets isCheckRes to 0 in place and refreshes the list. null means
                    // unchecked, 0 normal and 1 abnormal.
                    case R.id.rbMale_ll:
                        //正常
                        getAreaItemBean.getResult().get(position).setIsCheckRes(0);
                        areaItemAdapter.setNewData(getAreaItemBean.getResult());

                        break;
                    // View: opens the abnormal list for this item without a result, and also
                    // passes the inspection type from the launching intent.
                    case R.id.recycler_area_item_examine_tv:
                        //查看
                        Bundle bundles = new Bundle();
                        bundles.putString("response", new Gson().toJson(getAreaItemBean.getResult().get(position)));
                        bundles.putInt("position", position);
                        bundles.putString("officeId", getIntent().getExtras().getString("officeId"));//智事部门
                        bundles.putString("name", getIntent().getExtras().getString("name"));//巡检项名称
                        bundles.putString("time", getIntent().getExtras().getString("time"));//巡检开始时间
                        bundles.putString("areaName", getIntent().getExtras().getString("areaName"));//区域名称
                        bundles.putString("areaId", getIntent().getExtras().getString("areaId"));//区域id
                        bundles.putInt("number", getIntent().getExtras().getInt("number"));//巡检项序号
                        bundles.putInt("type", getIntent().getExtras().getInt("type"));//巡检状态
                        startIntentActivity(AbnormalListActivity.class,bundles);
                        break;
                    // Add: same bundle and request code as the abnormal case, so a successful
                    // return also marks the row 1.
                    case R.id.recycler_area_item_add_tv:
                        //新增
                        areaItemAdapter.setNewData(getAreaItemBean.getResult());
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("response", new Gson().toJson(getAreaItemBean.getResult().get(position)));
                        bundle5.putInt("position", position);
                        bundle5.putString("officeId", getIntent().getExtras().getString("officeId"));//智事部门
                        bundle5.putString("name", getIntent().getExtras().getString("name"));//巡检项名称
                        bundle5.putString("time", getIntent().getExtras().getString("time"));//巡检开始时间
                        bundle5.putString("areaName", getIntent().getExtras().getString("areaName"));//区域名称
                        bundle5.putString("areaId", getIntent().getExtras().getString("areaId"));//区域id
                        bundle5.putInt("number", getIntent().getExtras().getInt("number"));//巡检项序号
                        startIntentActivityForResult(AbnormalActivity.class, bundle5, 1006);
                        break;
                }


            }
        });
        // Type 1 shows the save text and type 2 hides it. Any other type leaves it visible, as
        // initViewBind already set it.
        if (getIntent().getExtras().getInt("type") == 1){
            rightTv.setVisibility(View.VISIBLE);
        }else if (getIntent().getExtras().getInt("type") ==2){
            rightTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the list and location tracking. The item load runs only when isLogin() finds stored
     * login data, so with no login the list stays empty.
     */
    private void initViewBind() {
        setActivityTitle("巡检项列表");
        rightTv.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaItemAdapter = new AreaItemAdapter();
        mRecyclerView.setAdapter(areaItemAdapter);
        initMapLocation();
        if (isLogin()) {
            inspectionPresenter.getAreaItem();
        }


    }

    private LocationClient mLocationClient;

    /**
     * Asks for whichever of the three permissions are missing, under request code 1. The location
     * client is started right away without waiting for the user's answer.
     */
    private void initMapLocation() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissionList.isEmpty()) {
            String permissions[] = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is the coordinate system the location SDK uses for latitude and longitude; a scan
        // span of 5000 ms asks for a fix every 5 seconds.
        option.setCoorType("bd09ll");
        int span = 5000;
        option.setScanSpan(span);
        mLocationClient.setLocOption(option);

        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    /**
     * Receives each periodic fix and skips null ones. For a fix it builds MyLocationData from its
     * radius as accuracy, its direction, latitude and longitude.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            MyLocationData locDate = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())//方向
                    .latitude(location.getLatitude())//纬度
                    .longitude(location.getLongitude())//经度
                    .build();

        }
    }

    /**
     * Handles the header back button and the header right text, which is the save action.
     */
    @OnClick({R.id.head_back, R.id.head_right_text})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // For type 1, any item with a non-null check result means there is unsaved work,
                // so the user is asked whether to save. With no checks, or before items load, the
                // screen just closes.
                if (getIntent().getExtras().getInt("type")==1) {
                    int panduan = 0;
                    for (int i = 0; getAreaItemBean != null && i < getAreaItemBean.getResult().size(); i++) {
                        if (getAreaItemBean.getResult().get(i).getIsCheckRes() != null) {
                            panduan = 1;
                        }
                    }
                    if (panduan == 1) {
                        AlertLog("是否保存");
                    } else {
                        finish();
                    }
                }else if (getIntent().getExtras().getInt("type") ==2){
                    finish();
                }
                break;
            // The save runs only when logged in, items are loaded and non-empty, and the network
            // is up. Only the no-network case gives a toast; the others do nothing.
            case R.id.head_right_text:
                if (isLogin()){
                    if (getAreaItemBean!=null&&getAreaItemBean.getResult().size()>0) {
                        if (RxNetUtils.isAvailable(this)) {
                            // "inception" holds a JSON array of pending abnormal reports; the
                            // empty-string default means none are pending, so the area results are
                            // sent directly.
                            String side = (String) SPUtils.get(this, "inception", "");
                            if (side.equals("")) {
                                pinspectionItem = new PinspectionItems();
                                list = new ArrayList<>();
                                // Only checked items are sent. For results [0, null, 1], list gets
                                // two entries, for the first and third items.
                                for (int i = 0; i < getAreaItemBean.getResult().size(); i++) {
                                    PinspectionItems.PinspectionItem pinspectionItems = new PinspectionItems.PinspectionItem();
                                    if (getAreaItemBean.getResult().get(i).getIsCheckRes() != null) {
                                        pinspectionItems.setIsCheckRes(getAreaItemBean.getResult().get(i).getIsCheckRes());
                                        pinspectionItems.setProcessAreaId(getAreaItemBean.getResult().get(i).getProcessAreaId());
                                        pinspectionItems.setId(getAreaItemBean.getResult().get(i).getId());
                                        list.add(pinspectionItems);
                                    }
                                }
                                inspectionPresenter2.inspectionAreaExcute();
                            } else {
                                // Decodes the queue and loads entry 0 into the *2 fields. userId2
                                // and allotUser2 both take getAllotUser.
                                list2 = new Gson().fromJson(side, new TypeToken<ArrayList<InspectionProcessItemExce>>() {
                                }.getType());
                                Log.i("TranslatService", "list后");
                                if (list2 != null && list2.size() > 0) {
                                    Log.i("TranslatService", "开始上传");
                                    position2 = list2.get(0).getPosition();
                                    token2 = list2.get(0).getHeader();
                                    userId2 = list2.get(0).getAllotUser();
                                    processId2 = list2.get(0).getProcessId();
                                    exceExplain2 = list2.get(0).getExceExplain();
                                    processItemId2 = list2.get(0).getProcessItemId();

                                    officeId2 = list2.get(0).getOfficeId();
                                    allotUser2 = list2.get(0).getAllotUser();
                                    handlerUserId2 = list2.get(0).getHandlerUserId();
                                    handleName2 = list2.get(0).getHandleName();
                                    processAreaId2 = list2.get(0).getProcessAreaId();
                                    problemsType2 = list2.get(0).getProblemsType();
                                    imageList2 = list2.get(0).getImageList();
                                    // Starts the upload chain; getData receives the upload result
                                    // and continues from there.
                                    upImagePresenter.upImage();
                                }

                            }
                        } else {
                            BToast.showText(AreaItemActivity.this, "无网络");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the save prompt. Cancel stops the step service if one was started, logs the stored
     * planWalk_QTY value and closes without saving. Confirm runs the same save flow as the header
     * save text.
     */
    private void AlertLog(String s) {
        AlertDialog myDialog = new AlertDialog(this).builder();
        myDialog.setGone().setTitle(s).setMsg("").setNegativeButton("取消", R.color.gray_a5, new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        if (Stepintent != null) {
                            stopService(Stepintent);
                        }
                        Log.i("StepService", "保存" + SPUtils.getString("planWalk_QTY", "")
                        );
                        finish();
                    }
                }).setPositiveButton("确定", R.color.theme_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks and branches as the header save. The screen closes only once
                // getMsg(InspectionAreaExcuteBean) receives a message.
                if (isLogin()) {
                    if (getAreaItemBean != null && getAreaItemBean.getResult().size() > 0) {
                        if (RxNetUtils.isAvailable(AreaItemActivity.this)) {
                            String side = (String) SPUtils.get(AreaItemActivity.this, "inception", "");
                            if (side.equals("")) {
                                pinspectionItem = new PinspectionItems();
                                list = new ArrayList<>();
                                for (int i = 0; i < getAreaItemBean.getResult().size(); i++) {
                                    PinspectionItems.PinspectionItem pinspectionItems = new PinspectionItems.PinspectionItem();
                                    if (getAreaItemBean.getResult().get(i).getIsCheckRes() != null) {
                                        pinspectionItems.setIsCheckRes(getAreaItemBean.getResult().get(i).getIsCheckRes());
                                        pinspectionItems.setProcessAreaId(getAreaItemBean.getResult().get(i).getProcessAreaId());
                                        pinspectionItems.setId(getAreaItemBean.getResult().get(i).getId());
                                        list.add(pinspectionItems);
                                    }
                                }
                                inspectionPresenter2.inspectionAreaExcute();
                            } else {
                                list2 = new Gson().fromJson(side, new TypeToken<ArrayList<InspectionProcessItemExce>>() {
                                }.getType());
                                Log.i("TranslatService", "list后");
                                if (list2 != null && list2.size() > 0) {
                                    Log.i("TranslatService", "开始上传");
                                    position2 = list2.get(0).getPosition();
                                    token2 = list2.get(0).getHeader();
                                    userId2 = list2.get(0).getAllotUser();
                                    processId2 = list2.get(0).getProcessId();
                                    exceExplain2 = list2.get(0).getExceExplain();
                                    processItemId2 = list2.get(0).getProcessItemId();

                                    officeId2 = list2.get(0).getOfficeId();
                                    allotUser2 = list2.get(0).getAllotUser();
                                    handlerUserId2 = list2.get(0).getHandlerUserId();
                                    handleName2 = list2.get(0).getHandleName();
                                    processAreaId2 = list2.get(0).getProcessAreaId();
                                    problemsType2 = list2.get(0).getProblemsType();
                                    imageList2 = list2.get(0).getImageList();
                                    upImagePresenter.upImage();
                                }

                            }
                        } else {
                            BToast.showText(AreaItemActivity.this, "无网络");
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * mLocationClient is always created in onCreate through initMapLocation, so it is set here;
     * stopping it ends the 5-second location updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }

    /**
     * A stored "login" value of "0" (also the default when absent) means logged out. Any other
     * value is parsed as LoginBean.ResultBean, and token, userId and userName are refreshed as a
     * side effect, so callers run this before a presenter call that needs Header().
     */
    private boolean isLogin() {
        String login = (String) SPUtils.get(this, "login", "0");
        if (login.equals("0")) {
            return false;
        } else {
            //从后台拿到值然后解析
            LoginBean.ResultBean loginBean = new Gson().fromJson(login, LoginBean.ResultBean.class);
            token = loginBean.getToken();
            userId = loginBean.getUserInfo().getId();
            userName = loginBean.getUserInfo().getUsername();
            return true;
        }
    }

    /**
     * Token of the logged-in user, as set by the latest isLogin() call.
     */
    @Override
    public String Header() {
        return token;
    }

    @Override
    public String processId() {
        return processId2;
    }

    @Override
    public String exceExplain() {
        return exceExplain2;
    }

    @Override
    public String handleName() {
        return handleName2;
    }

    /**
     * 用户id
     */

    @Override
    public String userId() {
        return userId2;
    }

    @Override
    public String handlerUserId() {
        return handlerUserId2;
    }

    @Override
    public Integer problemsType() {
        return problemsType2;
    }

    @Override
    public String processItemId() {
        return processItemId2;
    }

    @Override
    public String handlePicture() {
        return handlePicture2;
    }

    @Override
    public String officeId() {
        return officeId2;
    }

    @Override
    public String allotUser() {
        return allotUser2;
    }

    @Override
    public String processAreaId() {
        return processAreaId2;
    }

    @Override
    public List<PinspectionItems.PinspectionItem> list() {
        return list;
    }

    /**
     * areaId, inspectionId and status come from the launching intent's extras; Bundle.getInt gives
     * 0 for a missing status.
     */
    @Override
    public String areaId() {
        return getIntent().getExtras().getString("areaId");
    }

    @Override
    public String inspectionId() {
        return getIntent().getExtras().getString("inspectionId");
    }

    @Override
    public Integer status() {
        return getIntent().getExtras().getInt("status");
    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this, msg);
    }

    /**
     * Upload callback. A non-null picture result moves on to adding the abnormal report. A null
     * result stops the chain, and "inception" keeps its queue for a later save.
     */
    @Override
    public void getData(UpImageBean upImageBean) {
        handlePicture2 = upImageBean.getResult();
        if (handlePicture2 != null) {
            inspectionPresenter3.getEscAdd();
        }

    }

    @Override
    public String header() {
        return token2;
    }

    /**
     * 图片路径
     */

    @Override
    public List<String> imageList() {

        return imageList2;
    }

    @Override
    public void closeDispose(Disposable disposable) {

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
    public Context context() {
        return this;
    }

    /**
     * Called after each abnormal report is added. If an entry follows the current position, its
     * fields are loaded and its images uploaded. For a queue of three entries with positions 0, 1,
     * 2, this runs entries 1 and 2, and when position2 is 2, size 3 is not greater than 3. Then
     * the queue is cleared from preferences, and the checked items are rebuilt and submitted.
     */
    @Override
    public void getMsg(AbnormalBean abnormalBean) {

        if (list2.size() > position2 + 1) {
            token2 = list2.get(position2 + 1).getHeader();
            userId2 = list2.get(position2 + 1).getAllotUser();
            processId2 = list2.get(position2 + 1).getProcessId();
            exceExplain2 = list2.get(position2 + 1).getExceExplain();
            processItemId2 = list2.get(position2 + 1).getProcessItemId();
            officeId2 = list2.get(position2 + 1).getOfficeId();
            allotUser2 = list2.get(position2 + 1).getAllotUser();
            handlerUserId2 = list2.get(position2 + 1).getHandlerUserId();
            handleName2 = list2.get(position2 + 1).getHandleName();
            processAreaId2 = list2.get(position2 + 1).getProcessAreaId();
            problemsType2 = list2.get(position2 + 1).getProblemsType();
            imageList2 = list2.get(position2 + 1).getImageList();
            // position2 is updated last, because every earlier line still needs the old value to
            // find the next entry.
            position2 = list2.get(position2 + 1).getPosition();
            upImagePresenter.upImage();
        } else {
            SPUtils.remove(AreaItemActivity.this, "inception");
            pinspectionItem = new PinspectionItems();
            list = new ArrayList<>();
            for (int i = 0; i < getAreaItemBean.getResult().size(); i++) {
                PinspectionItems.PinspectionItem pinspectionItems = new PinspectionItems.PinspectionItem();
                if (getAreaItemBean.getResult().get(i).getIsCheckRes() != null) {
                    pinspectionItems.setIsCheckRes(getAreaItemBean.getResult().get(i).getIsCheckRes());
                    pinspectionItems.setProcessAreaId(getAreaItemBean.getResult().get(i).getProcessAreaId());
                    pinspectionItems.setId(getAreaItemBean.getResult().get(i).getId());
                    list.add(pinspectionItems);
                }
            }
            inspectionPresenter2.inspectionAreaExcute();
        }
    }


    /**
     * Closes the screen only when the server reply has a message, which is shown as a toast. A
     * null message leaves the screen open, so the user can save again.
     */
    @Override
    public void getMsg(InspectionAreaExcuteBean inspectionAreaExcuteBean) {
        if (inspectionAreaExcuteBean.getMessage() != null) {
            BToast.showText(this, inspectionAreaExcuteBean.getMessage());
            if (Stepintent != null) {
                stopService(Stepintent);
            }
            finish();

        }
    }

    /**
     * Keeps the loaded bean for the row handlers, the back check and the save paths, then shows
     * its items.
     */
    @Override
    public void getMsg(GetAreaItemBean getAreaItemBean) {
        this.getAreaItemBean = getAreaItemBean;
        areaItemAdapter.setNewData(getAreaItemBean.getResult());
    }

    /**
     * A successful return from the abnormal screen marks the item at the returned position as 1;
     * position -1 marks nothing. The list is then refreshed and the adapter's addAdd is called
     * with 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            if (data.getExtras().getInt("position") != -1) {
                if (getAreaItemBean != null) {
                    getAreaItemBean.getResult().get(data.getExtras().getInt("position")).setIsCheckRes(1);
                }
            }
            areaItemAdapter.setNewData(this.getAreaItemBean.getResult());
            areaItemAdapter.addAdd(1);
        }
    }

    /**
     * Same logic as the header back button. Returning true for types 1 and 2 consumes the key, so
     * the system does not also close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().getExtras().getInt("type")==1) {
            int panduan = 0;
            for (int i = 0; getAreaItemBean != null && i < getAreaItemBean.getResult().size(); i++) {
                if (getAreaItemBean.getResult().get(i).getIsCheckRes() != null) {
                    panduan = 1;
                }
            }
            if (panduan == 1) {
                AlertLog("是否保存");
            } else {
                finish();
            }
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().getExtras().getInt("type") ==2){
            finish();
            return true;
        }

        // Other keys, and back on other types, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds the step service with BIND_AUTO_CREATE and also starts it. A started service keeps
     * running after unbind until stopService is called with the Stepintent saved here.
     */
    public void setupStepService() {
        Stepintent = new Intent(this, StepService.class);
        isBind = bindService(Stepintent, conn, BIND_AUTO_CREATE);
        startService(Stepintent);
    }
}
