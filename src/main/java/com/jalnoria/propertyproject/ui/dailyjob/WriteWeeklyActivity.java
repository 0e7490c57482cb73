/*
 * Screen for writing or editing a weekly work log: a list of this week's finished items, a list of
 * next week's plans, advice and help text, and a grid of pictures. Setup reads the intent extra
 * "type": 2 loads an existing log and 1 preloads this week's plan, both through WeeklogPresenter.
 * The presenter answers through the getMsg overloads, which refill the shared backing lists and
 * the image list in place. On submit, the lists are validated; newly picked pictures are uploaded
 * first through UpImagePresenter, whose getData callback then triggers the save or edit. Both
 * presenters read their request data back through the view getters such as header, thisWeekList
 * and imageUrl.
 */
package com.jalnoria.propertyproject.ui.dailyjob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.weekly.PlantWeeklyAdapter;
import com.jalnoria.propertyproject.adapter.weekly.WeeklyFinishAdapter;
import com.jalnoria.propertyproject.adapter.work_order.RepairImageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.GetThisWeekPlanBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.NextWeekListBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.ThisWeekListBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.presenter.WeeklogPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.imageloader.SingleFileLimitInterceptor;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.imagepicker.SImagePicker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 写周报
 */

public class WriteWeeklyActivity extends BaseActivity implements IView.IWeekLogView,IView.IUpImageView, RepairImageAdapter.RemoveOnClickListener {

    /**
     * Text of this field is sent as remarks() and the field below as workElse(); both must be
     * non-empty before submit proceeds.
     */
    @BindView(R.id.et_weekly_advice)
    EditText adviceEt;
    @BindView(R.id.et_weekly_needhelp)
    EditText helpEt;


    @BindView(R.id.img_add_finfish)
    ImageView mImgAddFinishLayout;

    @BindView(R.id.img_add_nextWeekPlan)
    ImageView mImgAddnextWeekPlanLayout;

    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecycler_finish;

    @BindView(R.id.recyclerView_nextWeekPlan)
    RecyclerView mRecycler_nextWeekPlan;

    @BindView(R.id.layout_up_image_rv)
    RecyclerView mRecyclerView;

    /**
     * Holds picture paths or URLs, with the string "0" standing for the add-picture cell kept at
     * the end of the list; it starts as just ["0"] and the upload presenter reads it through
     * imageList().
     */
    private ArrayList<String> imageList = new ArrayList<>();           //上传图片集合
    /**
     * On submit, filled with the imageList entries that contain "http", i.e. pictures already on
     * the server, so getData can put them in front of the newly uploaded result.
     */
    private ArrayList<String> imageListTwo = new ArrayList<>();           //上传图片集合
    /**
     * Set to 1 whenever the picker returns a result and back to 0 when only the placeholder
     * remains; it picks between uploading first and reusing pictureStr.
     */
    private int isImage = 0;


    /**
     * Both lists are handed to their adapters by reference, so the getMsg callbacks clear and
     * refill them in place rather than replacing them.
     */
    private ArrayList<ThisWeekListBean> mDatasAddFinishWorks = new ArrayList<>();
    private ArrayList<NextWeekListBean> mDatasAddNextWeekPlan = new ArrayList<>();


    private WeeklyFinishAdapter weeklyFinishAdapter;
    private PlantWeeklyAdapter plantWeeklyAdapter;
    /**
     * Both presenters get this activity as their view and report back through getMsg, getData and
     * the progress methods.
     */
    private WeeklogPresenter weeklogPresenter = new WeeklogPresenter(this);       //写周报presenter
    private UpImagePresenter upImagePresenter = new UpImagePresenter(this);
    String workDateTo;
    String workDateFrom;
    /**
     * Value returned by imageUrl(): null when there are no pictures, otherwise a ';'-joined string
     * of picture URLs.
     */
    String imageUrl;
    String realname;
    String userId;
    /**
     * token, userId and realname are only filled by isLogin, so every presenter call is preceded
     * by an isLogin check.
     */
    String token;
    /**
     * Raw ';'-joined picture string from a loaded log, rewritten when a picture is removed; reused
     * as imageUrl when no new pictures were picked.
     */
    String pictureStr;


    private RepairImageAdapter repairImageAdapter;      //图片适配器
    /**
     * Grid index of the picture being replaced with request 101; null when no replacement is
     * pending.
     */
    Integer imagePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_weekly);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        //添加点击添加完成情况事件
        initLisener();


    }

    /**
     * Each add button passes a new empty bean to its adapter's setCarData; the user fills the
     * fields in the row.
     */
    private void initLisener() {
        mImgAddFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                weeklyFinishAdapter.setCarData(new ThisWeekListBean());
            }
        });

        mImgAddnextWeekPlanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                plantWeeklyAdapter.setCarData(new NextWeekListBean());

            }
        });

    }

    private void initViewBind() {
        setActivityTitle("写周报");

        initRecyclerViewFinish();
        initRecyclerViewNextWeekPlan();

        // Pictures are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        repairImageAdapter = new RepairImageAdapter(this);
        mRecyclerView.setAdapter(repairImageAdapter);
        // Seeds the grid with the add-picture placeholder so it is tappable before any picture
        // exists.
        imageList.add(0,"0");
        repairImageAdapter.setNewData(imageList);
        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the placeholder opens the picker for new pictures with request 100;
                // maxCount 5 minus the list size counts the placeholder, e.g. two pictures plus
                // placeholder (size 3) allow 2 more, reaching four. Any other cell opens request
                // 101 and remembers its position for replacement.
                if (imageList.get(position).equals("0")) {
                    SImagePicker.from(WriteWeeklyActivity.this)
                            .maxCount(5-imageList.size())
                            .rowCount(3)
                            .showCamera(true)
                            .pickMode(1)
                            .fileInterceptor(new SingleFileLimitInterceptor())
                            .forResult(100);

                } else {
                    //替换图片
                    imagePosition = position;
                    SImagePicker.from(WriteWeeklyActivity.this)
                            .maxCount(4)
                            .rowCount(3)
                            .showCamera(true)
                            .pickMode(1)
                            .fileInterceptor(new SingleFileLimitInterceptor())
                            .forResult(101);
                }
            }
        });
        // getExtras() is dereferenced directly, so the intent must carry extras; a type other than
        // 1 or 2 loads nothing and starts with empty lists.
        if (getIntent().getExtras().getInt("type") == 2) {            //编辑周报
            if (isLogin()) {
                weeklogPresenter.weeklyLogId();
            }
        } else if (getIntent().getExtras().getInt("type") == 1) {       //本周计划
            if (isLogin()) {
                weeklogPresenter.getThisWeekPlan();
            }

        }

    }

    private void initRecyclerViewFinish() {
        // Vertical list with nested scrolling turned off so it scrolls together with the rest of
        // the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler_finish.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler_finish.setHasFixedSize(true);

        weeklyFinishAdapter = new WeeklyFinishAdapter(mDatasAddFinishWorks);

        mRecycler_finish.setNestedScrollingEnabled(false);
        mRecycler_finish.setAdapter(weeklyFinishAdapter);
    }

    private void initRecyclerViewNextWeekPlan() {
        // Same vertical, non-nested setup as the finished-items list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler_nextWeekPlan.setLayoutManager(layoutManager);
        mRecycler_nextWeekPlan.setHasFixedSize(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        plantWeeklyAdapter = new PlantWeeklyAdapter(mDatasAddNextWeekPlan);
        mRecycler_nextWeekPlan.setNestedScrollingEnabled(false);
        mRecycler_nextWeekPlan.setAdapter(plantWeeklyAdapter);
    }

    /**
     * 校验本周完成内容
     */
    private boolean checkThisWeek(){
        //校验条数
        if((mDatasAddFinishWorks==null) || (mDatasAddFinishWorks.size()<3)){
            // Fewer than three finished items blocks submit with this toast.
            BToast.showText(this, "本周完成内容不得少于三条");
            return false;
        }else {            //校验内容不为空
            boolean isCheck = true;
            for (ThisWeekListBean bean:mDatasAddFinishWorks) {
                String weekPlan = bean.getWeekPlan();
                String weekDetails = bean.getWeekDetails();
                // Every item is checked, not just up to the first bad one; the plan must be
                // non-empty and the details must be non-blank after trimming, while the plan is
                // not trimmed.
                if( (TextUtils.isEmpty(weekPlan)) || (TextUtils.isEmpty(weekDetails)) || TextUtils.isEmpty(weekDetails.trim())){
                    isCheck = false;
                    BToast.showText(this, "请填写完成信息");
                }
            }
            if(isCheck){
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * 校验下周计划填写内容
     */
    private boolean checkNextWeek(){
        // Next week needs at least three items, each with a non-empty plan; no details field is
        // checked here.
        if( (mDatasAddNextWeekPlan==null) || (mDatasAddNextWeekPlan.size()<3)){
            BToast.showText(this, "下周计划不得少于三条");
            return false;
        }else{
            boolean isCheck=true;
            for (NextWeekListBean bean:mDatasAddNextWeekPlan) {
                String weekPlan = bean.getWeekPlan();

                if(TextUtils.isEmpty(weekPlan)){
                    isCheck=false;
                    BToast.showText(this, "请填写完成信息");
                }
            }
            if(isCheck){
                return true;
            }else {
                return false;
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 提交按钮点击
     *
     * @param view
     */
    @OnClick({R.id.weekly_btn_upload})
    public void onClick(View view) {
        if (view.getId() == R.id.weekly_btn_upload) {
            // Short-circuit order matters: isLogin runs first and refreshes token and userId, and
            // checkNextWeek only runs when checkThisWeek passes, so at most one of their count
            // toasts shows.
            if (isLogin()&&checkThisWeek()&&checkNextWeek()) {

                // Advice and help are tested untrimmed here, so whitespace-only text passes this
                // check.
                if (!TextUtils.isEmpty(adviceEt.getText()) &&  !TextUtils.isEmpty(helpEt.getText())) {                 //校验建议和需要帮助内容

                    // A size of 1 is the placeholder alone, meaning no pictures; any larger size
                    // holds at least one real picture.
                    if (imageList.size() > 1) {                                               //图片上传
                        // Pictures were picked in this session: already-uploaded URLs are kept
                        // aside, the upload runs, and getData continues with the save or edit.
                        if (isImage == 1) {
                            imageListTwo.clear();
                            for (int i = 0; i < imageList.size(); i++) {
                                if (imageList.get(i).contains("http")) {
                                    imageListTwo.add(imageList.get(i));
                                }
                            }
                            upImagePresenter.uploadFile();                                     //上传图片
                        } else {
                            // Pictures unchanged since the log was loaded, so the stored string is
                            // sent without uploading.
                            imageUrl = pictureStr;
                            if (getIntent().getExtras().getInt("type") == 1) {
                                weeklogPresenter.saveWeek();           //上传周志
                            } else if (getIntent().getExtras().getInt("type") == 2) {
                                weeklogPresenter.editWeek();           //编辑周志
                            }

                        }

                    } else {                                 //无图
                        // No pictures, so the presenter receives a null image string.
                        imageUrl = null;
                        if (getIntent().getExtras().getInt("type") == 1) {
                            weeklogPresenter.saveWeek();           //上传周志
                        } else if (getIntent().getExtras().getInt("type") == 2) {
                            weeklogPresenter.editWeek();           //编辑周志
                        }

                    }
                } else {
                    BToast.showText(this, "请填写完整信息");
                }

            }
        }
    }


    /**
     * 判断是否登录和获取本地存储的数据
     */
    private boolean isLogin() {
        // Login JSON is stored under the key "login"; the default "0" means no one is logged in.
        String loginJson = (String) SPUtils.get(this, "login", "0");
        if (!loginJson.equals("0")) {
            // Parsing refreshes token, userId and realname as a side effect, which is why callers
            // run isLogin before any presenter request.
            LoginBean.ResultBean userInfo = new Gson().fromJson(loginJson, LoginBean.ResultBean.class);
            token = userInfo.getToken();
            userId = userInfo.getUserInfo().getId();
            realname = userInfo.getUserInfo().getRealname();

            return true;
        } else {
            BToast.showText(this, "请先登录");

            return false;
        }
    }


    /**
     * Token the presenters read for request headers; null until isLogin has succeeded.
     */
    @Override
    public String header() {
        return token;
    }

    @Override
    public List<String> imageList() {
        return imageList;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public ArrayList<ThisWeekListBean> thisWeekList() {
        // Stamps the current userId as creator on every item, including ones loaded from the
        // server, and returns the live list.
        for (int i = 0; i < mDatasAddFinishWorks.size(); i++) {
            mDatasAddFinishWorks.get(i).setCreateBy(userId);
        }

        return mDatasAddFinishWorks;
    }

    @Override
    public ArrayList<NextWeekListBean> nextWeekList() {
        for (int i = 0; i < mDatasAddNextWeekPlan.size(); i++) {
            mDatasAddNextWeekPlan.get(i).setCreateBy(userId);
        }
        return mDatasAddNextWeekPlan;
    }


    @Override
    public String workElse() {
        // Help text is trimmed here while remarks() returns the advice text untrimmed.
        return helpEt.getText().toString().trim();
    }


    @Override
    public String remarks() {
        return adviceEt.getText().toString();
    }

    @Override
    public String userId() {
        return userId;
    }


    @Override
    public void showToast(String toast) {

    }

    @Override
    public String id() {
        // Returns the "id" extra, or null when the intent carries none, as for a new log.
        if (getIntent().getExtras().getString("id") != null) {
            return getIntent().getExtras().getString("id");
        }


        return null;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public void getData(UpImageBean upImageBean) {
        // Builds imageUrl as the kept server URLs each followed by ';', then the upload result;
        // e.g. kept [a, b] and result "c" give "a;b;c". With nothing kept, the result is used
        // alone.
        if (imageListTwo.size() > 0) {
            imageUrl = "";
            for (int i = 0; i < imageListTwo.size(); i++) {
                imageUrl = (imageUrl + imageListTwo.get(i) + ";");
            }
            imageUrl = (imageUrl + upImageBean.getResult());
        } else {
            imageUrl = (upImageBean.getResult());
        }
        Log.e("testImage", String.valueOf(imageUrl));


        // A null upload result stops here; the save or edit only runs when pictures were picked,
        // otherwise the user is asked to upload one.
        if (imageUrl != null) {
            if (isImage == 1) {// 判断是否添加图片
                if (getIntent().getExtras().getInt("type") == 1) {
                    weeklogPresenter.saveWeek();           //上传周志
                } else if (getIntent().getExtras().getInt("type") == 2) {
                    weeklogPresenter.editWeek();           //编辑周志
                }
            } else {
                BToast.showText(this, "请上传图片");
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

    @Override
    public void getMsg(DayLogBean dayLogBean) {

    }

    @Override
    public void getMsg(SaveDayLogBean saveDayLogBean) {

        // Shows the server message when present and closes the screen after every save or edit
        // reply.
        if (saveDayLogBean.getMessage()!=null){
            BToast.showText(this, saveDayLogBean.getMessage());
        }
        finish();
    }

    /**
     * 编辑周志初始化
     */
    @Override
    public void getMsg(WeeklyLogIdBean weeklyLogIdBean) {

        // Advice and help text are only filled when thisWeekList is non-null; each returned item
        // is copied into a new bean, and an empty returned list keeps the current rows.
        if (weeklyLogIdBean.getResult().getThisWeekList() != null) {

            adviceEt.setText(weeklyLogIdBean.getResult().getRemarks());
            helpEt.setText(weeklyLogIdBean.getResult().getWorkElse());
            if (weeklyLogIdBean.getResult().getThisWeekList().size() > 0) {     //判断周计划是否为空
                mDatasAddFinishWorks.clear();
                for (int i = 0; i < weeklyLogIdBean.getResult().getThisWeekList().size(); i++) {


                    ThisWeekListBean bean = new ThisWeekListBean();
                    bean.setCreateBy(weeklyLogIdBean.getResult().getThisWeekList().get(i).getCreateBy());
                    bean.setSortNo(Integer.valueOf(weeklyLogIdBean.getResult().getThisWeekList().get(i).getSortNo()));
                    bean.setWeekDetails(weeklyLogIdBean.getResult().getThisWeekList().get(i).getWeekDetails());
                    bean.setWeekPlan(weeklyLogIdBean.getResult().getThisWeekList().get(i).getWeekPlan());
                    bean.setId(weeklyLogIdBean.getResult().getThisWeekList().get(i).getId());
                    bean.setPlanStatus(weeklyLogIdBean.getResult().getThisWeekList().get(i).getPlanStatus());
                    bean.setWeekStatus(weeklyLogIdBean.getResult().getThisWeekList().get(i).getWeekStatus());
                    mDatasAddFinishWorks.add(bean);
                }

                weeklyFinishAdapter.setListData(mDatasAddFinishWorks);
            }
        }
        // Next-week items are copied the same way, without details or week status fields.
        if (weeklyLogIdBean.getResult().getNextWeekList() != null) {         //下周计划

            if (weeklyLogIdBean.getResult().getNextWeekList().size() > 0) {         //判断下周计划是否为空
                mDatasAddNextWeekPlan.clear();
                for (int i = 0; i < weeklyLogIdBean.getResult().getNextWeekList().size(); i++) {
                    NextWeekListBean bean = new NextWeekListBean();
                    bean.setCreateBy(weeklyLogIdBean.getResult().getNextWeekList().get(i).getCreateBy());
                    bean.setSortNo(Integer.valueOf(weeklyLogIdBean.getResult().getNextWeekList().get(i).getSortNo()));
                    bean.setWeekPlan(weeklyLogIdBean.getResult().getNextWeekList().get(i).getWeekPlan());
                    bean.setPlanStatus(weeklyLogIdBean.getResult().getNextWeekList().get(i).getPlanStatus());
                    bean.setId(weeklyLogIdBean.getResult().getNextWeekList().get(i).getId());
                    mDatasAddNextWeekPlan.add(bean);
                }

                plantWeeklyAdapter.setListData(mDatasAddNextWeekPlan);
            }

        }

        // Only image strings longer than five characters are loaded; pictureStr keeps the raw
        // string so an unchanged log can be resubmitted without upload.
        if (weeklyLogIdBean.getResult().getImageUrl() != null && weeklyLogIdBean.getResult().getImageUrl().length() > 5) {
            pictureStr = weeklyLogIdBean.getResult().getImageUrl();
            imageList.clear();
            // Splits on ';' and appends the placeholder only when fewer than four pictures are
            // present, e.g. "a;b;c" gives [a, b, c, "0"].
            if (weeklyLogIdBean.getResult().getImageUrl().contains(";")) {
                String[] split = weeklyLogIdBean.getResult().getImageUrl().split(";");
                for (int i = 0; i < split.length; i++) {
                    imageList.add(split[i]);
                }
                if (split.length < 4) {
                    imageList.add("0");
                    repairImageAdapter.setNewData(imageList);
                } else {

                    repairImageAdapter.setNewData(imageList);
                }

            } else {
                // A single URL with no ';' becomes [url, "0"].
                imageList.add(weeklyLogIdBean.getResult().getImageUrl());
                imageList.add("0");
                repairImageAdapter.setNewData(imageList);
            }


            repairImageAdapter.addClose(2);
        }


    }

    /**
     * 添加本周计划
     * @param getThisWeekPlanBean
     */
    @Override
    public void getMsg(GetThisWeekPlanBean getThisWeekPlanBean) {
        // Plan items become finished-item rows with empty details and week status "0", so details
        // must be filled in before checkThisWeek passes; an empty or null result leaves the list
        // as it is.
        if (getThisWeekPlanBean.getResult() != null && getThisWeekPlanBean.getResult().size() > 0) {
            mDatasAddFinishWorks.clear();
            for (int i = 0; i < getThisWeekPlanBean.getResult().size(); i++) {


                ThisWeekListBean bean = new ThisWeekListBean();
                bean.setCreateBy(getThisWeekPlanBean.getResult().get(i).getCreateBy());
                bean.setSortNo(Integer.valueOf(getThisWeekPlanBean.getResult().get(i).getSortNo()));
                bean.setWeekDetails("");
                bean.setWeekPlan(getThisWeekPlanBean.getResult().get(i).getWeekPlan());
                bean.setId(getThisWeekPlanBean.getResult().get(i).getId());
                bean.setPlanStatus(getThisWeekPlanBean.getResult().get(i).getPlanStatus());
                bean.setWeekStatus("0");
                mDatasAddFinishWorks.add(bean);
            }

            weeklyFinishAdapter.setListData(mDatasAddFinishWorks);
        }
    }

    /**
     * 工作总结
     *
     * @return 无
     */
    @Override
    public String workSummary() {
        // The weekly screen has no summary field and always sends "无".
        String s = "无";
        return s;
    }


    /**
     * 日志类型
     *
     * @return 2
     */
    @Override
    public int type() {
        // Fixed log type the presenter sends for weekly logs.
        return 2;
    }


    /**
     * 选择图片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker returns are handled; the selection comes from the
        // "EXTRA_RESULT_SELECTION" extra.
        if (resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");     //获取返回数据

            switch (requestCode) {
                case 100:                                            //判断返回请求码
                    // size - 1 counts real pictures when the placeholder is last. Example: [p,
                    // "0"] and picked [x, y]: 1 < 2, so "0" is removed and picks are inserted at
                    // the front, giving [x, y, p].
                    if (imageList.size() - 1 < result.size()) {        //判断选择图片是否大于集合数量
                        if (imageList.size() == 1) {
                            imageList.clear();
                        } else {
                            imageList.remove(imageList.size() - 1);
                        }

                        for (int i = 0; i < result.size(); i++) {
                            imageList.add(i, result.get(i));
                        }
                    } else {
                        // Otherwise the picks are appended when they fit; e.g. [p, q, "0"] with
                        // [x]: 5 - 3 = 2 ≥ 1, giving [p, q, x].
                        if (5 - imageList.size() >= result.size()) {                 //未超过可选数量
                            if (imageList.size() == 1) {
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }
                            for (int i = 0; i < result.size(); i++) {
                                imageList.add(result.get(i));

                            }
                        }
                    }
                    isImage = 1;
                    break;

                case 101:                                   //编辑后的图片添加
                    // A single non-empty pick replaces the remembered cell; several picks replace
                    // the whole list.
                    if (result != null && result.size() > 0) {         //判断选择图片是否为空
                        if (result.size() == 1 && !result.get(0).equals("")) {  //选择一张且不为空则替换
                            if (imagePosition != null) {
                                imageList.set(imagePosition, result.get(0));
                            }
                            imagePosition = null;
                        } else {
                            if (!result.get(0).equals("")) {  //选择多张则替换全部
                                imageList.clear();                // 清空集合
                                for (int i = 0; i < result.size(); i++) {
                                    imageList.add(i, result.get(i));
                                }
                            }
                        }
                    }
                    imagePosition = null;

                    isImage = 1;
                    break;

            }
            //去除添加图标
            for (int i = 0; i < imageList.size(); i++) {
                // Strips the placeholder so it can be added back at the end below.
                if (imageList.get(i).equals("0")) {
                    imageList.remove(i);
                }
            }
            // The add cell is shown again only while fewer than four entries remain.
            if (imageList.size() < 4) {              //判断选择图片总数  设置添加图标
                imageList.add("0");
            }

            repairImageAdapter.setNewData(imageList);       //显示
        }
    }

    /**
     * 删除图片
     *
     * @param position
     */
    @Override
    public void removeImage(int position) {
        // Removes the picture, strips the placeholder, then rebuilds pictureStr from what is left
        // so it never contains "0"; e.g. [a, b, "0"] minus index 0 gives pictureStr "b" and the
        // grid [b, "0"].
        imageList.remove(position);

        for (int i = 0; i < imageList.size(); i++) {         //去除添加图标
            if (imageList.get(i).equals("0")) {
                imageList.remove(i);
            }
        }
        pictureStr = TextUtils.join(";", imageList);
        if (imageList.size() < 4) {
            imageList.add("0");              //添加图标
        }
        // With only the placeholder left, isImage returns to 0 and submit takes the no-picture
        // path.
        if (imageList.size() == 1) {
            if (imageList.get(0).equals("0")) {
                isImage = 0;
            }
        }
        repairImageAdapter.setNewData(imageList);       //显示
    }
}
