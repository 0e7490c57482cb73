/*
 * Shows one complaint or repair ticket, passed in the launching intent as JSON under "detail",
 * where the int extra "type" (1 or 2) picks which bean shape to parse and which footer layout to
 * show. onCreate binds views and creates the list adapter first, then initLisener parses the
 * ticket into the shared string fields, fills header rows and attaches a footer built from those
 * fields. If a stored login exists, the presenter is asked for progress, and the reply arrives in
 * getMsg(ComplaintProgressBean), which fills the footer's progress list. For type 1, a footer
 * button opens ComplaintDealActivity with request code 1005, and its result may close this screen.
 */
package com.jalnoria.propertyproject.ui.complaint_praise.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.complaint_praise.ComplaintDetailAdapter;
import com.jalnoria.propertyproject.adapter.complaint_praise.FeedBackAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintByUserBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintDealBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintListBean;
import com.jalnoria.propertyproject.bean.complaint.bean.ComplaintProgressBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.presenter.ComplaintPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import io.reactivex.disposables.Disposable;

/**
 * 反馈
 */
public class FeedBackActivity extends BaseActivity implements IView.IComplaintView {
    @BindView(R.id.fragment_feedback_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_feedback_tv)
    TextView typeTv;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Built with this activity as its view, so replies come back through the getMsg overloads
     * below.
     */
    private ComplaintPresenter complaintPresenter = new ComplaintPresenter(this);
    //反馈的内容
    String returnContent;
    //投诉/报修的具体内容
    String complaintContent;
    //反馈的二类
    String type;
    //投诉/报修的名称
    String complainName;
    //投诉/报修的时间
    String complainTime;
    //投诉/报修的进度
    RecyclerView progressRv;
    /**
     * Created inside getFooterView, so it stays null until the footer is built; getMsg checks for
     * that.
     */
    ComplaintDetailAdapter complaintDetailAdapter;
    //票单的id
    String compliantId;
    /**
     * Filled by isLogin from the stored login and handed out by Header(); null when no login is
     * stored.
     */
    String token;
    String userId;
    String userName;
    //多张图片的情况
    String imageUrl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        registerBack();
        // Must run before initLisener, which uses the adapter this call creates.
        initViewBind();
        initLisener();
    }

    private void initLisener() {
        // Assumes the intent carries extras; a type other than 1 or 2 leaves every ticket field
        // null, but the footer is still built.
        if (getIntent().getExtras().getInt("type", 0) == 1) {
            ComplaintListBean.ResultBean bean = new Gson().fromJson(getIntent().getExtras().getString("detail"), ComplaintListBean.ResultBean.class);
            complaintContent = bean.getContent();
            type = bean.getType_dictText();
            complainName=bean.getName();
            complainTime=bean.getCreateTime();
            compliantId=bean.getId();
            imageUrl=bean.getPicture();
            type = bean.getType_dictText();
            setActivityTitle(bean.getType_dictText() + "反馈");
            feedBackAdapter.setNewData(DataServer.getFeedBackData(bean.getType_dictText(), bean.getProjectId_dictText(), bean.getName(), bean.getCreateTime(),bean.getProjectId_dictText(),bean.getTelephone()));
        } else if (getIntent().getExtras().getInt("type", 0) == 2) {
            // Type 2 expects a complain status in the parsed bean, since its return contents and
            // handler name are read from it.
            ComplaintByUserBean.ResultBean bean = new Gson().fromJson(getIntent().getExtras().getString("detail"), ComplaintByUserBean.ResultBean.class);
            returnContent = bean.getComplainStatus().getReturnContents();
            complaintContent = bean.getContent();
            type = bean.getType_dictText();
            imageUrl=bean.getPicture();
            compliantId=bean.getId();
            complainName=bean.getName();
            complainTime=bean.getCreateTime();
            setActivityTitle(bean.getType_dictText() + "反馈");
            type = bean.getType_dictText();
            feedBackAdapter.setNewData(DataServer.getFeedBackDataTwo(bean.getType_dictText(), bean.getName(), bean.getProjectId_dictText(), bean.getCreateTime(),bean.getComplainStatus().getHandrealname(),bean.getReturnDate(),bean.getTelephone()));
        }
        // Built only after the fields above are set, because getFooterView reads complaintContent,
        // returnContent and imageUrl.
        View footerView = getFooterView(complainName,complainTime,type);
        feedBackAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(feedBackAdapter);
        if (type != null) {
            typeTv.setText(type + "信息");
        }
        //初始化进度
        if(isLogin()){
            complaintPresenter.complaintProgress();
        }
    }

    private void initViewBind() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    private View getFooterView(String complainName, String complainTime, String type) {
        // Passing the parent with attach false lets the footer get layout params from the parent
        // without being added to it; the adapter adds it.
        View footerView = getLayoutInflater().inflate(R.layout.footer_feedback, (ViewGroup) mRecyclerView.getParent(), false);
        TextView top_tv = footerView.findViewById(R.id.footer_feedback_content);
        TextView center_tv = footerView.findViewById(R.id.footer_feedback_deal);
        TextView complaint_content = footerView.findViewById(R.id.footer_feedback_complaint_content);
        progressRv = footerView.findViewById(R.id.footer_feedback_deal_rv);
        LinearLayout multiImageLl = footerView.findViewById(R.id.footer_feedback_ll);
        ImageView complaintIv1 = footerView.findViewById(R.id.footer_feedback_detail_iv1);
        ImageView complaintIv2 = footerView.findViewById(R.id.footer_feedback_detail_iv2);
        ImageView complaintIv3 = footerView.findViewById(R.id.footer_feedback_detail_iv3);
        ImageView complaintIv4 = footerView.findViewById(R.id.footer_feedback_detail_iv4);
        top_tv.setText(complaintContent);
        complaint_content.setText(returnContent);
        progressRv.setLayoutManager(new LinearLayoutManager(this));
        complaintDetailAdapter = new ComplaintDetailAdapter();
        progressRv.setAdapter(complaintDetailAdapter);
        complaintDetailAdapter.detail(complainName,complainTime,type);
        center_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the same extras to the handling screen; onActivityResult matches
                // request code 1005.
                startIntentActivityForResult(ComplaintDealActivity.class, getIntent().getExtras(), 1005);
            }
        });
        //待办跟查看两类进来的布局要做区分
        if (getIntent().getExtras().getInt("type", 0) == 1) {
            center_tv.setVisibility(View.VISIBLE);
            multiImageLl.setVisibility(View.GONE);
        } else if (getIntent().getExtras().getInt("type", 0) == 2) {
            center_tv.setVisibility(View.GONE);
            multiImageLl.setVisibility(View.VISIBLE);
        }
        if (imageUrl!=null){
            // Example: "a;b;c" splits into three parts and fills the first three image views.
            // String.split drops trailing empty parts, so "a;" gives one part, and more than four
            // parts match no case.
            if (imageUrl.contains(";")){
                String[] images = imageUrl.split(";");
                switch (images.length) {
                    case 1:
                        Glide.with(this).load(images[0]).asBitmap().into(complaintIv1);
                        break;
                    case 2:
                        Glide.with(this).load(images[0]).asBitmap().into(complaintIv1);
                        Glide.with(this).load(images[1]).asBitmap().into(complaintIv2);
                        break;
                    case 3:
                        Glide.with(this).load(images[0]).asBitmap().into(complaintIv1);
                        Glide.with(this).load(images[1]).asBitmap().into(complaintIv2);
                        Glide.with(this).load(images[2]).asBitmap().into(complaintIv3);
                        break;
                    case 4:
                        Glide.with(this).load(images[0]).asBitmap().into(complaintIv1);
                        Glide.with(this).load(images[1]).asBitmap().into(complaintIv2);
                        Glide.with(this).load(images[2]).asBitmap().into(complaintIv3);
                        Glide.with(this).load(images[3]).asBitmap().into(complaintIv4);
                        break;
                }
            }else {
                // Without a separator, the whole string is one URL shown in the first image view.
                Glide.with(this).load(imageUrl).asBitmap().into(complaintIv1);
            }
        }
        // Each image passes the full imageUrl string plus its own index (0 to 3) to
        // ViewPagerActivity, along with the tapped view.
        complaintIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", imageUrl);
                bundle.putInt("position", 0);
                startIntentActivityAnim(ViewPagerActivity.class, complaintIv1, bundle);
            }
        });
        complaintIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", imageUrl);
                bundle.putInt("position", 1);
                startIntentActivityAnim(ViewPagerActivity.class, complaintIv2, bundle);
            }
        });
        complaintIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", imageUrl);
                bundle.putInt("position", 2);
                startIntentActivityAnim(ViewPagerActivity.class, complaintIv3, bundle);
            }
        });
        complaintIv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", imageUrl);
                bundle.putInt("position", 3);
                startIntentActivityAnim(ViewPagerActivity.class, complaintIv4, bundle);
            }
        });
        return footerView;
    }

    private void initAdapter() {
        feedBackAdapter = new FeedBackAdapter();
        feedBackAdapter.openLoadAnimation();
        feedBackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick({R.id.head_back})
    public void onClick(View view) {
        if (view.getId()==R.id.head_back){
            finish();
        }
    }
    private boolean isLogin() {
        // A default of "0" means no login is stored; anything else is the saved login JSON.
        String loginjson = (String) SPUtils.get(this, "login", "0");
        if (!loginjson.equals("0")) {
            LoginBean.ResultBean login = new Gson().fromJson(loginjson, LoginBean.ResultBean.class);
            token = login.getToken();
            userId = login.getUserInfo().getId();
            userName = login.getUserInfo().getUsername();
            return true;
        } else {
            BToast.showText(this, "请先登录");
            return false;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public String contents() {
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getMsg(ComplaintListBean bean) {

    }

    @Override
    public void getMsg(ComplaintByUserBean bean) {

    }

    @Override
    public void getMsg(ComplaintProgressBean bean) {
        // The progress result replaces the footer's progress rows; the null check covers a reply
        // that arrives before the footer exists.
        if (complaintDetailAdapter!=null) complaintDetailAdapter.setNewData(bean.getResult());
    }

    @Override
    public void getMsg(ComplaintDealBean bean) {

    }

    @Override
    public String userId() {
        return null;
    }

    @Override
    public String userName() {
        return null;
    }

    /**
     * The ticket id parsed from the "detail" extra; null if the type matched neither case.
     */
    @Override
    public String complainId() {
        return compliantId;
    }

    @Override
    public int status() {
        return 0;
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public void closeDispose(Disposable mDisposable) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the handling screen returns RESULT_OK with extra "finish" set to 1, this screen
        // closes as well; the returned intent and its extras are assumed present.
        if (resultCode == RESULT_OK && requestCode == 1005) {
            if (data.getExtras().getInt("finish") == 1) finish();
        }
    }
}
