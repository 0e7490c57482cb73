/*
 * Shows one patrol line's areas, map position, step count and the abnormal items of a tapped area,
 * and lets the user start or complete the inspection. onCreate binds views and the map, and
 * onResume loads the areas through a presenter when online, or else waits for a connectivity
 * broadcast to do it. The area response sets the start or complete label from the first area's
 * pstatus and draws the area markers. Button taps and area taps go through a confirmation dialog
 * to the task or punch-card requests. Steps are shared through the static
 * InspectionProcessUtil.mSteps and a per-user, per-line ACache entry that the service callback,
 * onResume, onDestroy and the task response all read or write.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.daily_patrol_more.DailyDetailAdapter;
import com.jalnoria.propertyproject.adapter.inspection.DailyDetaAbnormalAdapter;
import com.jalnoria.propertyproject.adapter.inspection.DailyDetailTimeAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.AreapunchCardBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaExpectionBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetLineAreaBean;
import com.jalnoria.propertyproject.bean.inspection.bean.StartTaskBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.step.UpdateUiCallBack;
import com.jalnoria.propertyproject.step.service.StepService;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.BitmapUtil;
import com.jalnoria.propertyproject.util.DateFormatUtils;
import com.jalnoria.propertyproject.util.InspectionProcessUtil;
import com.jalnoria.propertyproject.util.MapUtil;
import com.jalnoria.propertyproject.util.RxNetUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.cache.ACache;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.AlertDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 日常巡查详情页
 */
public class DailyDetailFragment extends BaseActivity implements IView.ILineAreaView, IView.IStartTaskView, IView.IGetAreaExpectionView, DailyDetailAdapter.DailyDetailLisener, IView.IAreapunchCardView {
    /**
     * Area count label, filled as "(n)" after the area list arrives.
     */
    @BindView(R.id.fragment_daily_detail_area)
    TextView areaTv;
    @BindView(R.id.fragment_daily_detail_tv1)
    TextView nameTv;
    /**
     * Horizontal list of the line's areas; its positions index getLineAreaBean.getResult() in the
     * item click handler.
     */
    @BindView(R.id.fragment_daily_detail_rv)
    RecyclerView mRecyclerView;
    /**
     * Abnormal items of the last tapped area, laid out vertically with its own scrolling turned
     * off.
     */
    @BindView(R.id.fragment_daily_detail_rv2)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_daily_detail_time_tv)
    TextView timeTv;
    @BindView(R.id.fragment_daily_detail_step_tv)
    TextView stepTv;
    @BindView(R.id.fragment_daily_detail_time_rv)
    RecyclerView timeRv;
    /**
     * Toggles between the start and complete labels, and that text also picks the branch taken in
     * getMsg(StartTaskBean).
     */
    @BindView(R.id.fragment_detail_start_tv)
    TextView startTv;
    private DailyDetailAdapter dailyDetailAdapter;
    private DailyDetailTimeAdapter dailyDetailTimeAdapter;
    private DailyDetaAbnormalAdapter dailyDetaAbnormalAdapter;
    @BindView(R.id.fragment_daily_detail_map)
    TextureMapView mMapView;
    /**
     * Created only when the user is logged in at view setup, so it can stay null; onDestroy checks
     * for that.
     */
    private LocationClient mLocationClient;

    /**
     * This activity implements all four view interfaces, so each cast picks which presenter
     * constructor overload receives it.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter((IView.ILineAreaView) this);
    private InspectionPresenter inspectionPresenter2 = new InspectionPresenter((IView.IStartTaskView) this);
    private InspectionPresenter inspectionPresenter3 = new InspectionPresenter((IView.IGetAreaExpectionView) this);


    /**
     * Latest area response, null until the first reply; onClick ignores taps while it is null, and
     * status() reads its first item.
     */
    GetLineAreaBean getLineAreaBean;
    /**
     * Latest location fix, written on the main thread by the handler; both stay 0.0 until the
     * first fix, which dailyDetailLisener treats as no location.
     */
    double longitude, latitude;
    /**
     * inspectionId comes from the extras, inspectionId2 and areaId from the last area callback,
     * processAreaId from the last item click, and quadrillage is set just before a task request.
     */
    String token, inspectionId, userId, userName,inspectionId2, areaId, processAreaId,processStartTime,quadrillage;
    /**
     * Integer so that it can be null when an inspection starts; when one completes it holds the
     * current step total.
     */
    private Integer stepNumber;
    /**
     * start is 0 before the inspection starts and 1 after, and is passed to the area adapter;
     * isIntenet becomes 1 after an offline broadcast so the next connected broadcast reloads the
     * areas.
     */
    private int start, isIntenet,status2, number;
    String titleArea, areaName;
    private InspectionPresenter inspectionPresenter4 = new InspectionPresenter((IView.IAreapunchCardView) this);
    /**
     * Non-null once setupStepService has run, which stops the area response from binding the step
     * service a second time.
     */
    private Intent Stepintent;
    private MapUtil mapUtil = null;
    private boolean isRealTimeRunning = true;
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    /**
     * Created on the main thread while the activity is built, so the coordinates the location
     * listener posts here are written on that thread; only what == 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                longitude = msg.getData().getDouble("longitude");
                latitude = msg.getData().getDouble("latitude");
            }
        }
    };

    /**
     * Latitude/longitude maps of the areas that have coordinates, cleared and rebuilt on each area
     * response.
     */
    ArrayList<Map<String, Object>> locationList = new ArrayList<>();
    public MessageReceiver mMessageReceiver;
    /**
     * True only when bindService succeeded; it gates unbinding and step caching in onDestroy.
     */
    private boolean isBind = false;
    /**
     * On connect, shows the larger of the cached baseline and the static count, then registers a
     * callback that rebuilds the total on every step update.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            final StepService stepService = ((StepService.StepBinder) service).getService();
            getAcache();
            // The cache key is userName + lineId + "inspection_steps", so userName must already be
            // set by isLogin.
            if (ACache.get(DailyDetailFragment.this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps")!= null){
                if (startTv!= null){
                    int a = InspectionProcessUtil.mSteps;
                    getAcache();
                    int b = Integer.parseInt( ACache.get(DailyDetailFragment.this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
                    getAcache();
                    Log.e("StepService","开始"+ACache.get(DailyDetailFragment.this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
                    // Shows the larger value: cached 300 with mSteps 120 shows 300, and cached 300
                    // with mSteps 350 shows 350.
                    if (b >= a){
                        stepTv.setText("巡检步数: "+b);
                    }else {
                        stepTv.setText("巡检步数: " + InspectionProcessUtil.mSteps);
                    }
                }
            }
            Log.d("clare", "onServiceConnected: get step" + stepService.getStepCount());
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" + stepService.getStepCount());
                    getAcache();
                    // Without a cached baseline the static count is shown unchanged, whatever the
                    // service reports.
                    if (ACache.get(DailyDetailFragment.this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps")!= null){
                        int a = InspectionProcessUtil.mSteps;
                        getAcache();
                        int b = Integer.parseInt( ACache.get(DailyDetailFragment.this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
                        getAcache();
                        Log.e("StepService","开始"+ACache.get(DailyDetailFragment.this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
                        // The count is rebuilt as cached baseline plus this service's count. For
                        // example, cached 500 and stepCount 20 give 520.
                        InspectionProcessUtil.mSteps = b + stepCount;
                    }

                    if (stepTv != null) {
                        stepTv.setText("巡检步数: " + InspectionProcessUtil.mSteps);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 注册广播，监听网络变化
     */
    public void registerMessageReceiver() {
        // One receiver serves every offline resume; onDestroy unregisters it.
        if (mMessageReceiver != null) {
            return;
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering normally triggers onReceive at
        // once with the current offline state, which sets isIntenet to 1 for the later reconnect.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_daily_detail);
        // Views must be bound before initViewBind and initLisener touch them, and mapUtil must be
        // ready before an area response adds markers.
        ButterKnife.bind(this);
        registerBack();
        BitmapUtil.init();
        mapUtil = MapUtil.getInstance();
        mapUtil.init(findViewById(R.id.fragment_daily_detail_map));
        initViewBind();
        // Runs after initViewBind so its time label overrides the start time label set there.
        initLisener();
    }

    /**
     * Type 1 shows the map and button and replaces a missing or empty time with a not-started
     * label; type 2 hides both and labels the time as the end time.
     */
    private void initLisener() {
        if (getIntent().getExtras().getInt("type") == 1) {
            mMapView.setVisibility(View.VISIBLE);
            startTv.setVisibility(View.VISIBLE);
            if (getIntent().getExtras().getString("time") == null) {
                timeTv.setText("巡检开始时间: 未开始巡检");
            } else if (getIntent().getExtras().getString("time").equals("")) {
                timeTv.setText("巡检开始时间: 未开始巡检");
            }
        } else if (getIntent().getExtras().getInt("type") == 2) {
            mMapView.setVisibility(View.GONE);
            startTv.setVisibility(View.GONE);
            timeTv.setText("巡检结束时间: " + getIntent().getExtras().getString("time"));
        }
    }

    /**
     * Only passes messages on to Handler and adds no handling of its own.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private void initViewBind() {
        setActivityTitle("日常巡更");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DailyDetailFragment.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initAdapter();
        mRecyclerView.setAdapter(dailyDetailAdapter);
        nameTv.setText(getIntent().getExtras().getString("name"));
        timeTv.setText("巡检开始时间: " + getIntent().getExtras().getString("time"));
        // Vertical scrolling of the abnormal list is disabled.
        recyclerView.setLayoutManager(new LinearLayoutManager(DailyDetailFragment.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dailyDetaAbnormalAdapter = new DailyDetaAbnormalAdapter();
        recyclerView.setAdapter(dailyDetaAbnormalAdapter);
        // Location is set up only for a logged-in user, so mLocationClient can stay null.
        if (isLogin()) {
            initMapLocation();
        }
        // Grid of three columns.
        timeRv.setLayoutManager(new GridLayoutManager(DailyDetailFragment.this, 3));
        dailyDetailTimeAdapter = new DailyDetailTimeAdapter();
        timeRv.setAdapter(dailyDetailTimeAdapter);
    }

    private void initAdapter() {
        dailyDetailAdapter = new DailyDetailAdapter(this);
        dailyDetailAdapter.openLoadAnimation();
        // position indexes the last area response, whose list is the adapter's data; the id
        // becomes processExpectionId() for the abnormal query, and the name becomes the list title
        // when the query returns.
        dailyDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isLogin()) {
                    processAreaId = getLineAreaBean.getResult().get(position).getId();
                    titleArea = getLineAreaBean.getResult().get(position).getName();
                    inspectionPresenter3.getAreaExpection();
                }
            }
        });
    }

    /**
     * Missing permissions are requested with request code 1, but location setup goes on without
     * waiting for the answer.
     */
    private void initMapLocation() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);

            ActivityCompat.requestPermissions(DailyDetailFragment.this, permissions, 1);
        }
        mMapView.getMap().setIndoorEnable(true);
        mMapView.getMap().setMyLocationEnabled(true);
        // Fixed starting zoom level of 18.
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));
        // 定位初始化
        mLocationClient = new LocationClient(this);

        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        // 注册位置监听器
        DailyDetailFragment.MyLocationListener myLocationListener = new DailyDetailFragment.MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();//开启定位

        // FOLLOWING keeps the map following the device position; the null marker keeps the default
        // location icon.
        MyLocationConfiguration configuration
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false,
                null);
        mMapView.getMap().setMyLocationConfiguration(configuration);
        mMapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * Runs in the location SDK's callback; it updates the map dot and hands the coordinates to the
     * main-thread handler instead of writing the fields directly.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mMapView.getMap().setMyLocationData(locData);
            Message msg = new Message();
            msg.what = 1;
            Bundle data = new Bundle();
            // 纬度
            data.putDouble("latitude", locData.latitude);
            // 经度
            data.putDouble("longitude", locData.longitude);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void dailyDetailLisener(int status, String areaId, String inspectionId2, int status2, String areaName, int number) {
        if (isLogin()) {
            this.areaId = areaId;
            this.inspectionId2 = inspectionId2;
            this.status2 = status2;
            this.areaName = areaName;
            this.number = number;
            if (status2 == 100) {
                if (longitude == 0.0 && latitude == 0.0) {
                    BToast.showText(this, "定位错误请重试");
                } else {
                    AlertLog("是否上传位置?");
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("areaId", areaId);
                bundle.putString("inspectionId", this.inspectionId2);
                bundle.putInt("status", this.status2);
                bundle.putString("officeId", getIntent().getExtras().getString("officeId"));
                bundle.putString("name", getIntent().getExtras().getString("name"));
                bundle.putString("areaName", areaName);
                // Passes the label text as shown, prefix included.
                bundle.putString("time", timeTv.getText().toString().trim());
                bundle.putInt("number", number);
                bundle.putInt("type", getIntent().getExtras().getInt("type"));
                startIntentActivity(AreaItemActivity.class, bundle);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getExtras().getInt("status") == 100) {
            startTv.setText("开始巡检");
            start = 0;
        } else {
            startTv.setText("完成巡检");
            start = 1;
        }

        if (isLogin()) {

            inspectionId = getIntent().getExtras().getString("inspectionId");

            // 初始化网络状态广播接收者
            if (RxNetUtils.isAvailable(this)) {
                inspectionPresenter.getLineArea();
            } else {
                registerMessageReceiver();
            }
            // A type 2 record shows the step count passed in the extras; other types compare the
            // cached baseline with the static count, as in onServiceConnected.
            if (getIntent().getExtras().getInt("type") == 2) {
                stepTv.setText("巡检步数: " + getIntent().getExtras().getInt("stepNumber"));
            } else {
                getAcache();
                if (ACache.get(this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps") != null) {
                    int a = InspectionProcessUtil.mSteps;
                    getAcache();
                    int b = Integer.parseInt( ACache.get(this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
                    getAcache();
                    Log.e("StepService","开始"+ACache.get(this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
                    if (b >= a){
                        stepTv.setText("巡检步数: "+b);
                    }else {
                        stepTv.setText("巡检步数: " + InspectionProcessUtil.mSteps);
                    }
                }
            }
        }
        // The map view needs the activity's resume, pause and destroy calls passed on to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        // 停止定位服务
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // 关闭定位图层
        mMapView.getMap().setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        if (isBind) {
            getAcache();
            ACache.get(this).put(userName + getIntent().getExtras().getString("lineId") + "inspection_steps",String.valueOf(InspectionProcessUtil.mSteps));
            getAcache();
            Log.e("StepService","结束"+ACache.get(this).getAsString(userName + getIntent().getExtras().getString("lineId") + "inspection_steps"));
            unbindService(conn);
        }
    }

    @OnClick({R.id.fragment_detail_start_tv})
    public void onClick(View view) {
        // Taps do nothing until an area response has arrived. A first-area pstatus of 100 means
        // not started; the button is disabled during the start flow until cancel, showToast or the
        // task response enables it again.
        if (view.getId() == R.id.fragment_detail_start_tv) {
            if (isLogin()) {
                if (getLineAreaBean != null) {
                    inspectionId = getIntent().getExtras().getString("inspectionId");
                    if (getLineAreaBean.getResult() == null) {
                        BToast.showText(this, "无区域可巡检");
                    } else if (getLineAreaBean.getResult().size() > 0){
                        if (getLineAreaBean.getResult().get(0).getPstatus() == 100) {
                            startTv.setEnabled(false);
                            AlertLog("是否开启巡检");
                        } else {
                            AlertLog("是否完成巡检");
                        }
                    } else {
                        BToast.showText(this, "无区域可巡检");
                    }
                }
            }
        }
    }

    /**
     * The dialog title doubles as the action selector, so the three titles checked here must match
     * the strings callers pass exactly.
     */
    private void AlertLog(String msg) {
        AlertDialog myDialog = new AlertDialog(this).builder();
        myDialog.setGone().setTitle(msg).setMsg("")
                .setNegativeButton("取消", R.color.gray_a5, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTv.setEnabled(true);
                        myDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", R.color.theme_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Completing sends the current total with an empty quadrillage, e.g. 520 →
                        // "520" → 520; starting sends nulls and binds and starts the step service
                        // before the request.
                        if (msg.equals("是否完成巡检")){
                            quadrillage = "";
                            String strStep = String.valueOf(InspectionProcessUtil.mSteps);
                            stepNumber = Integer.valueOf(strStep);
                            inspectionPresenter2.startTask();
                        }else if(msg.equals("是否上传位置?")){
                            inspectionPresenter4.areapuunchCard();
                        }else if (msg.equals("是否开启巡检")){
                            stepNumber = null;
                            quadrillage = null;
                            setupStepService();
                            inspectionPresenter2.startTask();
                        }
                    }
                }).show();
    }

    /**
     * The "login" preference defaults to "0", meaning logged out; otherwise its JSON is parsed and
     * token, userId and userName are refreshed. Callers rely on this side effect before they build
     * cache keys or requests.
     */
    private boolean isLogin() {
        String acache = (String) SPUtils.get(DailyDetailFragment.this, "login", "0");
        if (acache.equals("0")) {
            return false;
        } else {
            Gson gson = new Gson();
            LoginBean.ResultBean resultBean = gson.fromJson(acache, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            return true;
        }
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public String processId() {
        return inspectionId2;
    }

    @Override
    public String processAreaId() {
        return areaId;
    }

    @Override
    public String processLongitude() {
        return String.valueOf(longitude);
    }

    @Override
    public String processDimension() {
        return String.valueOf(latitude);
    }

    @Override
    public String processStartTime() {
        processStartTime = DateFormatUtils.getYearMonthDayHourMinute(new Date());
        return processStartTime;
    }

    @Override
    public Integer stepNumber() {
        return stepNumber;
    }

    @Override
    public String quadrillage() {
        return quadrillage;
    }

    @Override
    public String processExpectionId() {
        return processAreaId;
    }

    @Override
    public String inspectionTask() {
        return inspectionId;
    }

    @Override
    public Integer status() {
        return getLineAreaBean.getResult().get(0).getPstatus();
    }

    @Override
    public String lineId() {
        return getIntent().getExtras().getString("lineId");
    }

    @Override
    public String inspectionId() {
        return inspectionId;
    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this, msg);
        startTv.setEnabled(true);
    }

    @Override
    public void showProgress() {
        showLoding();
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void hideProgress() {
        hideLoding();
    }

    @Override
    public void getMsg(AreapunchCardBean areapunchCardBean) {
        String msg = areapunchCardBean.getMessage();
        if (msg.contains("成功")) {
            Bundle bundle = new Bundle();
            bundle.putString("areaId", areaId);
            bundle.putString("inspectionId", inspectionId2);
            bundle.putInt("status", status2);
            bundle.putString("officeId", getIntent().getExtras().getString("officeId"));
            bundle.putString("name", getIntent().getExtras().getString("name"));
            bundle.putString("time", timeTv.getText().toString().trim());
            bundle.putString("areaName", areaName);
            bundle.putInt("number", number);
            bundle.putInt("type", getIntent().getExtras().getInt("type"));
            startIntentActivity(AreaItemActivity.class, bundle);
        }
    }

    @Override
    public void getMsg(GetAreaExpectionBean getAreaExpectionBean) {
        if (getAreaExpectionBean.getResult() != null) {
            dailyDetaAbnormalAdapter.addTitle(titleArea);
            dailyDetaAbnormalAdapter.setNewData(getAreaExpectionBean.getResult());
        } else {
            dailyDetaAbnormalAdapter.setNewData(null);
        }
    }

    @Override
    public void getMsg(StartTaskBean startTaskBean) {
        BToast.showText(this, startTaskBean.getMessage());
        startTv.setEnabled(true);
        if (startTv.getText().equals("开始巡检")) {
            start = 1;
            startTv.setText("完成巡检");
            timeTv.setText("巡检开始时间: " + processStartTime);
            getLineAreaBean.getResult().get(0).setPstatus(200);
            dailyDetailAdapter.addStart(start);
            // The step count of this inspection starts at 0: the callback counts from the cached
            // baseline only.
            InspectionProcessUtil.mSteps = 0;
            ACache.get(this).put(userName + getIntent().getExtras().getString("lineId") + "inspection_steps", "0");
        } else if (startTv.getText().equals("完成巡检")){
            getAcache();
            // Completing the inspection drops the cached steps and the total, and unbinds and stops
            // the step service so that onDestroy does not cache the total again: the next inspection
            // of this line starts without an old baseline.
            ACache.get(this).remove(userName+getIntent().getExtras().getString("lineId")+"inspection_steps");
            InspectionProcessUtil.mSteps = 0;
            if (isBind) {
                isBind = false;
                unbindService(conn);
            }
            stopService(new Intent(this, StepService.class));
            finish();
        }

    }

    @Override
    public void getMsg(GetLineAreaBean getLineAreaBean) {
        this.getLineAreaBean = getLineAreaBean;
        dailyDetailAdapter.setNewData(getLineAreaBean.getResult());
        dailyDetailAdapter.addStart(start);
        if (locationList != null) {
            locationList.clear();
        }

        if (getLineAreaBean.getResult() != null && getLineAreaBean.getResult().size() > 0) {
            areaTv.setText("巡检区域(" + getLineAreaBean.getResult().size() + ")");
            List<LatLng> locationList = new ArrayList<>();
            if (getLineAreaBean.getResult().get(0).getPstatus() != null) {
                if (getLineAreaBean.getResult().get(0).getPstatus() == 100) {
                    startTv.setText("开始巡检");
                    start = 0;
                } else {
                    startTv.setText("完成巡检");
                    start = 1;
                    if (Stepintent == null){
                        setupStepService();
                    }
                }
                if (dailyDetailAdapter != null) {
                    dailyDetailAdapter.addStart(start);
                }
            }
            // Stops before drawing once the map view has been destroyed.
            if (mMapView == null || mapUtil == null) {
                return;
            }
            for (int i = 0; i < getLineAreaBean.getResult().size(); i++) {
                if (getLineAreaBean.getResult().get(i).getProcessDimension() != null &&
                        getLineAreaBean.getResult().get(i).getProcessLongitude() != null) {
                    // Coordinates of 0 count as missing and get no marker.
                    if (getLineAreaBean.getResult().get(i).getProcessDimension() != 0 && getLineAreaBean.getResult().get(i).getProcessLongitude() != 0) {
                        LatLng latLng = new LatLng(getLineAreaBean.getResult().get(i).getProcessDimension(), getLineAreaBean.getResult().get(i).getProcessLongitude());
                        locationList.add(latLng);
                        mapUtil.addMarker(latLng);
                        Map<String, Object> addLoction = new HashMap<>();
                        addLoction.put("latitude", getLineAreaBean.getResult().get(i).getProcessDimension());
                        addLoction.put("longitude", getLineAreaBean.getResult().get(i).getProcessLongitude());
                        this.locationList.add(addLoction);

                    }
                }

            }

            // A track needs at least two points; a single area gets only its marker.
            if (locationList.size() > 1) {
                mapUtil.drawHistoryTrack(locationList, SortType.asc);
            }
        }

    }

    public class MessageReceiver extends BroadcastReceiver {
        /**
         * Reloads the areas only when a connected broadcast follows an offline one; every
         * connected broadcast resets isIntenet to 0.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("MessageReceiver接受到了");
            if (RxNetUtils.isAvailable(context)) {
                if (DailyDetailFragment.this.isIntenet == 1) {
                    if (isLogin()) {
                        inspectionId = getIntent().getExtras().getString("inspectionId");
                        inspectionPresenter.getLineArea();
                    }
                }
                isIntenet = 0;
            } else {
                isIntenet = 1;
            }
        }
    }

    /**
     * Binding delivers the service callbacks through conn, which arrive later. Starting the
     * service keeps it running after unbind until the complete reply stops it.
     */
    public void setupStepService(){
        Stepintent = new Intent(DailyDetailFragment.this, StepService.class);
        // conn里实现了Activity和Service的通讯
        isBind = bindService(Stepintent, conn, Context.BIND_AUTO_CREATE);
        startService(Stepintent);
    }
}
