/*
 * Records one inspection abnormality: a work-order category, a description of at most 200
 * characters, up to four photos, and an optional assignee. The launch extra "type" picks the mode:
 * 1 edits an existing record, 2 only shows it, and any other value adds a new one. On completion
 * with the network available, photos not yet uploaded go through UpImagePresenter, and its
 * callback getData joins the returned result with the already-uploaded URLs into imageUrl before
 * calling the add or edit request. Offline, the record is appended to a JSON list in SPUtils under
 * "inception". The presenters read request fields back through this activity's getter overrides,
 * so isLogin must have filled token, userId and departId before any request is sent.
 */
package com.jalnoria.propertyproject.ui.inspection.abnormal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.google.gson.reflect.TypeToken;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.AbnormalTypeAdapter;
import com.jalnoria.propertyproject.adapter.inspection.WorkTypeAdapter;
import com.jalnoria.propertyproject.adapter.work_order.RepairImageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.InspectionProcessItemExce;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalBean;
import com.jalnoria.propertyproject.bean.inspection.bean.AbnormalListBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ExceptionEditBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllUserBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaItemBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.RxNetUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.SwitchButton;
import com.jalnoria.propertyproject.widge.imagepicker.CapturePhotoHelper;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view for several presenters at once, and as the TextWatcher for the description box.
 */
public class AbnormalActivity extends BaseActivity implements IView.IAbnormalView, RepairImageAdapter.RemoveOnClickListener, IView.IUpImageView,
        IView.IGetAllUserView, IView.IExceptionEditView, TextWatcher {
    @BindView(R.id.activity_abnormal_tv1)
    TextView titleNameTv;
    @BindView(R.id.activity_abnormal_tv2)
    TextView areaNameTv;
    @BindView(R.id.activity_abnormal_tv3)
    TextView areaNameTv2;
    @BindView(R.id.activity_abnormal_time_tv)
    TextView titleTimeTv;
    @BindView(R.id.layout_up_image_rv)
    RecyclerView mRecyclerView;
    /**
     * Receives the same imageList instance on every setNewData call, so changes to imageList show
     * after the next setNewData.
     */
    private RepairImageAdapter repairImageAdapter;//图片适配器
    private int mode;//图片操作模式(1替换,2新增)
    private int imageAdapterCount = 1;//动态改变图片录入
    /**
     * Holds local file paths or uploaded URLs, plus the entry "0", which the grid treats as the
     * add-photo tile. After a capture or a removal, the "0" tile is dropped and added back at the
     * end only while fewer than four entries remain.
     */
    private ArrayList<String> imageList = new ArrayList();//图片集合
    private CapturePhotoHelper capturePhotoHelper;//拍照帮助类
    /**
     * Refilled on each completion tap with the entries that already contain "http"; getData puts
     * these in front of the new upload result.
     */
    private ArrayList<String> imageListTwo = new ArrayList();//图片集合暂存
    private Integer imagePosition;//图片在适配器中的位置
    /**
     * Set to 1 once a photo exists and back to 0 when removeImage leaves only the add tile. The
     * completion checks rely on this flag, because imageList holds at least the tile even when no
     * photo was taken.
     */
    private int isImage = 0;//是否添加了图片
    @BindView(R.id.activity_abnormal_et)
    EditText editText;//异常描述
    @BindView(R.id.activity_abnormal_size)
    TextView editSize;//异常描述字数记录

    @BindView(R.id.activity_abnormal_distribution_tv)
    TextView distributionTv;//分配人员

    @BindView(R.id.activity_abnormal_id_tv)
    TextView numberTv;//异常编号
    /**
     * Both popups are rebuilt on every open, so these fields only refer to the popup most recently
     * shown.
     */
    private PopupWindow popMenu;
    private PopupWindow popMenu2;
    @BindView(R.id.activity_abnormal_sb)
    SwitchButton switchButton;//是否指定人员
    /**
     * Until the switch changes or refresh sets it, the int default 0 applies, so completion then
     * requires an assignee.
     */
    private int isDistribution;//是否指定人员(1不指定,0指定)
    /**
     * The cast picks which constructor of the presenter runs, so each of the three instances
     * reports to a different getMsg overload: the add result, the user list, and the edit result.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter((IView.IAbnormalView) this);
    private InspectionPresenter inspectionPresenter2 = new InspectionPresenter((IView.IGetAllUserView) this);
    private InspectionPresenter inspectionPresenter3 = new InspectionPresenter((IView.IExceptionEditView) this);
    private UpImagePresenter upImagePresenter = new UpImagePresenter(this);
    String token;//头部参数
    String processId;//区域ID
    String processItemId;//具体项ID
    Integer proType;//事件类型
    String handlerUserId;//分配人ID(选填)
    String userId;//责任人id
    String userName;//责任人姓名
    String handleName;//分配人姓名
    String departId;//部门Id
    @BindView(R.id.activity_abnormal_rl2)
    RelativeLayout relativeLayout2;//处理图片布局
    @BindView(R.id.activity_abnormal_work_type)
    TextView workTypeTv;//工单类别选择
    /**
     * 0 means no category is chosen yet; 1 to 4 follow the order of the category popup list.
     */
    int workType = 0;//工单类别
    /**
     * Only filled in view mode; the raw ";"-separated picture string is passed to the full-screen
     * viewer.
     */
    String pictureStr;
    @BindView(R.id.activity_abnormal_complete_ok)
    TextView completeTv;//完成按钮
    /**
     * Filled either by joining uploaded URLs or by getData, and returned to the presenters by
     * handlePicture.
     */
    String imageUrl;// 异常图片



    /**
     * The layout is bound before initViewBind so the grid and text views exist; initViewBind runs
     * refresh, which may fill editText, before initLisener sets the counter from its text.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal);
        ButterKnife.bind(this);
        initViewBind();
        initLisener();
    }

    /**
     * Wires the assignee switch, the character counter and the emoji filter, and copies header
     * values from the launch extras.
     */
    private void initLisener() {
        //是否指定人员切换
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means a handler must be chosen. Unchecking clears the chosen handler so
                // an earlier pick is not sent.
                if (isChecked) {
                    distributionTv.setVisibility(View.VISIBLE);
                    isDistribution = 0;

                } else {
                    distributionTv.setVisibility(View.GONE);
                    distributionTv.setText("请选择分配人员");
                    handlerUserId = null;

                    isDistribution = 1;

                }
            }
        });

        //异常描述字数的监听事件
        editText.addTextChangedListener(this);

        // Text filled by refresh does not reach the watcher, which is only added on the line
        // above, so the counter is set once here. For example, 15 characters show "185/200".
        if (editText.getText().toString().trim().length() > 0) {
            editSize.setText((200 - editText.getText().length()) + "/200");
        } else {
            editSize.setText("200/200");
        }

        // The same "areaName" extra fills both area labels; "number" is read as an int and shown
        // after the "编号:" prefix.
        if (getIntent().getExtras() != null) {
            titleNameTv.setText(getIntent().getExtras().getString("name"));
            titleTimeTv.setText(getIntent().getExtras().getString("time"));
            areaNameTv.setText(getIntent().getExtras().getString("areaName"));
            areaNameTv2.setText(getIntent().getExtras().getString("areaName"));
            numberTv.setText("编号:  " + getIntent().getExtras().getInt("number"));
        }

        //异常描述表情的监听
        editText.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Rejects any inserted chunk that holds a character from the listed surrogate-pair ranges or
     * the U+2600 to U+27FF block, and shows a toast instead.
     */
    InputFilter inputFilter = new InputFilter() {

        // 表情判断
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // One match anywhere in source drops the whole insertion. Pasting "ab" followed by one
        // matching character inserts nothing at all.
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                BToast.showText(AbnormalActivity.this, "暂不支持输入表情");
                // Returning an empty string replaces the inserted text with nothing; returning
                // null keeps the input unchanged.
                return "";
            }
            return null;
        }
    };

    /**
     * Builds a four-column photo grid that starts with only the add tile, then applies the mode
     * from the extras.
     */
    private void initViewBind() {
        setActivityTitle("巡检异常");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        repairImageAdapter = new RepairImageAdapter(AbnormalActivity.this);
        mRecyclerView.setAdapter(repairImageAdapter);
        imageList.add(0, "0");
        repairImageAdapter.setNewData(imageList);
        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In view mode (type 2) a tap opens the full-screen viewer at that index. In the
                // other modes it starts the camera: tapping "0" adds a photo (mode 2), and tapping
                // a photo replaces it (mode 1) at the remembered position.
                if (getIntent().getExtras().getInt("type") != 2) {
                    if (imageList.get(position).equals("0")) {
                        mode = 2;
                        // A new helper is made for each capture; onActivityResult reads the photo
                        // file from the latest helper.
                        capturePhotoHelper = new CapturePhotoHelper(AbnormalActivity.this);
                        capturePhotoHelper.capture();
                    } else {
                        imagePosition = position;
                        mode = 1;
                        capturePhotoHelper = new CapturePhotoHelper(AbnormalActivity.this);
                        capturePhotoHelper.capture();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("picture", pictureStr);
                    bundle.putInt("position", position);
                    startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
                }
            }
        });
        // Runs after the adapter and the initial "0" tile exist, because refresh may rebuild
        // imageList.
        refresh();
    }

    /**
     * 根据传递的参数展示各种状态
     */
    private void refresh() {
        // Fills the form from the "response" record and enables or disables input by mode. Type 1
        // keeps everything editable, type 2 makes it read-only and hides the complete button, and
        // other values leave an empty, editable form.
        if (getIntent().getExtras() != null) {
            // The "response" extra is read here as an AbnormalListBean.ResultBean (the record in
            // edit and view modes).
            String item = getIntent().getExtras().getString("response");
            AbnormalListBean.ResultBean resultBean = new Gson().fromJson(item, AbnormalListBean.ResultBean.class);
            if (getIntent().getExtras().getInt("type") == 1) {  //查看/补充

                workTypeTv.setText(resultBean.getProblemsType_dictText());
                workTypeTv.setTextColor(getResources().getColor(R.color.location_color));

                editText.setText(resultBean.getExceExplain());
                // A picture string of five characters or fewer is treated as no photos: the grid
                // keeps just the add tile and isImage stays 0.
                if (resultBean.getPicture() != null) {
                    if (resultBean.getPicture().length() > 5) {
                        imageList.clear();
                        // For example, "a;b" splits into [a, b], and "0" is appended because fewer
                        // than four photos exist, giving [a, b, 0]. With four or more parts no add
                        // tile is appended.
                        if (resultBean.getPicture().contains(";")) {
                            String[] strings = resultBean.getPicture().split(";");
                            for (int i = 0; i < strings.length; i++) {
                                imageList.add(strings[i]);
                            }
                            if (strings.length < 4) {

                                imageList.add("0");
                                repairImageAdapter.setNewData(imageList);
                            } else {
                                repairImageAdapter.setNewData(imageList);
                            }

                        } else {
                            imageList.add(resultBean.getPicture());
                            imageList.add("0");
                            repairImageAdapter.setNewData(imageList);
                        }
                        // Edit mode passes 0 to the adapter here and view mode passes 1; the
                        // adapter's code decides what each value shows.
                        repairImageAdapter.addClose(0);
                        isImage = 1;
                    }
                }
                // A null handler name turns assignment off. A non-empty one restores the handler
                // id and name, so completion can send them again without a new pick. An empty
                // string changes neither the switch nor isDistribution.
                if (resultBean.getUserId_dictText() == null) {
                    switchButton.setChecked(false);
                    distributionTv.setVisibility(View.GONE);
                    distributionTv.setText("请选择分配人员");
                    isDistribution = 1;
                } else {
                    if (!resultBean.getUserId_dictText().equals("")) {
                        switchButton.setChecked(true);
                        distributionTv.setVisibility(View.VISIBLE);
                        distributionTv.setText(resultBean.getUserId_dictText());
                        isDistribution = 0;
                        handlerUserId = resultBean.getUserId();
                        handleName = resultBean.getHandleName();
                    }
                }
                // Turns the category label back into workType with the same 1 to 4 order as the
                // category popup. A label matching none of the four cases leaves workType at 0.
                switch (workTypeTv.getText().toString()) {
                    case "客服":
                        workType = 1;
                        break;
                    case "工程":
                        workType = 2;
                        break;
                    case "保安":
                        workType = 3;
                        break;
                    case "保洁":
                        workType = 4;
                        break;
                }

                workTypeTv.setEnabled(true);
                editText.setEnabled(true);
                switchButton.setEnabled(true);
                distributionTv.setEnabled(true);
                completeTv.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.VISIBLE);
            } else if (getIntent().getExtras().getInt("type") == 2) {  //查看
                workTypeTv.setText(resultBean.getProblemsType_dictText());
                workTypeTv.setTextColor(getResources().getColor(R.color.location_color));

                editText.setText(resultBean.getExceExplain());
                if (resultBean.getUserId_dictText() == null) {
                    switchButton.setChecked(false);
                    distributionTv.setVisibility(View.GONE);
                    distributionTv.setText("请选择分配人员");
                } else {
                    if (!resultBean.getUserId_dictText().equals("")) {
                        switchButton.setChecked(true);
                        distributionTv.setVisibility(View.VISIBLE);
                        distributionTv.setText(resultBean.getUserId_dictText());
                    }
                }
                if (resultBean.getPicture() != null) {
                    if (resultBean.getPicture().length() > 5) {
                        // Kept whole for the viewer, which receives the raw string together with
                        // the tapped position.
                        pictureStr = resultBean.getPicture();
                        imageList.clear();
                        if (resultBean.getPicture().contains(";")) {
                            String[] strings = resultBean.getPicture().split(";");
                            for (int i = 0; i < strings.length; i++) {
                                imageList.add(strings[i]);
                            }
                            // Both branches give the same result: in view mode no add tile is
                            // appended.
                            if (strings.length < 4) {
                                repairImageAdapter.setNewData(imageList);
                            } else {
                                repairImageAdapter.setNewData(imageList);
                            }
                        } else {
                            imageList.add(resultBean.getPicture());
                            repairImageAdapter.setNewData(imageList);
                        }
                        repairImageAdapter.addClose(1);
                    }
                }

                workTypeTv.setEnabled(false);
                editText.setEnabled(false);
                switchButton.setEnabled(false);
                distributionTv.setEnabled(false);
                completeTv.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.GONE);
            } else {//其他值一律默认为添加
                workTypeTv.setEnabled(true);
                editText.setEnabled(true);
                switchButton.setEnabled(true);
                distributionTv.setEnabled(true);
                completeTv.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Handles the category picker, the assignee picker, completion and the header back button.
     */
    @OnClick({R.id.activity_abnormal_distribution_tv, R.id.activity_abnormal_complete_ok, R.id.activity_abnormal_work_type, R.id.head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Dims the window to half opacity while the popup is shown; the dismiss listener
            // restores it.
            case R.id.activity_abnormal_work_type://工单类别选择(客户,工程,保安......)
                initPopMenu2();
                popMenu2.showAtLocation(workTypeTv, Gravity.BOTTOM, 0, 2);
                backgroundAlpha((float) 0.5);
                break;
            case R.id.activity_abnormal_distribution_tv://分配人选择
                if (isLogin()) {
                    // An assignee list is only requested after a category is chosen. The list
                    // arrives in getMsg(GetAllUserBean), which opens the picker.
                    if (workType > 0) {
                        inspectionPresenter2.getAllUser();
                    } else {
                        BToast.showText(this, "请选择工单类型");
                    }
                }
                break;
            // Checks run in a fixed order, and the first failure shows its own toast: login,
            // photos, network, description, assignee. A failed login check returns silently.
            case R.id.activity_abnormal_complete_ok://完成
                imageListTwo.clear();
                // processId and processItemId are taken from the launch extras before the login
                // check, so both are set for the presenter getters. In edit mode (type 1) the extra
                // is the abnormal record, whose own id is not the item's.
                GetAreaItemBean.ResultBean areaItemBean = new Gson().fromJson(getIntent().getExtras().getString("response"), GetAreaItemBean.ResultBean.class);
                getIntent().getExtras().getInt("position");
                processId = areaItemBean.getProcessId();
                processItemId = getIntent().getExtras().getInt("type") == 1 ? new Gson().fromJson(getIntent().getExtras().getString("response"), AbnormalListBean.ResultBean.class).getProcessItemId() : areaItemBean.getId();
                if (isLogin()) {//判断是否登录(判断相应的参数)
                    // The isImage test below is what rejects an empty grid, since imageList holds
                    // at least the add tile.
                    if (imageList.size() > 0) {//检验本条记录是否添加图片(至少一张)
                        if (isImage == 1) {
                            // With no network the record is stored on the device instead, under
                            // the offline branch below.
                            if (RxNetUtils.isAvailable(AbnormalActivity.this)) {
                                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {//检验本条记录是否添加异常描述
                                    // When an assignee is required, both null and an empty id are
                                    // rejected with the same toast.
                                    if (isDistribution == 0) {//如果指定人员
                                        if (handlerUserId != null) {
                                            if (!handlerUserId.equals("")) {
                                                // Entries containing "http" are taken as already
                                                // uploaded; the rest are local paths that still need
                                                // the upload.
                                                for (int i = 0; i < imageList.size(); i++) {//检验图片是否都已上传
                                                    if (imageList.get(i).contains("http")) {
                                                        imageListTwo.add(imageList.get(i));
                                                    }
                                                }
                                                // Leaving out the placeholder (absent when the grid
                                                // is full), this holds when every real photo is
                                                // already a URL. Then nothing
                                                // needs uploading: edit mode submits the joined URLs
                                                // and other modes stop here.
                                                if (imageList.size() - (imageList.contains("0") ? 1 : 0) == imageListTwo.size()) {
                                                    if (getIntent().getExtras().getInt("type") == 1) {
                                                        imageUrl = "";
                                                        // Each URL is followed by ";", so [u1, u2] becomes
                                                        // "u1;u2;" with a trailing separator.
                                                        for (int i = 0; i < imageListTwo.size(); i++) {
                                                            imageUrl = imageUrl + imageListTwo.get(i) + ";";
                                                        }
                                                         inspectionPresenter3.exceptionEdit();
                                                    }
                                                    return;
                                                }
                                                // Starts the upload of imageList; the result comes
                                                // back in getData, which finishes the submit.
                                                upImagePresenter.upImage();
                                            } else {
                                                BToast.showText(this, "请先选择分配人员");
                                            }
                                        } else {
                                            BToast.showText(this, "请先选择分配人员");
                                        }
                                    } else if (isDistribution == 1) {//如果不指定人员
                                        for (int i = 0; i < imageList.size(); i++) {
                                            if (imageList.get(i).contains("http")) {
                                                imageListTwo.add(imageList.get(i));
                                            }
                                        }
                                        if (imageList.size() - (imageList.contains("0") ? 1 : 0) == imageListTwo.size()) {
                                            if (getIntent().getExtras().getInt("type") == 1) {
                                                imageUrl = "";
                                                for (int i = 0; i < imageListTwo.size(); i++) {
                                                    imageUrl = imageUrl + imageListTwo.get(i) + ";";
                                                }
                                                inspectionPresenter3.exceptionEdit();
                                            }

                                            return;
                                        }
                                        upImagePresenter.upImage();
                                    }
                                } else {
                                    BToast.showText(this, "请填写异常描述");
                                }
                            } else {
                                // The offline branch checks the category itself, because getData,
                                // which checks it on the online path, is not reached here.
                                if (workType > 0) {
                                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                                        // Must run after isLogin, which sets token, userId and
                                        // departId, and after processId and processItemId are set
                                        // above, since all of them are copied into the stored
                                        // record.
                                        saveExceLocal();
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", getIntent().getExtras().getInt("position"));
                                        intent.putExtras(bundle);
                                        // -1 is Activity.RESULT_OK. The caller receives the item's
                                        // original "position" to mark it; the back button sends -1
                                        // as the position instead.
                                        setResult(-1, intent);
                                        finish();
                                    } else {
                                        BToast.showText(this, "请填写异常描述");
                                    }
                                } else {
                                    BToast.showText(this, "请选择工单类型");
                                }
                            }
                        } else {
                            BToast.showText(this, "请上传图片");
                        }
                    } else {
                        BToast.showText(this, "请上传图片");
                    }
                }
                break;
            case R.id.head_back://返回
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("position", -1);
                intent.putExtras(bundle);
                setResult(-1, intent);
                finish();
                break;
        }
    }

    /**
     * Appends this abnormality to the JSON list stored under "inception", with its index in that
     * list as its position. For example, with two stored records the new one gets position 2 and
     * the list grows to three.
     */
    private void saveExceLocal() {
        InspectionProcessItemExce tmModel = new InspectionProcessItemExce();
        tmModel.setAllotUser(userId);//分配人id
        tmModel.setHandlerUserId(handlerUserId);
        tmModel.setHandleName(handleName);
        tmModel.setDepartId(departId);//部门id
        tmModel.setExceExplain(editText.getText().toString().trim());//异常描述
        tmModel.setHandlePicture("");//处理图片
        tmModel.setHeader(token);//token
        // Stores the list as it is, so local paths and the "0" tile entry are saved too.
        tmModel.setImageList(imageList);//异常图片
        tmModel.setOfficeId(getIntent().getExtras().getString("officeId"));
        // Maps the category to the problem type the same way problemsType() does: 1→0, 2→3, 3→2,
        // 4→1. A workType of 0 sets no type.
        switch (workType) {
            case 1:
                tmModel.setProblemsType(0);//事件类型
                break;
            case 2:
                tmModel.setProblemsType(3);//事件类型
                break;
            case 3:
                tmModel.setProblemsType(2);//事件类型
                break;
            case 4:
                tmModel.setProblemsType(1);//事件类型
                break;
        }
        tmModel.setProcessId(processId);//区域id
        tmModel.setProcessItemId(processItemId);
        tmModel.setProcessAreaId(getIntent().getExtras().getString("areaId"));
        int position;
        Object position1 = SPUtils.get(this, "inception", "");
        ArrayList<InspectionProcessItemExce> TmModels = new ArrayList<>();
        // The default "" means nothing is stored yet, so a new list is started; otherwise the
        // stored JSON is parsed and extended.
        if (position1.equals("")) {
            position = 0;
        } else {
            TmModels = new Gson().fromJson((String) position1, new TypeToken<ArrayList<InspectionProcessItemExce>>() {
            }.getType());
            position = TmModels.size();
        }
        tmModel.setPosition(position);
        TmModels.add(tmModel);
        SPUtils.put(this, "inception", new Gson().toJson(TmModels));
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // "0" is the default returned when no login record is stored. Otherwise the JSON is parsed
        // and token, user id, user name and department id are cached in fields, for the getters
        // the presenters call later.
        Object loginData = SPUtils.get(this, "login", "0");
        if (loginData.equals("0")) {
            return false;
        } else {
            LoginBean.ResultBean resultBean = new Gson().fromJson((String) loginData, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            departId = resultBean.getUserInfo().getDepartId();
            return true;
        }
    }


    /**
     * The presenters pull request parameters through these overrides. The values come from fields
     * set by isLogin, by the completion tap or by the pickers, so they are only filled after those
     * steps.
     */
    @Override
    public String Header() {
        return token;
    }

    @Override
    public String departId() {
        return departId;
    }

    @Override
    public String processId() {
        return processId;
    }

    @Override
    public String exceExplain() {
        return editText.getText().toString().trim();
    }

    @Override
    public String userId() {
        return userId;
    }

    /**
     * Turns workType into the problem type code with the same mapping as saveExceLocal. When
     * workType is 0 no case matches and the last proType is returned, which is null until a
     * category has been chosen.
     */
    @Override
    public Integer problemsType() {
        switch (workType) {
            case 1:
                proType = 0;
                break;
            case 2:
                proType = 3;
                break;
            case 3:
                proType = 2;
                break;
            case 4:
                proType = 1;
                break;
        }
        return proType;
    }

    @Override
    public String processItemId() {
        return processItemId;
    }

    /**
     * Returns the joined URL string built at completion or in getData; it is null before either
     * has run.
     */
    @Override
    public String handlePicture() {
        return imageUrl;
    }

    @Override
    public String handlerUserId() {
        return handlerUserId;
    }

    @Override
    public String officeId() {
        return getIntent().getExtras().getString("officeId");
    }

    /**
     * Returns the logged-in user's id, the same value userId() returns.
     */
    @Override
    public String allotUser() {
        return userId;
    }

    @Override
    public String processAreaId() {
        return getIntent().getExtras().getString("areaId");
    }

    @Override
    public String handleName() {
        return handleName;
    }

    /**
     * The record id for edit requests comes straight from the "id" launch extra.
     */
    @Override
    public String id() {
        return getIntent().getExtras().getString("id");
    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this, msg);
    }

    /**
     * Upload callback. For example, with imageListTwo = [u1] and bean.getResult() = "r", imageUrl
     * becomes "u1;r". With no earlier URLs, it is just the result.
     */
    @Override
    public void getData(UpImageBean bean) {
        if (imageListTwo.size() > 0) {
            imageUrl = "";
            for (int i = 0; i < imageListTwo.size(); i++) {
                imageUrl = imageUrl + imageListTwo.get(i) + ";";
            }
            imageUrl = imageUrl + bean.getResult();
        } else {
            imageUrl = bean.getResult();
        }

        Log.e("testImage",String.valueOf(imageUrl));
        // A null result stops here without a message. Otherwise type 1 sends an edit and every
        // other type sends an add, provided a photo exists and a category is chosen.
        if (imageUrl != null) {
            if (isImage == 1) {
                if (workType > 0) {
                    if(getIntent().getExtras().getInt("type")==1){
                        inspectionPresenter3.exceptionEdit();
                    }else {
                        inspectionPresenter.getEscAdd();
                    }

                } else {
                    BToast.showText(this, "请选择工单类型");
                }
            } else {
                BToast.showText(this, "请上传图片");
            }
        }
    }

    @Override
    public String header() {
        return token;
    }

    @Override
    public List<String> imageList() {
        return imageList;
    }

    @Override
    public void showProgress() {
        if (!isFinishing())
            showLoding();
    }

    @Override
    public void hideProgress() {
        hideLoding();
    }

    /**
     * After an edit, the server message is shown and the screen closes without setting a result.
     */
    @Override
    public void getMsg(ExceptionEditBean msg) {
        if (msg.getMessage() != null) {
            BToast.showText(this, msg.getMessage());
        }
        finish();
    }

    /**
     * Opens the assignee picker only when the server returns a non-empty list; an empty or null
     * list does nothing.
     */
    @Override
    public void getMsg(GetAllUserBean bean) {

        if (bean.getResult() != null) {
            Log.i("testAllUser",bean.getResult().size()+"");
            if (bean.getResult().size() > 0) {
                initPopMenu(bean.getResult());
                popMenu.showAtLocation(distributionTv, Gravity.BOTTOM, 0, 2);
                backgroundAlpha((float) 0.5);
            }
        }
    }

    /**
     * Every message from the add request is shown, but the screen closes with RESULT_OK and the
     * item's position only when the message contains "成功".
     */
    @Override
    public void getMsg(AbnormalBean bean) {
        if (bean.getMessage() != null) {
            BToast.showText(this, bean.getMessage());
        }
        if (bean.getMessage() != null && bean.getMessage().contains("成功")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("position", getIntent().getExtras().getInt("position"));
            intent.putExtras(bundle);
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Handles the camera result. On cancel (0, Activity.RESULT_CANCELED), the file the helper
     * created is deleted. On success (-1, Activity.RESULT_OK), mode 2 adds the photo and mode 1
     * replaces the tapped one. Then the add tile is rebuilt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {//拍照
            if (resultCode == 0) {
                if (capturePhotoHelper.getPhoto() != null && capturePhotoHelper.getPhoto().exists()) {
                    capturePhotoHelper.getPhoto().delete();
                    imagePosition = null;
                }
            } else if (resultCode == -1) {
                if (mode == 2) {
                    File photo = capturePhotoHelper.getPhoto();
                    if (photo != null) {
                        // With one entry or fewer, the list is cleared or trimmed and the photo
                        // goes in at index 0, so [0] becomes [photo].
                        if (imageList.size() - 1 < 1) {//列表中至多只有一项
                            if (imageList.size() == 1) {
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }

                            for (int i = 0; i < 1; i++) {
                                imageList.add(i, photo.getAbsolutePath());
                            }
                        } else {
                            // With two to four entries, the last entry, which is the add tile
                            // while the grid has room, is removed and the photo is appended. For
                            // example, [a, 0] becomes [a, photo]. Five or more entries skip the
                            // add.
                            if (5 - imageList.size() >= 1) {//检测当前添加图片上限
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
                        isImage = 1;
                    }
                } else if (mode == 1) {
                    File photo = capturePhotoHelper.getPhoto();
                    if (photo != null) {
                        // A replacement only happens when a tapped position was remembered;
                        // otherwise the new photo is ignored.
                        if (imagePosition != null) {
                            imageList.set(imagePosition, photo.getAbsolutePath());
                            isImage = 1;
                        }
                    }
                }
            }
            // The tile is stripped and added back so that it sits at the end and only appears
            // while fewer than four entries exist. For example, [a, b, photo] becomes [a, b,
            // photo, 0], and four photos leave no tile.
            imagePosition = null;
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).equals("0")) {
                    imageList.remove(i);
                }
            }
            if (imageList.size() < 4) {
                imageList.add("0");
            }
            repairImageAdapter.setNewData(imageList);
        }
    }

    /**
     * Called from the adapter's remove control. For example, removing b from the full [a, b, c, d]
     * leaves [a, c, d], and the add tile returns: [a, c, d, 0]. When only the tile remains,
     * isImage drops back to 0, so completion asks for a photo again.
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
        if (imageList.size() == 1 && imageList.get(0).equals("0")) {
            isImage = 0;
        }
        repairImageAdapter.setNewData(imageList);
    }

    //人员分配界面
    private void initPopMenu(List<GetAllUserBean.ResultBean> resultBeans) {

        // Builds a 1200-pixel-high popup listing the users returned by the server, in a two-column
        // grid.
        View menu_view = View.inflate(this, R.layout.pop_my_certifition_id, null);
        popMenu = new PopupWindow(menu_view, ViewGroup.LayoutParams.MATCH_PARENT, 1200);
        popMenu.setOutsideTouchable(true);
        // A background drawable is set together with outside-touch and focus, so taps outside the
        // popup and the back key dismiss it, which fires the listener that restores opacity.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true);
        popMenu.setAnimationStyle(R.style.popwin_anim_style);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((float) 1);
            }
        });
        TextView titleTv = (TextView) menu_view.findViewById(R.id.pop_my_certifition_close_title);
        titleTv.setText("选择分配人员");
        View menu_close_view_iv = menu_view.findViewById(R.id.pop_my_certifition_close_iv);
        menu_close_view_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
                backgroundAlpha((float) 1);
            }
        });

        RecyclerView recyclerView = menu_view.findViewById(R.id.pop_my_certifition_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        AbnormalTypeAdapter pictureDepartmentAdapter = new AbnormalTypeAdapter();
        recyclerView.setAdapter(pictureDepartmentAdapter);
        pictureDepartmentAdapter.setNewData(resultBeans);
        // Single selection: only the tapped user is marked checked. The label shows the position's
        // real name, while the id and the handler name come from the user object, and these are
        // sent as the handler.
        pictureDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < resultBeans.size(); i++) {
                    if (i == position) {
                        resultBeans.get(i).setCheck(true);
                    } else {
                        resultBeans.get(i).setCheck(false);
                    }
                }
                pictureDepartmentAdapter.setNewData(resultBeans);
                distributionTv.setText(resultBeans.get(position).getSysPosition().getRealName());
                distributionTv.setTextColor(getResources().getColor(R.color.location_color));
                handlerUserId = resultBeans.get(position).getSysUser().getId();
                handleName = resultBeans.get(position).getSysUser().getRealname();
                popMenu.dismiss();
            }
        });
    }

    /**
     * Builds the category popup. Its list order (客服, 工程, 保安, 保洁) defines workType as position + 1,
     * which matches the switch in refresh.
     */
    private void initPopMenu2() {
        View menu_view = View.inflate(this, R.layout.pop_my_certifition_id, null);
        popMenu2 = new PopupWindow(menu_view, ViewGroup.LayoutParams.MATCH_PARENT, 1200);
        popMenu2.setOutsideTouchable(true);
        popMenu2.setBackgroundDrawable(new BitmapDrawable());
        popMenu2.setFocusable(true);
        popMenu2.setAnimationStyle(R.style.popwin_anim_style);
        popMenu2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((float) 1);
            }
        });
        TextView titleTv = (TextView) menu_view.findViewById(R.id.pop_my_certifition_close_title);
        titleTv.setText("选择工单类型");
        View menu_close_view_iv = menu_view.findViewById(R.id.pop_my_certifition_close_iv);
        menu_close_view_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu2.dismiss();
                backgroundAlpha((float) 1);
            }
        });

        RecyclerView recyclerView = menu_view.findViewById(R.id.pop_my_certifition_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        WorkTypeAdapter pictureDepartmentAdapter = new WorkTypeAdapter();
        recyclerView.setAdapter(pictureDepartmentAdapter);
        List<String> strings = new ArrayList<>();
        strings.add("客服");
        strings.add("工程");
        strings.add("保安");
        strings.add("保洁");
        pictureDepartmentAdapter.setNewData(strings);
        pictureDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping the second entry, 工程, sets workType to 2, which
                // problemsType then sends as 3.
                workType = position + 1;
                workTypeTv.setText(strings.get(position));
                workTypeTv.setTextColor(getResources().getColor(R.color.location_color));
                popMenu2.dismiss();
            }
        });
    }

    /**
     * Changes the opacity of the whole window; 0.5 while a popup is open and 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Sets a result with position -1 for every key event before default handling, so a back press
     * that closes the screen tells the caller no item changed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", -1);
        intent.putExtras(bundle);
        setResult(-1, intent);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the count before the edit; afterTextChanged replaces it with the final value.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editText.getText().toString().trim().length() > 0) {
            editSize.setText((200 - editText.getText().length()) + "/200");
        } else {
            editSize.setText("200/200");
        }
    }

    /**
     * Grey completion background when the box is empty, blue once any text is present.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(editText.getText())) {//判断是否为空
            completeTv.setBackgroundResource(R.drawable.gray_bg_8dp);
        } else {
            completeTv.setBackgroundResource(R.drawable.blue_bg_8dp);
        }
    }

    /**
     * The count uses the untrimmed length but only after a trimmed non-empty check, so text of
     * only spaces still shows "200/200". Reaching 200 characters or more also shows a toast.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (editText.getText().toString().trim().length() > 0) {
            editSize.setText((200 - editText.getText().length()) + "/200");
        } else {
            editSize.setText("200/200");
        }
        if (editText.getText().length() >= 200) {
            BToast.showText(this, "字数不得超过200");
        }
    }

    /**
     * The presenters hand their subscriptions here, but none are kept or disposed.
     */
    @Override
    public void closeDispose(Disposable disposable) {
        //暂时闲置
    }

    @Override
    public Context context() {
        return this;
    }
}
