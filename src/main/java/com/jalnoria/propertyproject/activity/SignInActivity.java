/*
 * Shows the sign-in screen: a map centred on the user's position, the current address and today's
 * sign-in count. An address and coordinates passed in the intent extras are shown at once. A
 * location client started from initMap then delivers live fixes to MyLocationListenner, which
 * moves the map, fills the sign fields and updates the address label through mHandler. Tapping the
 * sign area hands the live fields to SignOperateActivity, or the intent values when no live
 * address exists yet. On each resume a stored login is read and, when present, SignPresenter is
 * asked for the count that getMsg(SignCountBean) writes to the tips line.
 */
package com.jalnoria.propertyproject.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.base.ContentCanalApplication;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignCountBean;
import com.jalnoria.propertyproject.bean.sign.bean.SignSaveBean;
import com.jalnoria.propertyproject.presenter.SignPresenter;
import com.jalnoria.propertyproject.ui.sign.SignOperateActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.PermissionTipsDialog;
import com.jalnoria.propertyproject.util.PermissionsConfig;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.TimeUtil;
import com.jalnoria.propertyproject.view.IView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity implements IView.ISignView {

    @BindView(R.id.sign_bmap)
    MapView                                 mMapView;
    @BindView(R.id.sign_tv_address)
    TextView                                mTv_address;
    @BindView(R.id.sign_ll_sign)
    LinearLayout                            mLL_sign;
    @BindView(R.id.sign_iv_sign)
    ImageView                               mImg_sign;
    @BindView(R.id.sign_tv_sign)
    TextView                                mTv_sign;
    @BindView(R.id.sign_ll_footprint)
    LinearLayout                            mLL_footprint;
    @BindView(R.id.sign_iv_footprint)
    ImageView                               mImg_footprint;
    @BindView(R.id.sign_tv_footprint)
    TextView                                mTv_footprint;
    @BindView(R.id.fsign_tv_tips)
    TextView                                mTv_tips;
    @BindView(R.id.fsign_tv_date)
    TextView                                mSign_date;

    /**
     * Filled by isLogin from the stored login JSON; header() and userId() return these, so both
     * are null until a stored login has been read in onResume.
     */
    String         token;
    String         userId;
    String         userName;
    // 定位相关
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;

    /**
     * Cleared by the first live fix, so the camera animates to the user only once; later fixes
     * move just the location dot.
     */
    boolean isFirstLoc = true;
    /**
     * Live sign fields written on each fix by MyLocationListenner and forwarded by onClick; an
     * empty signPosition means no usable live address has arrived yet.
     */
    private String signPosition = "";
    private String signHouse = "";
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private SignPresenter signPresenter = new SignPresenter(this);
    /**
     * Values from the caller's extras; the coordinates are read only when the passed address is
     * non-empty and is not one of the two status texts, otherwise they stay 0.0.
     */
    private double wlatitude;
    private double wlongitude;
    private String waddress;
    private String wsignHouse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        showLoding();
        setActivityTitle("签到");
        // 设置日期
        mSign_date.setText(TimeUtil.getCurrentData());
        // 接收传过来的数据
        Bundle bundle = getIntent().getExtras();
        // Extras are optional; without them waddress stays null and the intent fallback is never
        // used.
        if (bundle != null) {
            waddress = bundle.getString("address", "");
            wsignHouse = bundle.getString("wsignHouse", "");
        }
        // The same address test guards the fallback in onClick and the preset position in initMap.
        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            wlatitude = bundle.getDouble("latitude", 0);
            wlongitude = bundle.getDouble("longitude", 0);
        }
        // 权限请求
        AndPermission.with(SignInActivity.this)
                .requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // Request code 100 is the one given to requestCode above, so a full grant
                        // starts the map and location client; if any requested permission is still
                        // missing, the never-ask dialog is shown instead.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            switch (requestCode) {
                                case 100:
                                    initMap();
                                    break;
                            }
                        } else {
                            // 失败
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        /*
                          如果有设为始终拒绝的
                          showNeverAskPermission
                          否则讲明这些权限用于哪个功能
                         */
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            // 设为不在弹出
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            // 否则
                            switch (requestCode) {
                                // Denied but still askable: a toast explains that signing in needs
                                // the location and phone-state permissions.
                                case 100:
                                    showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                                    break;
                            }

                        }
                    }
                })
                .start();
        // 延迟隐藏"加载圈"
        new Handler().postDelayed(new Runnable() {
            // Hides the loading indicator 1100 ms after setup, whether or not the permission
            // request or the first fix has finished.
            @Override
            public void run() {
                hideLoding();
            }
        }, 1100);

        // 开启定位
        initMap();
    }

    /**
     * Prefers the live fix; if none has produced an address yet, it falls back to the intent's
     * address and coordinates, and only when neither exists does it ask the user to wait. Example:
     * opened with an address and 30.5/114.3 in the extras and tapped before any fix, the tap
     * forwards that address with 30.5 and 114.3.
     */
    @OnClick(R.id.ll_sign_click)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sign_click://签到
                if (!TextUtils.isEmpty(signPosition)) {
                    Bundle bundle = new Bundle();
                    // SignOperateActivity receives the keys signPosition, signHouse, latitude and
                    // longitude, whichever source supplied them.
                    bundle.putString("signPosition", signPosition);
                    bundle.putString("signHouse", signHouse);
                    bundle.putDouble("latitude", latitude);
                    bundle.putDouble("longitude", longitude);

                    startIntentActivity(SignOperateActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("signPosition", waddress);
                        bundle.putString("signHouse", wsignHouse);
                        bundle.putDouble("latitude", wlatitude);
                        bundle.putDouble("longitude", wlongitude);
                         startIntentActivity(SignOperateActivity.class, bundle);
                    }else {
                        showToast("请等待定位完成！");
                    }


                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns on the location layer. When the intent carried a usable address, it shows that
     * address, centres the camera at zoom 17.5 on the passed coordinates and places the dot there
     * before any live fix arrives; it then restarts the location client. It reads mMapView, so it
     * must run after the views are bound.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 设置普通模式
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));


        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            mTv_address.setText(waddress);
            LatLng point = new LatLng(wlatitude, wlongitude);
            //定义地图状态
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(17.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MyLocationData locData = (new MyLocationData.Builder()).direction(0.0F).latitude(wlatitude).longitude(wlongitude).build();
            mBaiduMap.setMyLocationData(locData);
        }
        // 开启定位
        // 定位初始化
        startLocation();
    }

    private void startLocation() {
        // initMap runs from the permission callback and again after it: the earlier client stops.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Built on the application context; each call registers a fresh listener on the new
        // client.
        mLocClient = new LocationClient(ContentCanalApplication.getAppContext().getApplicationContext());
        // 设置定位回调
        mLocClient.registerLocationListener(new MyLocationListenner());

        // Address, POI list and location description are all requested because the listener reads
        // getAddrStr, getPoiList, getLocationDescribe and the district, street and street-number
        // fields.
        LocationClientOption option = new LocationClientOption();

        option.setEnableSimulateGps(true);// 允许模拟位置点
        option.setOpenGps(true);// 打开GPS
        // 定位坐标系
        option.setCoorType("bd09ll");
        // 设置发起定位请求时间间隔, 需设置1000ms以上才有效
        option.setScanSpan(3000);
        // 设置是否需要POI列表
        option.setIsNeedLocationPoiList(true);
        // 开启自动回调模式
        option.setOpenAutoNotifyMode();
        // 设置是否需要地址描述
        option.setIsNeedAddress(true);
        option.setAddrType("all");//返回的定位结果包含地址信息
        // 设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        mLocClient.setLocOption(option);
        // Results are delivered to the MyLocationListenner registered above.
        mLocClient.start();
    }

    /**
     * 根据定位结果更新地址显示
     */

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Message 1 carries addrStr and LocationDescribe from the listener. This Handler is built
        // without a looper argument, so it uses the looper of the thread that constructs the
        // activity, and the label is updated on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    String mBundAddress = bundle.getString("addrStr", "");
                    String mBundDesc = bundle.getString("LocationDescribe", "");
                    // 详细地址显示位置信息（字符串+描述）
                    if (mBundAddress.length() > 5) {
                        // Addresses longer than 5 characters lose their first 2 characters before
                        // the description is appended. An 8-character address shows its last 6
                        // characters plus the description, while a 5-character one is shown whole.
                        mTv_address.setText(mBundAddress.substring(2) + mBundDesc);
                    } else {
                        mTv_address.setText(mBundAddress + mBundDesc);
                    }

                    break;
            }
        }
    };


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Handles each fix in turn. It moves the location dot, picks a place name and stores the
         * live sign fields. It then posts the address to mHandler and centres the camera on the
         * first fix. Last, it stops the client, so each start yields one fix until onResume starts
         * it again.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive after the map view field has been cleared are ignored.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = (new MyLocationData.Builder()).direction(0.0F)
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            //返回的poi列表
            String mPoi = "";

            // The place name is the first POI when a list came back; otherwise it is the location
            // description, or an empty string when that is null too.
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                mPoi = location.getPoiList().get(0).getName();
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Log.e("SignInActivity", location.getPoiList().get(i).getName());
                }
            } else {
                mPoi = location.getLocationDescribe() != null ? location.getLocationDescribe() : "";
                Log.e("SignInActivity", mPoi);
            }
            // A name containing this fixed text never reaches signHouse or the label; a single
            // space takes its place.
            if (mPoi.contains("大哥送小区")) {
                mPoi = " ";
            }


            Address addr = location.getAddress();
            Log.e("SignInActivity", addr.district + "---" + addr.street + "--" + addr.address + "--" + addr.streetNumber);

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // 赋值给地址成员变量
            signPosition = location.getAddrStr();
            // signPosition ends up as district + street + street number; a fix without an address
            // leaves it empty.
            if (!TextUtils.isEmpty(signPosition)) {
                signPosition = location.getDistrict() + location.getStreet() + location.getStreetNumber();
            }

            signHouse = mPoi;

            // The label is refreshed only for a fix with a non-zero longitude and a non-empty
            // address string; otherwise it keeps its last text.
            if (longitude != 0.0 && !TextUtils.isEmpty(location.getAddrStr())) {
                Bundle bundle = new Bundle();
                bundle.putString("addrStr", location.getAddrStr());
                bundle.putString("LocationDescribe", mPoi);
                Message message = new Message();
                message.setData(bundle);
                message.what = 1;
                mHandler.sendMessage(message);
            }

            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                //定义地图状态
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(17.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // With the client stopped after every fix, onResume's isStarted test finds it stopped
            // and starts it again, so returning to the screen fetches a fresh position.
            mLocClient.stop();
            Log.e("SignInActivity", "sign重新进入监听。。。");
        }
    }

    /**
     * The stored login value defaults to "0", meaning no login. Any other value is parsed as
     * LoginBean.ResultBean JSON, and its token, user id and username are copied into the fields.
     * Returns whether a login was found.
     */
    private boolean isLogin() {
        String login = (String) SPUtils.get(this, "login", "0");
        if (!login.equals("0")) {
            LoginBean.ResultBean resultBean = new Gson().fromJson(login, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            return true;
        } else {
            return false;
        }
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
    public String signPicUrl() {
        return null;
    }

    @Override
    public String signPosition() {
        return null;
    }

    @Override
    public String signHouse() {
        return null;
    }

    @Override
    public String signLatitude() {
        return null;
    }

    @Override
    public String signLongitude() {
        return null;
    }

    @Override
    public String signRemarks() {
        return null;
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Result code 99 opens LoginActivity with no extras and closes this screen; any other code
     * just shows the message.
     */
    @Override
    public void showToast(String message, int resul) {
        if (resul == 99) {
            startIntentActivity(LoginActivity.class, null);
            finish();
        } else {
            BToast.showText(this, message);
        }

    }

    @Override
    public void getMsg(SignSaveBean bean) {

    }

    /**
     * A null result leaves the tips line unchanged; a positive count is shown with the number, and
     * zero or less shows the not-yet-signed text.
     */
    @Override
    public void getMsg(SignCountBean bean) {
        if (bean.getResult() != null) {
            if (bean.getResult() > 0) {
                mTv_tips.setText("今日你已签到" + bean.getResult() + "次");
            } else {
                mTv_tips.setText("今日你还未签到");
            }
        }
    }

    //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
    @Override
    public void onResume() {

        mMapView.onResume();
        // Restarts only a client that exists and is stopped; before initMap has created one,
        // nothing starts here.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
            Log.e("SignInActivity", "onresume :sign 重新定位！");
        }
        // The count query runs only with a stored login, after isLogin has filled token and userId
        // for header() and userId().
        if (isLogin()) {
            signPresenter.queryCount();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(new MyLocationListenner());
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Dropping queued address messages keeps handleMessage from writing to the label after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("SignInActivity", "点击后退");
        finish();
    }

    private void initLisener() {

    }
}
