/*
 * Shows the detail of one inspection exception and lets the user either record how it was handled
 * or confirm whether a handled exception is solved. onCreate binds the views, then initViewBind
 * reads the intent's "type" extra and a JSON "response" extra. It parses that JSON into a
 * different bean for each type and shows or hides sections to match. Handling uploads the captured
 * photos through UpImagePresenter first; the upload callback getData then triggers dealExce.
 * Confirming calls confirmException directly. The presenters read their request parameters back
 * through this activity's getters, so the fields those getters return must be filled before each
 * presenter call.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.jalnoria.propertyproject.adapter.inspection.DistributionDetailAdapter;
import com.jalnoria.propertyproject.adapter.inspection.ExpectionImageAdapter;
import com.jalnoria.propertyproject.adapter.work_order.RepairImageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.inspection.bean.ConfirmExceptionBean;
import com.jalnoria.propertyproject.bean.inspection.bean.DealExceBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ExpectionAllotBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetExceptionListBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.presenter.UpImagePresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.DateFormatUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.SwitchButton;
import com.jalnoria.propertyproject.widge.imagepicker.CapturePhotoHelper;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for three presenter callbacks at once and as the remove listener of the photo
 * grid; the presenters read their request parameters from its getter methods.
 */
public class DistributionDetailActivity extends BaseActivity implements IView.IDealExceView, RepairImageAdapter.RemoveOnClickListener, IView.IUpImageView, IView.IConfirmExceptionView {
    @BindView(R.id.activity_distribution_detail_rv)
    RecyclerView mRecyclerView;//图片
    @BindView(R.id.activity_distribution_detail_deal)
    TextView dealTv;//处理按钮
    @BindView(R.id.include_distribution_deal_rv)
    RecyclerView dealRv;
    @BindView(R.id.activity_distribution_detail_community)
    TextView communityTv;//小区名字
    @BindView(R.id.activity_distribution_detail_content)
    TextView contentTv;//办理内容
    @BindView(R.id.activity_distribution_detail_time)
    TextView timeTv;//提报时间
    @BindView(R.id.layout_up_image_rv)
    RecyclerView dealRecyclerView;
    @BindView(R.id.layout_up_image_tv)
    TextView upImageText;
    @BindView(R.id.layout_up_image_rl)
    RelativeLayout upImageRl;
    @BindView(R.id.include_distribution_deal_rl)
    RelativeLayout isOkDealRl;
    @BindView(R.id.include_distribution_deal_ll)
    LinearLayout okDealContents;
    @BindView(R.id.include_distribution_deal_ll2)
    LinearLayout reasonLL;
    @BindView(R.id.include_distribution_deal_contents)
    TextView okDealContentsTv;

    @BindView(R.id.include_distribution_deal_ok)
    TextView isOkDealTv;
    @BindView(R.id.include_distribution_ll)
    LinearLayout dealContentsLL;

    @BindView(R.id.include_distribution_deal_et)
    EditText reasonEt;
    @BindView(R.id.include_distribution_deal_sb)
    SwitchButton switchButton;
    @BindView(R.id.include_distribution_size)
    TextView dealEtSize;
    @BindView(R.id.include_distribution_et)
    EditText editText;
    @BindView(R.id.include_distribution_deal_size)
    TextView reasonSizeTv;

    private DistributionDetailAdapter distributionDetailAdapter;
    private RepairImageAdapter repairImageAdapter;
    private ExpectionImageAdapter expectionImageAdapter;
    private int imageAdapterCount = 1;
    private CapturePhotoHelper capturePhotoHelper;
    /**
     * Capture mode for the next camera result: 2 appends a new photo, 1 replaces the photo at
     * imagePosition.
     */
    private int mode;
    /**
     * Backs the handling-photo grid; the string "0" is a placeholder entry for the add-photo tile
     * and is kept at the end while fewer than four entries exist.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Index of the photo being retaken in mode 1; it is cleared after every capture result so a
     * stale index is not reused.
     */
    Integer imagePosition;
    /**
     * Set to 1 after a successful capture and reset to 0 in removeImage when only the placeholder
     * is left; submitting and getData both require it to be 1.
     */
    private int isImage = 0;//1有图片，0没有
    /**
     * The casts pick the constructor overload for each view interface, because this activity
     * implements both and an uncast this would be ambiguous; each presenter therefore reports to
     * its own getMsg overload.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter((IView.IDealExceView) this);
    private InspectionPresenter inspectionPresenter2 = new InspectionPresenter((IView.IConfirmExceptionView) this);
    private UpImagePresenter upImagePresenter = new UpImagePresenter( this);
    String id;//异常id
    String handleImageUrl;//处理图片
    String dealContents;//处理内容
    String token;
    String userId;
    String userName;
    String departId;
    String realName;
    String processItemId;//关联id
    /**
     * 异常图片地址
     */
    String imageUrl;
    /**
     * Semicolon-joined handling-picture string, passed whole to the viewer when the grid is
     * read-only.
     */
    String imageUrl2;
    /**
     * 0已解决 1未解决
     */
    int isOk;
    /**
     * Becomes 1 only for type 1 with direc 0, which turns the photo grid into a read-only viewer.
     */
    private int typeOne;//确认或者处理的布局

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_detail);
        // Views must be bound before initViewBind and initLisener touch them, or every bound field
        // would still be null.
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();

    }

    private void initLisener() {

        // Checked means solved, so the reason box is hidden; unchecked means unsolved and the
        // reason box is shown for a required explanation.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   isOk=0;
                   reasonLL.setVisibility(View.GONE);
               }else {
                   isOk=1;
                   reasonLL.setVisibility(View.VISIBLE);
               }
            }
        });
        reasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example 15 typed characters give
                // "185/200".
                if (reasonEt.getText().length()> 0) {
                    reasonSizeTv.setText(200 - reasonEt.getText().length() + "/200");
                }else {
                    reasonSizeTv.setText("200/200");
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same remaining-character counter as the reason box, for the handling-content
                // field.
                if (editText.getText().length()> 0) {
                    dealEtSize.setText(200 - editText.getText().length() + "/200");
                }else {
                    dealEtSize.setText("200/200");
                }
            }
        });
    }

    private void initViewBind() {
        setActivityTitle("异常详情");
        upImageText.setText("办理图片");
        typeOne=0;
        // Exception photos are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);
        expectionImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The viewer gets the whole semicolon-joined URL string plus the tapped index, not
                // a single URL.
                bundle.putString("picture", imageUrl);
                bundle.putInt("position", position);
                startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
            }
        });

        dealRv.setLayoutManager(new LinearLayoutManager(this));
        distributionDetailAdapter = new DistributionDetailAdapter();
        dealRv.setAdapter(distributionDetailAdapter);

        dealRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        repairImageAdapter = new RepairImageAdapter(this);
        dealRecyclerView.setAdapter(repairImageAdapter);
        // Seeds the grid with one placeholder so the add tile shows before any photo exists.
        imageList.add(0, "0");
        repairImageAdapter.setNewData(imageList);
        repairImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In the read-only handled view, taps open the viewer; otherwise every tap starts
                // the camera.
                if (getIntent().getIntExtra("type", 0) == 1&&typeOne==1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("picture",imageUrl2);
                    bundle.putInt("position", position);
                    startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
                } else {
                    // Tapping the placeholder appends a photo (mode 2); tapping an existing photo
                    // retakes it in place (mode 1).
                    if (imageList.get(position).equals("0")) {
                        mode = 2;
                        capturePhotoHelper = new CapturePhotoHelper(DistributionDetailActivity.this);
                        capturePhotoHelper.capture();
                    } else {
                        imagePosition = position;
                        mode = 1;
                        capturePhotoHelper = new CapturePhotoHelper(DistributionDetailActivity.this);
                        capturePhotoHelper.capture();
                    }
                }
            }
        });
        // Without extras the grids are set up but no content is loaded and every section keeps its
        // layout visibility.
        if (getIntent().getExtras()==null){
            return;
        }
        //办理
        if (getIntent().getExtras().getInt("type") == 1) {
            // Type 1 starts from the handling layout: deal button, content box and photo upload
            // visible, history and confirm sections hidden.
            dealTv.setVisibility(View.VISIBLE);
            upImageRl.setVisibility(View.VISIBLE);
            dealContentsLL.setVisibility(View.VISIBLE);
            okDealContents.setVisibility(View.GONE);
            okDealContentsTv.setVisibility(View.GONE);
            isOkDealRl.setVisibility(View.GONE);
            dealRv.setVisibility(View.GONE);
            okDealContentsTv.setVisibility(View.GONE);
            // The payload is the JSON of an ExpectionAllotBean.ResultBean; only the date part of
            // its create time is shown.
            String response = getIntent().getExtras().getString("response");
            ExpectionAllotBean.ResultBean resultBean = new Gson().fromJson(response, ExpectionAllotBean.ResultBean.class);
            contentTv.setText(resultBean.getExceExplain());
            communityTv.setText(resultBean.getProjectName());
            timeTv.setText(DateFormatUtils.getNormalTimeString(resultBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            id = resultBean.getId();
            processItemId = resultBean.getProcessItemId();

            // direc 0 switches to the confirm layout: deal controls are hidden and the solved
            // switch with its confirm button is shown.
            if (resultBean.getDirec() == 0) {//处理
                typeOne=1;
                dealTv.setVisibility(View.GONE);
                dealContentsLL.setVisibility(View.GONE);
                upImageRl.setVisibility(View.GONE);
                okDealContents.setVisibility(View.VISIBLE);
                isOkDealRl.setVisibility(View.VISIBLE);
                reasonLL.setVisibility(View.GONE);

                if (resultBean.getHandlePicture()!= null) {
                    // Picture strings of five characters or fewer are treated as having no
                    // picture.
                    if (resultBean.getHandlePicture().length() > 5) {
                        // Clearing drops the "0" placeholder, so the grid holds only the existing
                        // handling pictures and offers no add tile.
                        imageList.clear();
                        imageUrl2 = resultBean.getHandlePicture();
                        if (resultBean.getHandlePicture().contains(";")) {
                            String[] split = resultBean.getHandlePicture().split(";");
                            for (int i = 0; i < split.length; i++) {
                                imageList.add(split[i]);
                            }
                            repairImageAdapter.setNewData(imageList);
                            repairImageAdapter.addClose(1);
                        } else {
                            imageList.add(resultBean.getHandlePicture());
                            repairImageAdapter.setNewData(imageList);
                            repairImageAdapter.addClose(1);
                        }
                        upImageRl.setVisibility(View.VISIBLE);
                    }
                }
                // The recorded handling text is shown locked, and its counter is set directly
                // because the text watcher is registered later in initLisener.
                if (resultBean.getDealContents()!= null) {
                    editText.setText(resultBean.getDealContents());
                    dealEtSize.setText(200 - resultBean.getDealContents().length() + "/200");
                    editText.setEnabled(false);
                    dealContentsLL.setVisibility(View.VISIBLE);
                }
            }else {//解决层可以看
                // Any other direc keeps the handling layout; an existing deal text is shown locked
                // in the reason box.
                dealTv.setVisibility(View.VISIBLE);
                dealContentsLL.setVisibility(View.VISIBLE);
                upImageRl.setVisibility(View.VISIBLE);
                okDealContents.setVisibility(View.GONE);
                isOkDealRl.setVisibility(View.GONE);
                reasonLL.setVisibility(View.GONE);
                isOkDealTv.setVisibility(View.GONE);
                if (resultBean.getDealContents()!= null ) {
                    reasonEt.setText(resultBean.getDealContents());
                    reasonEt.setEnabled(false);
                    reasonSizeTv.setText(200 - resultBean.getDealContents().length() + "/200");
                    reasonLL.setVisibility(View.VISIBLE);
                     okDealContents.setVisibility(View.VISIBLE);
                }

            }

            // The exception's own photos come from the picture field; a null hides the grid, while
            // a short non-null string leaves it visible but empty.
            imageUrl = resultBean.getPicture();
            if (imageUrl != null) {
                if (imageUrl.length() > 5) {
                    if (imageUrl.contains(";")) {
                        String[] strings = imageUrl.split(";");
                        expectionImageAdapter.setNewData(Arrays.asList(strings));
                    } else {
                        List<String> imgList = new ArrayList<>();
                        imgList.add(imageUrl);
                        expectionImageAdapter.setNewData(imgList);
                    }
                }
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        } else if (getIntent().getExtras().getInt("type") == 2) {
            dealTv.setVisibility(View.GONE);
            upImageRl.setVisibility(View.GONE);
            dealContentsLL.setVisibility(View.GONE);
            okDealContents.setVisibility(View.VISIBLE);
            okDealContentsTv.setVisibility(View.VISIBLE);
            isOkDealRl.setVisibility(View.GONE);
            isOkDealTv.setVisibility(View.GONE);
            reasonLL.setVisibility(View.GONE);
            // Type 2 is read-only: the payload is a GetExceptionListBean.ResultBean and its
            // process list fills the history list.
            String response = getIntent().getExtras().getString("response");
            GetExceptionListBean.ResultBean resultBean = new Gson().fromJson(response, GetExceptionListBean.ResultBean.class);
            contentTv.setText(resultBean.getExceExplain());
            timeTv.setText(DateFormatUtils.getNormalTimeString(resultBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            communityTv.setText(resultBean.getProjectName());
            id = resultBean.getId();
            imageUrl = resultBean.getPicture();
            processItemId = resultBean.getProcessItemId();
            // With no process list the history list is hidden instead of being left empty.
            if (resultBean.getExceptionProcessList() != null) {

                distributionDetailAdapter.setNewData(resultBean.getExceptionProcessList());
            } else {
                dealRv.setVisibility(View.GONE);
            }
            // The adapter gets a status code: handleRes 2 with comfirmRes 1 gives 1, handleRes 2
            // otherwise gives 0, handleRes 1 gives 3, and any other value gives 2 with the result
            // section hidden.
            if (resultBean.getHandleRes() == 2) {
                if (resultBean.getComfirmRes() == 1) {
                    okDealContents.setVisibility(View.VISIBLE);
                    distributionDetailAdapter.addIsOk(1);
                } else {
                    okDealContents.setVisibility(View.VISIBLE);
                    distributionDetailAdapter.addIsOk(0);
                }
            } else if (resultBean.getHandleRes() == 1) {
                okDealContents.setVisibility(View.VISIBLE);
                distributionDetailAdapter.addIsOk(3);
            } else {
                okDealContents.setVisibility(View.GONE);
                distributionDetailAdapter.addIsOk(2);
            }
            // Same splitting as type 1: "a;b" gives two tiles, a single URL longer than five
            // characters gives one.
            if (imageUrl != null) {
                if (imageUrl.length() > 5) {
                    if (imageUrl.contains(";")) {
                        String[] strings = imageUrl.split(";");
                        expectionImageAdapter.setNewData(Arrays.asList(strings));
                    } else {
                        List<String> imgList = new ArrayList<>();
                        imgList.add(imageUrl);
                        expectionImageAdapter.setNewData(imgList);
                    }
                }
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.activity_distribution_detail_deal, R.id.include_distribution_deal_ok})
    public void onClick(View view) {
        // Both buttons first reload the login data so token, userId and realName are filled before
        // a presenter reads them.
        switch (view.getId()) {
            case R.id.include_distribution_deal_ok:
                if (isLogin()) {
                    // Solved sends no deal text; unsolved requires a non-blank reason, which is
                    // trimmed and sent as the deal text.
                    if (isOk==0){
                            dealContents=null;
                        inspectionPresenter2.confirmException();
                    }else if (isOk==1){
                        if (TextUtils.isEmpty(reasonEt.getText().toString().trim())){
                            BToast.showText(DistributionDetailActivity.this,"请说明未解决的理由");
                        }else {
                            dealContents=reasonEt.getText().toString().trim();
                            inspectionPresenter2.confirmException();
                        }
                    }
                }
                break;
            case R.id.activity_distribution_detail_deal:
                if (isLogin()) {
                    // The branch is chosen by the button's current label text.
                    if (dealTv.getText().toString().equals("办理")) {
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            BToast.showText(DistributionDetailActivity.this, "请输入处理内容");
                        } else {
                            dealContents = editText.getText().toString().trim();
                            // A photo must have been captured; the list only holding the
                            // placeholder still has size 1, so isImage is the check that decides.
                            if (imageList.size()>0)
                            {
                                if (isImage==1){
                                    // Only the upload starts here; dealExce runs later from
                                    // getData once the upload returns an image URL.
                                    upImagePresenter.upImage();
                                }else {
                                    BToast.showText(this,"请上传图片");
                                }
                            }else {
                                BToast.showText(this,"请上传图片");
                            }

                        }
                    } else if (dealTv.getText().toString().equals("确认")) {
                        if (isLogin())
                            inspectionPresenter2.confirmException();
                    }
                }
                break;
        }
    }

    /**
     * 登录信息
     */
    private boolean isLogin() {
        // The stored "login" value is the login result JSON, or "0" when absent; parsing it
        // refreshes the cached token and user fields used by the getters.
        String login = (String) SPUtils.get(this, "login", "0");
        if (!login.equals("0")) {
            LoginBean.ResultBean resultBean = new Gson().fromJson(login, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            userName = resultBean.getUserInfo().getUsername();
            departId = resultBean.getUserInfo().getDepartId();
            realName = resultBean.getUserInfo().getRealname();

            return true;
        }
        return false;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public Integer confirmRes() {
        // Maps the switch state to the request value: isOk 0 (solved) sends 1, anything else sends
        // 0.
        return isOk == 0 ? 1 : 0;
    }

    @Override
    public String allotUser() {
        // The current user is reported both as allotting user and as user id.
        return userId;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String dealContents() {
        return dealContents;
    }

    @Override
    public String handleName() {
        return realName;
    }

    @Override
    public String processItemId() {
        return processItemId;
    }

    @Override
    public String handlePicture() {
        // Holds the URL returned by the last upload, null until getData runs.
        return handleImageUrl;
    }

    @Override
    public String handleUserName() {
        return realName;
    }

    @Override
    public void closeDispose(Disposable disposable) {
    }

    @Override
    public void showToast(String msg) {
        BToast.showText(DistributionDetailActivity.this, msg);
    }

    @Override
    public void getData(UpImageBean upImageBean) {
        // Upload callback: the returned result string becomes the handling picture, and the
        // handling request is sent only if it is non-null and a photo was captured.
        handleImageUrl = upImageBean.getResult();
        if (handleImageUrl != null) {
            if (isImage == 1) {
                inspectionPresenter.dealExce();
            }else {
                BToast.showText(this,"请上传图片");
            }
        }
    }

    @Override
    public String header() {
        return token;
    }

    @Override
    public List<String> imageList() {
        // Returns the list backing the grid itself, not a copy.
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
    public void getMsg(ConfirmExceptionBean msg) {
        // The activity closes only when the message contains "成功"; any other message leaves it
        // open with no toast from here.
        if (msg.getMessage().contains("成功")) {
            BToast.showText(DistributionDetailActivity.this, msg.getMessage());
            finish();
        }
    }

    @Override
    public void getMsg(DealExceBean msg) {
        // Same success rule for the handling result.
        if (msg.getMessage().contains("成功")) {
            BToast.showText(DistributionDetailActivity.this, msg.getMessage());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1111 are handled; other codes pass through untouched.
        if (requestCode == 1111) {
            // On cancel the file created for the capture is deleted so no empty photo is left
            // behind.
            if (resultCode == RESULT_CANCELED) {// user cancelled Image capture
                if (capturePhotoHelper.getPhoto() != null && capturePhotoHelper.getPhoto().exists()) {
                    capturePhotoHelper.getPhoto().delete();
                    imagePosition = null;
                }
            } else if (resultCode == RESULT_OK) {
                // Append trace: ["0"] becomes [p]; later ["p","0"] drops the last entry and
                // becomes ["p","p2"]; the placeholder is re-added further down.
                if (mode == 2) {
                    File photo = capturePhotoHelper.getPhoto();
                    if (null != photo) {
                        if (imageList.size() - 1 < 1) {
                            if (imageList.size() == 1) {
                                imageList.clear();
                            } else {
                                imageList.remove(imageList.size() - 1);
                            }
                            for (int i = 0; i < 1; i++) {
                                imageList.add(i, photo.getAbsolutePath());
                            }
                        } else {
                            // Appends only while at most four entries exist; with three photos
                            // plus the placeholder (size 4) the fourth photo replaces the
                            // placeholder and no new placeholder is added.
                            if (5 - imageList.size() >= 1) {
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
                    // Retake replaces the tapped entry in place, so the list size does not change.
                    File photo = capturePhotoHelper.getPhoto();
                    if (null != photo) {
                        if (imagePosition != null) {
                            imageList.set(imagePosition, photo.getAbsolutePath());
                            isImage = 1;
                        }
                    }
                }
            }
            // Reset on every result, success or cancel, so the next tap sets it afresh.
            imagePosition = null;

            // Strips placeholder entries before deciding whether an add tile belongs at the end.
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).equals("0")) {
                    imageList.remove(i);
                }
            }
            // The add tile is offered only while fewer than four entries remain, which caps the
            // grid at four photos.
            if (imageList.size() < 4) {
                imageList.add("0");
            }
            repairImageAdapter.setNewData(imageList);
        }

    }

    @Override
    public void removeImage(int position) {
        // Removes the tapped photo, then rebuilds the placeholder the same way onActivityResult
        // does.
        imageList.remove(position);
        for (int i = 0; i < imageList.size(); i++) {
            if ((imageList.get(i)).equals("0")) {
                imageList.remove(i);
            }
        }
        if (imageList.size() < 4) {
            imageList.add("0");
        }
        // When only the placeholder is left, no photo remains, so submitting is blocked again.
        if (imageList.size() == 1 && (imageList.get(0)).equals("0")) {
            isImage = 0;
        }
        repairImageAdapter.setNewData(imageList);
    }
}
