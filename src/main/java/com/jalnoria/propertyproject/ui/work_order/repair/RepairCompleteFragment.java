/*
 * Hosts one screen for a repair order, and the integer "type" extra picks the panel: close (0),
 * suspend (1), complete (2), reject (3) or start handling (4). Each network button first calls
 * isLogin, which caches the token, the user and the order's id and status. The presenters read
 * those values back through the IView getters, so isLogin must run before any request. Completing
 * and starting work need photos: CapturePhotoHelper takes them, imageList holds their paths with a
 * trailing "0" add slot, UpImagePresenter uploads them, and getData then sends the real request
 * for the current type. When "repairArea" is 0, completion first switches to a submit-order panel
 * for material and labour fees and a payment choice, and every presenter success callback finishes
 * the activity.
 */
package com.jalnoria.propertyproject.ui.work_order.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCloseBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.presenter.RepairClosePresenter;
import com.jalnoria.propertyproject.presenter.RepairCompletePresenter;
import com.jalnoria.propertyproject.presenter.RepairGuyPresenter;
import com.jalnoria.propertyproject.presenter.RepairHangPresenter;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.imagepicker.CapturePhotoHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One TextWatcher instance is shared by all four reason fields, and the several view interfaces
 * let the presenters pull request data from the getters below and push results into getData and
 * getMsg.
 */
public class RepairCompleteFragment extends BaseActivity implements TextWatcher,IView.IRepairCompleteView,IView.IRepairCloseView,IView.IRepairHangView,IView.IUpImageView, IView.IRepairRejectedView, IView.IRepairGuyView, RepairImageAdapter.RemoveOnClickListener {

    /**
     * Trimmed copies of the field texts, refreshed by the watcher; the request getters read the
     * EditTexts directly instead of these.
     */
    String contents,closeContents,hangContents,rejectedContents;
    /**
     * Grid index of the photo being retaken in mode 1; null when no replacement is pending, and
     * reset after every capture result.
     */
    Integer imagePosition;
    @BindView(R.id.layout_repair_complete_rv)
    RecyclerView mRecyclerView;//完成描述
    /**
     * Both grids share the same adapter and imageList; only one of their panels is made visible
     * for a given type.
     */
    @BindView(R.id.layout_repair_deal_rv)
    RecyclerView dealRecycler;//处理图片

    @BindView(R.id.layout_submit_order_et1)
    EditText priceEt1;//材料费
    @BindView(R.id.layout_submit_order_et2)
    EditText priceEt2;//人工费
    /**
     * The two payment rows act as a radio pair: a click sets payOk and swaps the check icons on
     * both rows.
     */
    @BindView(R.id.layout_submit_order_pay_type_rl1)
    RelativeLayout payTypeRL1;
    @BindView(R.id.layout_submit_order_pay_type_iv1)
    ImageView payTypeIv1;
    @BindView(R.id.layout_submit_order_pay_type_rl2)
    RelativeLayout payTypeRL2;
    @BindView(R.id.layout_submit_order_pay_type_iv2)
    ImageView payTypeIv2;

    @BindView(R.id.fragment_repair_complete_et)
    EditText contentEt;//完成描述
    @BindView(R.id.fragment_repair_complete_size)
    TextView sizeTv;//完成描述
    @BindView(R.id.fragment_repair_complete_ok)
    TextView okTv;//完成描述

    @BindView(R.id.fragment_repair_close_et)
    EditText closeEt;//关闭原因
    @BindView(R.id.fragment_repair_close_size)
    TextView closeSizeTv;//关闭原因
    @BindView(R.id.fragment_repair_close_ok)
    TextView closeOkTv;//关闭原因

    @BindView(R.id.fragment_repair_hang_et)
    EditText hangEt;//挂起原因
    @BindView(R.id.fragment_repair_hang_size)
    TextView hangSizeTv;//挂起原因
    @BindView(R.id.fragment_repair_hang_ok)
    TextView hangOkTv;//挂起原因

    @BindView(R.id.fragment_repair_rejected_et)
    EditText rejectedEt;//驳回原因
    @BindView(R.id.fragment_repair_rejected_size)
    TextView rejectedSizeTv;//驳回原因
    @BindView(R.id.fragment_repair_rejected_ok)
    TextView rejectedOkTv;//驳回原因

    @BindView(R.id.layout_submit_order_ll)
    LinearLayout submitLL;
    @BindView(R.id.layout_repair_complete_ll)
    LinearLayout completeLL;
    @BindView(R.id.layout_repair_close_ll)
    LinearLayout closeLL;
    @BindView(R.id.layout_repair_hang_ll)
    LinearLayout hangLL;
    @BindView(R.id.layout_repair_rejected_ll)
    LinearLayout rejectedLL;//不接单
    @BindView(R.id.layout_repair_deal_ll)
    LinearLayout dealLL;//我来处理
    private RepairImageAdapter repairImageAdapter;//图片适配器
    private  RepairCompletePresenter repairCompletePresenter=new RepairCompletePresenter(this);
    private  RepairClosePresenter repairClosePresenter=new RepairClosePresenter(this);
    private  RepairHangPresenter repairHangPresenter=new RepairHangPresenter(this);
    private  UpImagePresenter upImagePresenter=new UpImagePresenter(this);
    /**
     * Two RepairGuyPresenter instances: the cast picks which view interface each one receives, so
     * repairGuyPresenter sends the rejection and repairGuyPresenter1 sends the start-handling
     * request.
     */
    private RepairGuyPresenter repairGuyPresenter = new RepairGuyPresenter((IView.IRepairRejectedView) this); //不接单
    private RepairGuyPresenter repairGuyPresenter1 = new RepairGuyPresenter((IView.IRepairGuyView) this);
    /**
     * Photo file paths shown in the grid; the literal "0" marks the add-photo tile, kept at the
     * end only while there are fewer than four entries, which caps the list at four photos.
     */
    private ArrayList<String> imageList = new ArrayList<>();//展示图片的集合
    /**
     * Set to 1 once a photo is captured, and set back to 0 by removeImage when only the add tile
     * remains; submit paths test this flag because the add tile keeps the list itself non-empty.
     */
    private int isImage=0;//是否有图片
    private CapturePhotoHelper capturePhotoHelper;
    /**
     * Set on each grid tap and read in onActivityResult to choose between append and replace.
     */
    private int mode;//1 替换图片 2 新加图片
    /**
     * userId, token and userName come from the stored login, and repairId from the "response"
     * extra, all filled by isLogin; imageUrl is the upload result stored in getData.
     */
    String userId,token,repairId,imageUrl,userName;
    private Context mContext;
    int status;

    /**
     * 0 after a click on the first payment row and 1 after a click on the second; it starts at 0,
     * the same as choosing the first row.
     */
    private int payOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_repair_complete);
        ButterKnife.bind(this);//将该activity与ButterKnife绑定，解析注解
        mContext=RepairCompleteFragment.this;
        registerBack();
        // Panel setup reads the "type" extra through getExtras(), so callers must start this
        // activity with extras.
        initViewBind();
        initLisener();
    }

    /**
     * Attaches the shared watcher and the emoji filter to all four text fields; setFilters
     * replaces whatever filters a field had before.
     */
    private void initLisener() {
        contentEt.addTextChangedListener(this);
        closeEt.addTextChangedListener(this);
        hangEt.addTextChangedListener(this);
        rejectedEt.addTextChangedListener(this);

        contentEt.setFilters(new InputFilter[]{inputFilter});
        closeEt.setFilters(new InputFilter[]{inputFilter});
        hangEt.setFilters(new InputFilter[]{inputFilter});
        rejectedEt.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Shows exactly one action panel for types 0 to 4 and sets the title; for any other type the
     * panels keep their layout visibility, apart from the submit panel hidden below.
     */
    private void initViewBind() {
        if(getIntent().getExtras().getInt("type")==0){
            setActivityTitle("关闭工单");
            completeLL.setVisibility(View.GONE);
            closeLL.setVisibility(View.VISIBLE);
            hangLL.setVisibility(View.GONE);
            rejectedLL.setVisibility(View.GONE);
            dealLL.setVisibility(View.GONE); //我来处理
        }else if(getIntent().getExtras().getInt("type")==1){
            setActivityTitle("挂起");
            completeLL.setVisibility(View.GONE);
            closeLL.setVisibility(View.GONE);
            hangLL.setVisibility(View.VISIBLE);
            rejectedLL.setVisibility(View.GONE);
            dealLL.setVisibility(View.GONE); //我来处理
        }else if(getIntent().getExtras().getInt("type")==2){
            setActivityTitle("完成描述");
            completeLL.setVisibility(View.VISIBLE);
            closeLL.setVisibility(View.GONE);
            hangLL.setVisibility(View.GONE);
            rejectedLL.setVisibility(View.GONE);
            dealLL.setVisibility(View.GONE); //我来处理
        }else if(getIntent().getExtras().getInt("type")==3){
            setActivityTitle("驳回工单");
            completeLL.setVisibility(View.GONE);
            closeLL.setVisibility(View.GONE);
            hangLL.setVisibility(View.GONE);
            rejectedLL.setVisibility(View.VISIBLE);
            dealLL.setVisibility(View.GONE); //我来处理
        }else if(getIntent().getExtras().getInt("type")==4){
            setActivityTitle("处理工单");
            completeLL.setVisibility(View.GONE);
            closeLL.setVisibility(View.GONE);
            hangLL.setVisibility(View.GONE);
            rejectedLL.setVisibility(View.GONE);
            dealLL.setVisibility(View.VISIBLE); //我来处理
        }
        // The submit-order panel always starts hidden; only completion with repairArea 0 reveals
        // it.
        submitLL.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        dealRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        //初始化adapter
        repairImageAdapter=new RepairImageAdapter(this);
        mRecyclerView.setAdapter(repairImageAdapter);
        dealRecycler.setAdapter(repairImageAdapter);
        //设置默认图片
        imageList.add(0,"0");
        repairImageAdapter.setNewData(imageList);
        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add tile appends a new photo (mode 2), and tapping a photo retakes
                // it at that position (mode 1); a fresh helper is made on each tap, and
                // onActivityResult reads the file from the one created last.
                if (imageList.get(position).equals("0")) {//加载图片
                    //限制最多4张
                    mode = 2;
                    capturePhotoHelper = new CapturePhotoHelper(RepairCompleteFragment.this);
                    capturePhotoHelper.capture();
                } else {
                    //替换图片
                    imagePosition = position;
                    mode = 1;
                    capturePhotoHelper = new CapturePhotoHelper(RepairCompleteFragment.this);
                    capturePhotoHelper.capture();
                }
            }
        });
    }
    /**
     * Routes every button; the network actions call isLogin first and do nothing when no login is
     * stored.
     */
    @OnClick({R.id.fragment_repair_complete_ok,R.id.fragment_repair_close_ok,R.id.fragment_repair_hang_ok,R.id.fragment_repair_rejected_ok,R.id.layout_repair_deal_tv,
    R.id.layout_submit_order_ok,R.id.layout_submit_order_pay_type_rl1,R.id.layout_submit_order_pay_type_rl2})//完成描述，图片上传
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_submit_order_pay_type_rl1://线上支付
                payOk=0;
                payTypeIv1.setImageResource(R.mipmap.check_press_icon);
                payTypeIv2.setImageResource(R.mipmap.check_normal_icon);
                break;
            case R.id.layout_submit_order_pay_type_rl2://线下支付
                payOk=1;
                payTypeIv1.setImageResource(R.mipmap.check_normal_icon);
                payTypeIv2.setImageResource(R.mipmap.check_press_icon);
                break;
            // Rejection, suspension and closure need only a non-blank reason; the presenter then
            // reads that text through guyContents, content or contents.
            case R.id.fragment_repair_rejected_ok://驳回
                if(isLogin(0)==1){
                    if(TextUtils.isEmpty(rejectedEt.getText().toString().trim())){
                        BToast.showText(RepairCompleteFragment.this,"请输入驳回原因");
                    }else{
                        repairGuyPresenter.repairRejected();
                    }
                }
                break;
            case R.id.fragment_repair_hang_ok://挂起
                if(isLogin(0)==1){
                    if(TextUtils.isEmpty(hangEt.getText().toString().trim())){
                        BToast.showText(RepairCompleteFragment.this,"请输入挂起原因");
                    }else{
                        repairHangPresenter.repairHang();
                    }
                }
                break;
            case R.id.fragment_repair_close_ok://关闭
                if(isLogin(0)==1){
                    if(TextUtils.isEmpty(closeEt.getText().toString().trim())){
                        BToast.showText(RepairCompleteFragment.this,"请输入关闭原因");
                    }else{
                        repairClosePresenter.repairClose();
                    }
                }
                break;
            // Start-handling uploads the photos first; getData sends the handling request itself
            // once the upload returns a URL.
            case R.id.layout_repair_deal_tv://处理工单
                if(isLogin(0)==1){
                    if(imageList.size()>0){
                        if(isImage==1){
                            upImagePresenter.upImage();//上传图片
                        }else{
                            BToast.showText(RepairCompleteFragment.this,"请上传图片");
                        }
                    }else{
                        BToast.showText(RepairCompleteFragment.this,"请上传图片");
                    }
                }
                break;
            // With repairArea 0 this only checks the photos and swaps to the submit-order panel,
            // with no login check; with repairArea 1 it uploads right away and getData sends the
            // completion; other repairArea values do nothing.
            case R.id.fragment_repair_complete_ok:
                if(TextUtils.isEmpty(contentEt.getText().toString().trim())){
                    BToast.showText(RepairCompleteFragment.this,"请填写内容");
                }else{
                    Log.i("testRepair",getIntent().getExtras().getInt("repairArea")+"");
                    if (getIntent().getExtras().getInt("repairArea") == 0) {//进入提交订单页面
                        if(imageList.size()>0){
                            if(isImage==1){
                                completeLL.setVisibility(View.GONE);
                                submitLL.setVisibility(View.VISIBLE);
                                setActivityTitle("提交订单");
                            } else {
                                BToast.showText(RepairCompleteFragment.this, "请上传维修完成图片");
                            }
                        }else{
                            BToast.showText(RepairCompleteFragment.this,"请上传维修完成图片");
                        }
                    } else if (getIntent().getExtras().getInt("repairArea") == 1) {//完成描述
                        if (isLogin(0) == 1) {//上传图片
                            if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
                                BToast.showText(RepairCompleteFragment.this, "请输入完成描述");
                            } else {
                                if (imageList.size() > 0) {
                                    if (isImage == 1) {
                                        upImagePresenter.upImage();//上传图片
                                    } else {
                                        BToast.showText(RepairCompleteFragment.this, "请上传维修完成图片");
                                    }
                                } else {
                                    BToast.showText(RepairCompleteFragment.this, "请上传维修完成图片");
                                }
                            }
                        }
                    }
                }
                break;
            // Both fee fields must be filled. A total of zero with payOk 0 is refused: 0 + 0 with
            // the first row chosen shows the offline-payment prompt, while 0 + 0 with payOk 1 goes
            // on to the upload.
            case R.id.layout_submit_order_ok://提交
                if (isLogin(0) == 1) {
                    if (TextUtils.isEmpty(priceEt1.getText())||TextUtils.isEmpty(priceEt2.getText())) {
                        BToast.showText(RepairCompleteFragment.this, "请输入价格");
                    } else {
                        if (Double.valueOf(priceEt1.getText().toString()) + Double.valueOf(priceEt2.getText().toString()) == 0 && payOk == 0) {
                            BToast.showText(RepairCompleteFragment.this, "0元订单请选择线下支付");
                        } else {
                            if (imageList.size() > 0) {
                                if (isImage == 1) {
                                    upImagePresenter.upImage();//上传图片
                                } else {
                                    BToast.showText(RepairCompleteFragment.this, "请上传维修完成图片");
                                }
                            } else {
                                BToast.showText(RepairCompleteFragment.this, "请上传维修完成图片");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs before the edit, so it sees the old completion text; onTextChanged and afterTextChanged
     * recompute the state from the new text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(TextUtils.isEmpty(contentEt.getText())){
            okTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            okTv.setEnabled(false);
        }else{
            okTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            okTv.setEnabled(true);
        }
    }

    /**
     * Fires for an edit in any of the four fields, so it re-checks every OK button; each is
     * enabled with the blue background while its field is non-empty before trimming, so spaces
     * alone enable it and the click handler then rejects them.
     */
    @Override//正在输入
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(contentEt.getText())){
            okTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            okTv.setEnabled(false);
        }else{
            okTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            okTv.setEnabled(true);
        }
        contents=contentEt.getText().toString().trim();

        if(TextUtils.isEmpty(closeEt.getText())){
            closeOkTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            closeOkTv.setEnabled(false);
        }else{
            closeOkTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            closeOkTv.setEnabled(true);
        }
        closeContents=closeEt.getText().toString().trim();

        if(TextUtils.isEmpty(hangEt.getText())){
            hangOkTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            hangOkTv.setEnabled(false);
        }else{
            hangOkTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            hangOkTv.setEnabled(true);
        }
        hangContents=hangEt.getText().toString().trim();

        if(TextUtils.isEmpty(rejectedEt.getText())){
            rejectedOkTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            rejectedOkTv.setEnabled(false);
        }else{
            rejectedOkTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            rejectedOkTv.setEnabled(true);
        }
        hangContents=rejectedEt.getText().toString().trim();
    }

    /**
     * Each counter shows the characters left out of 200; for example, 37 typed characters show
     * "163/200". The warning toast repeats on any edit while any field holds 200 or more
     * characters.
     */
    @Override//改变后
    public void afterTextChanged(Editable s) {
        sizeTv.setText(200 - contentEt.getText().length() + "/200");
        closeSizeTv.setText(200 - closeEt.getText().length() + "/200");
        hangSizeTv.setText(200 - hangEt.getText().length() + "/200");
        rejectedSizeTv.setText(200 - rejectedEt.getText().length() + "/200");
        if(contentEt.getText().length()>=200||closeEt.getText().length()>=200||hangEt.getText().length()>=200||rejectedEt.getText().length()>=200){
            BToast.showText(RepairCompleteFragment.this,"字数不得超过200");
        }
        if(TextUtils.isEmpty(contentEt.getText())){
            okTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            okTv.setEnabled(false);
        }else{
            okTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            okTv.setEnabled(true);
        }
        contents=contentEt.getText().toString().trim();
        if(TextUtils.isEmpty(closeEt.getText())){
            closeOkTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            closeOkTv.setEnabled(false);
        }else{
            closeOkTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            closeOkTv.setEnabled(true);
        }
        closeContents=closeEt.getText().toString().trim();
        if(TextUtils.isEmpty(hangEt.getText())){
            hangOkTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            hangOkTv.setEnabled(false);
        }else{
            hangOkTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            hangOkTv.setEnabled(true);
        }
        rejectedContents=hangEt.getText().toString().trim();
    }
    //限制输入表情
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                BToast.showText(RepairCompleteFragment.this, "暂不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Returns 1 after caching the token, user id and name from the stored "login" JSON, plus
     * repairId and status from the "response" extra; it returns 0 when the stored value is the
     * default "0". Every presenter getter depends on these cached values.
     */
    private Integer isLogin(int a) {
        String go = (String) SPUtils.get(mContext, "login", "0");
        if (!go.equals("0")) {
            LoginBean.ResultBean resultBean = new Gson().fromJson(go, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            // The same local is reused for the order JSON carried in the extras.
            go = getIntent().getExtras().getString("response");
                RepairListBean.ResultBean resultBean1 = new Gson().fromJson(go, RepairListBean.ResultBean.class);
            repairId = resultBean1.getId();
            status = resultBean1.getStatus();
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Header and header both return the cached token, which is null until isLogin has succeeded.
     */
    @Override
    public String Header() {
        return token;
    }

    /**
     * Hands the presenter the field itself, which may still end with the "0" add tile.
     */
    @Override
    public List<String> imageList() {
        return imageList;
    }

    @Override
    public String header() {
        return token;
    }

    @Override
    public String repairId() {
        return repairId;
    }

    /**
     * Reason text for the rejection request.
     */
    @Override
    public String guyContents() {
        return rejectedEt.getText().toString().trim();
    }

    @Override
    public String guyName() {
        return userName;
    }

    @Override
    public String guyId() {
        return userId;
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public String depart() {
        return "";
    }

    @Override
    public void getRepairDepart(RepairDepartBean repairDepartBean) {}

    /**
     * Reason text for the suspend request.
     */
    @Override
    public String content() {
        return hangEt.getText().toString().trim();
    }


    /**
     * Picks the text that matches the screen type: the close, suspend or completion field; types 3
     * and 4 get an empty string.
     */
    @Override
    public String contents() {
        if (getIntent().getExtras().getInt("type") == 0) {
            return closeEt.getText().toString().trim();
        } else if (getIntent().getExtras().getInt("type") == 1) {
            return hangEt.getText().toString().trim();
        } else if (getIntent().getExtras().getInt("type") == 2) {
            return contentEt.getText().toString().trim();
        }else{
            return "";
        }
    }

    /**
     * attachFile and beforePicture both return the URL from the last upload, which is null until
     * getData has run.
     */
    @Override
    public String attachFile() {
        return imageUrl;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public String beforePicture() {
        return imageUrl;
    }


    @Override
    public String userId() {
        return userId;
    }

    /**
     * The fee is parsed from its field only in the submit-order flow (repairArea 0); otherwise
     * this returns 0.0, because that panel was never shown. repairManHourfee follows the same rule
     * for the labour field.
     */
    @Override
    public double repairMaterialFee() {
        if(getIntent().getExtras().getInt("repairArea")==0){
            return Double.valueOf(priceEt1.getText().toString());
        }else{
            return 0.0;
        }
    }

    @Override
    public double repairManHourfee() {
        if(getIntent().getExtras().getInt("repairArea")==0){
            return Double.valueOf(priceEt2.getText().toString());
        }else{
            return 0.0;
        }
    }

    @Override
    public int confirmPay() {
        return payOk;
    }

    /**
     * Fixed at 1 for every request from this screen.
     */
    @Override
    public int returnRepair() {
        return 1;
    }

    @Override
    public void showToast(String s) {
        BToast.showText(RepairCompleteFragment.this, s);
    }

    /**
     * Upload callback. It stores the returned URL and, when photos were taken, sends the follow-up
     * request by type: 4 starts handling, and 2 sends the completion, which reads the fee getters.
     * A null URL ends the flow with no message, and other types send nothing.
     */
    @Override
    public void getData(UpImageBean upImageBean) {
        imageUrl = upImageBean.getResult();
        if (imageUrl != null) {
            if (isImage == 1) {
                if (getIntent().getExtras().getInt("type") == 4) {
                    repairGuyPresenter1.repairGuy();//处理工单，开始处理
                }else if (getIntent().getExtras().getInt("type") == 2) {
                    repairCompletePresenter.repairComplte();//工单完成描述
                }
            } else {
                BToast.showText(RepairCompleteFragment.this, "请上传图片");
            }
        }
    }

    @Override
    public void showProgress() {
        showLoding();
    }

    @Override
    public void hideProgress() {
        hideLoding();
    }

    /**
     * Every success callback just closes the screen.
     */
    @Override
    public void getMsg(RepairGuyBean bAdapter) {
        finish();
    }

    @Override
    public void getMsg(RepairHangBean bAdapter) {
        finish();
    }

    @Override
    public void getMsg(RepairCloseBean repairCloseBean) {
        finish();
    }

    @Override
    public void getMsg(RepairCompleteBean bAdapter) {
        finish();
    }

    /**
     * Handles only request 1111, the capture result. A cancel deletes the helper's file, and OK
     * appends or replaces according to mode. Afterwards the list is normalised: add tiles are
     * removed, one "0" is re-appended when fewer than four entries remain, and the adapter is
     * refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {//拍照返回
            // 0 is Activity.RESULT_CANCELED; the helper's prepared file is deleted so the unused
            // capture is not kept.
            if (resultCode == 0) {
                //说明拍摄取消了
                if (capturePhotoHelper.getPhoto() != null) {
                    if (capturePhotoHelper.getPhoto().exists()) {
                        capturePhotoHelper.getPhoto().delete();
                        imagePosition = null;
                    }
                }
            } else if (resultCode == RESULT_OK) {
                if (mode == 2) {//追加图片到结尾
                    File photo = capturePhotoHelper.getPhoto();
                    if (photo != null) {
                        // With one entry or fewer, the list is cleared or trimmed and the photo is
                        // put at index 0; for example, ["0"] becomes [p], and normalising then
                        // gives [p, "0"].
                        if (imageList.size() - 1 < 1) {//当前只有一个图片位置，说明用户无选择图片
                            if (imageList.size() == 1) {//集合中只有默认图片，需要清空集合
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }
                            for (int i = 0; i < 1; i++) {
                                imageList.add(i, photo.getAbsolutePath());
                            }
                        } else {
                            // Otherwise the trailing add tile is dropped and the photo appended,
                            // while 5 - size is at least 1; for example, [p, q, "0"] becomes [p,
                            // q, r] and then [p, q, r, "0"]. From [p, q, r, "0"] the result [p, q,
                            // r, s] gets no add tile.
                            if ((5 - imageList.size()) >= 1) {//还有剩余位置
                                if (imageList.size() == 1) {
                                    imageList.clear();
                                } else {
                                    imageList.remove(imageList.size() - 1);
                                }
                                for (int i = 0; i < 1; i++) {
                                    imageList.add(photo.getAbsolutePath());
                                }
                            }
                        }
                        isImage=1;
                    }
                } else if (mode == 1) {//替换图片
                    File photo = capturePhotoHelper.getPhoto();
                    if (photo != null) {
                        if (imagePosition != null) {
                            imageList.set(imagePosition, photo.getAbsolutePath());
                            isImage=1;
                        }
                    }
                }
            }
            // Reset so that a later add never reuses a stale replacement index.
            imagePosition = null;
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).equals("0")) {
                    imageList.remove(i);
                }
            }
            // The add tile is re-added only below four entries, so four photos leave no add tile
            // to tap.
            if (imageList.size() < 4) {
                imageList.add("0");
            }
            repairImageAdapter.setNewData(imageList);
        }
    }

    /**
     * Called from the adapter's remove button. It drops the photo, rebuilds the add tile as
     * onActivityResult does, and clears isImage when only the add tile is left; for example, [p,
     * "0"] goes to ["0"] and isImage becomes 0. From [p, q, r, s], removing index 0 gives [q, r,
     * s, "0"].
     */
    @Override
    public void removeImage(int position) {
        imageList.remove(position);
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals("0")) {
                imageList.remove(i);
            }
        }
        if (imageList.size() < 4) {
            imageList.add("0");
        }
        if(imageList.size()==1&&imageList.get(0).equals("0")){
            isImage=0;
        }
        repairImageAdapter.setNewData(imageList);
    }

}
