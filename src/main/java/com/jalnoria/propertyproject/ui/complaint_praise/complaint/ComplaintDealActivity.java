/*
 * Lets a user record how a complaint was handled, with a text note and at least one photo. The
 * complaint arrives as JSON in the "detail" extra. Photos come back through CapturePhotoHelper
 * into onActivityResult, where imageList is rebuilt with a trailing "0" entry that serves as the
 * grid's add slot. Pressing OK checks login, text and isImage, then uploads through
 * UpImagePresenter. Its getData callback starts ComplaintPresenter.dealComplaint, and a successful
 * reply returns RESULT_OK with "finish" = 1 and closes the screen.
 */
package com.jalnoria.propertyproject.ui.complaint_praise.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.ComplaintPresenter;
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
 * 投诉处理
 */
public class ComplaintDealActivity extends BaseActivity implements IView.IComplaintView, TextWatcher, RepairImageAdapter.RemoveOnClickListener, IView.IUpImageView {

    @BindView(R.id.activity_complaint_deal_et)
    EditText contentEt;
    @BindView(R.id.activity_complaint_deal_size)
    TextView sizeTv;
    @BindView(R.id.activity_complaint_deal_ok)
    TextView okTv;
    @BindView(R.id.layout_up_image_rv)
    RecyclerView mRecyclerView;
    /**
     * Holds up to four photo paths; while fewer than four entries remain, a trailing "0" marks the
     * add slot, e.g. [a, b, "0"].
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Both presenters are built with this activity as their view object, which is why it
     * implements both view interfaces.
     */
    private ComplaintPresenter complaintPresenter = new ComplaintPresenter(this);
    private UpImagePresenter upImagePresenter = new UpImagePresenter(this);

    private RepairImageAdapter repairImageAdapter;
    /**
     * 2 when the add slot was tapped (append a photo), 1 when an existing photo was tapped
     * (replace it at imagePosition); onActivityResult reads it.
     */
    private int mode;
    /**
     * Recreated on every grid tap, so onActivityResult reads the photo file of the latest capture.
     */
    private CapturePhotoHelper capturePhotoHelper;

    ComplaintListBean.ResultBean complaintListBean;
    /**
     * Grid index of the photo being replaced in mode 1; null otherwise, and reset after every
     * handled result.
     */
    Integer imagePosition;
    /**
     * 1 once a photo has been taken, back to 0 when removeImage leaves only the add slot; it gates
     * both the upload and the deal request.
     */
    private int isImage = 0;
    /**
     * Result string from the upload, returned by picture().
     */
    String imageUrl;

    /**
     * Filled by isLogin from the saved login record on every OK press, before any request starts.
     */
    String userId, token, realname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_deal);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initLisener() {
        contentEt.addTextChangedListener(this);
    }

    /**
     * emoji表情过滤器
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()){
                BToast.showText(ComplaintDealActivity.this,"暂不支持输入表情");
                return "";
            }
            return null;
        }
    };

    private void initViewBind() {
        setActivityTitle("投诉处理");

        Gson gson = new Gson();
        // Requires the starting intent to carry extras with a "detail" string; status() and
        // complainId() read from this object later.
        complaintListBean = gson.fromJson(getIntent().getExtras().getString("detail"), ComplaintListBean.ResultBean.class);

        // setFilters replaces the field's filter array with this single filter.
        contentEt.setFilters(new InputFilter[]{inputFilter});
        // Four columns, matching the four-entry cap that removeImage and onActivityResult keep.
        mRecyclerView.setLayoutManager(new GridLayoutManager(ComplaintDealActivity.this, 4));
        repairImageAdapter = new RepairImageAdapter(this);
        mRecyclerView.setAdapter(repairImageAdapter);
        // Seeds the list with only the add slot, so the grid starts as one tappable cell.
        imageList.add(0, "0");
        repairImageAdapter.setNewData(imageList);

        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "0" entry is the add slot: tapping it appends (mode 2), while tapping a
                // photo replaces it at the tapped position (mode 1).
                if (imageList.get(position).equals("0")) {
                    mode = 2;
                    capturePhotoHelper = new CapturePhotoHelper(ComplaintDealActivity.this);
                    capturePhotoHelper.capture();
                } else {
                    imagePosition = position;
                    mode = 1;
                    capturePhotoHelper = new CapturePhotoHelper(ComplaintDealActivity.this);
                    capturePhotoHelper.capture();
                }
            }
        });
    }

    @OnClick(R.id.activity_complaint_deal_ok)
    public void onClick(View view) {
        if (view.getId() == R.id.activity_complaint_deal_ok) {
            // isLogin also loads token, userId and realname, which Header(), header(), userId()
            // and userName() return.
            if (isLogin()){
                if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
                    BToast.showText(this, "请填写内容");
                } else {
                    // isImage decides whether the upload starts; only the value 1 lets it run.
                    if (imageList.size() > 0) {
                        if (isImage == 1) {//有图
                            upImagePresenter.upImage();
                        } else {//没图
                            BToast.showText(this, "请上传处理后图片");
                        }
                    } else {//没图
                        BToast.showText(this, "请上传处理后图片");
                    }
                }
            }
        }
    }

    private boolean isLogin(){
        // The "login" preference holds the login JSON, and its default "0" stands for not logged
        // in.
        String userStr = (String) SPUtils.get(this, "login", "0");
        if (!userStr.equals("0")) {
            Gson gson = new Gson();
            LoginBean.ResultBean userBean = gson.fromJson(userStr, LoginBean.ResultBean.class);
            token = userBean.getToken();
            userId = userBean.getUserInfo().getId();
            realname = userBean.getUserInfo().getRealname();
            return true;
        } else {
            BToast.showText(this, "请先登录");
            return false;
        }
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }

    /**
     * status() and complainId() come from the complaint parsed out of the "detail" extra.
     */
    @Override
    public int status() {
        return complaintListBean.getStatus();
    }

    @Override
    public String complainId() {
        return complaintListBean.getId();
    }

    @Override
    public String contents() {
        return contentEt.getText().toString().trim();
    }

    @Override
    public String userName() {
        return realname;
    }

    /**
     * Null until getData has stored the upload result.
     */
    @Override
    public String picture() {
        return imageUrl;
    }

    @Override
    public void getMsg(ComplaintListBean bean) {

    }

    @Override
    public void getMsg(ComplaintProgressBean bean) {

    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this, msg);
    }

    /**
     * Second step of submit: a non-null upload result is stored as imageUrl, and only then does
     * dealComplaint start; a null result ends the chain with no message.
     */
    @Override
    public void getData(UpImageBean bean) {
        imageUrl = bean.getResult();
        if (imageUrl != null) {
            if (isImage == 1) {//有图
                complaintPresenter.dealComplaint();
            } else {//没图
                BToast.showText(this, "请上传图片");
            }
        }
    }

    @Override
    public Context context() {
        return this;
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
        showLoding();
    }

    @Override
    public void hideProgress() {
        hideLoding();
    }

    @Override
    public void closeDispose(Disposable disposable) {
    }

    @Override
    public void getMsg(ComplaintByUserBean bean) {
    }

    /**
     * Success is a non-null result text, which is also shown as the toast; the caller gets
     * "finish" = 1 with RESULT_OK.
     */
    @Override
    public void getMsg(ComplaintDealBean bean) {
        if (bean.getResult() != null) {
            BToast.showText(ComplaintDealActivity.this, bean.getResult());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("finish", 1);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This and afterTextChanged both set the OK button: gray and disabled when the text is empty,
     * blue and enabled otherwise.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(contentEt.getText())) {
            okTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            okTv.setEnabled(false);
        } else {
            okTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            okTv.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the characters left out of 200; 37 typed characters display "163/200".
        sizeTv.setText((200 - contentEt.getText().length()) + "/200");
        if (TextUtils.isEmpty(contentEt.getText())) {
            okTv.setBackgroundResource(R.drawable.gray_bg_8dp);
            okTv.setEnabled(false);
        } else {
            okTv.setBackgroundResource(R.drawable.blue_bg_8dp);
            okTv.setEnabled(true);
        }
    }

    /**
     * 移除图片
     *
     * @param position 要移除的图片位置
     */
    @Override
    public void removeImage(int position) {
        // Rebuilds the list after removal: drop the photo, strip the "0" marker, and re-add it at
        // the end while fewer than four entries remain. Example: [a, "0"] at position 0 becomes
        // ["0"], then [], then ["0"] again, and isImage returns to 0.
        imageList.remove(position);
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals("0")) {
                imageList.remove(i);
            }
        }
        if (imageList.size() < 4) {
            imageList.add("0");
        }
        if (imageList.size() == 1) {
            if (imageList.get(0).equals("0")) {
                isImage = 0;
            }
        }
        repairImageAdapter.setNewData(imageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 is handled; result code 0 is RESULT_CANCELED, on which any photo
        // file the helper left behind is deleted.
        if (requestCode == 1111) {
            if (resultCode == 0) {
                if (capturePhotoHelper.getPhoto() != null && capturePhotoHelper.getPhoto().exists()) {
                    capturePhotoHelper.getPhoto().delete();
                    imagePosition = null;
                }
            } else if (resultCode == RESULT_OK) {
                // Append case: the trailing "0" or last entry is removed and the new path added.
                // ["0"] is cleared and becomes [p]; [a, "0"] becomes [a, p]; [a, b, c, "0"]
                // becomes [a, b, c, p], because 5 - 4 = 1 still passes the check.
                if (mode == 2) {
                    File file = capturePhotoHelper.getPhoto();
                    if (file != null) {
                        if (imageList.size() - 1 < 1) {
                            if (imageList.size() == 1) {
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }
                            for (int i = 0; i < 1; i++) {
                                imageList.add(i, file.getAbsolutePath());
                            }
                        } else {
                            if (5 - imageList.size() >= 1) {
                                if (imageList.size() == 1) {
                                    imageList.clear();
                                } else {
                                    imageList.remove(imageList.size() - 1);
                                }
                                for (int i = 0; i < 1; i++) {
                                    imageList.add(file.getAbsolutePath());
                                }
                            }
                        }

                        isImage = 1;

                    }
                } else if (mode == 1) {
                    // Replace case: the new path overwrites the tapped entry, so the photo count
                    // does not change.
                    File file = capturePhotoHelper.getPhoto();
                    if (file != null && imagePosition != null) {
                        imageList.set(imagePosition, file.getAbsolutePath());
                        isImage = 1;
                    }
                }
            }
            // Runs after cancel as well as success. The marker is stripped and re-added only while
            // fewer than four entries remain, so [a, p] ends as [a, p, "0"], while four photos
            // leave no add slot.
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
}
