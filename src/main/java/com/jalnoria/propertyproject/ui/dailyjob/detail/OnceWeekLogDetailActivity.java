/*
 * Shows the detail of one weekly log and lets a logged-in user post comments on it. onCreate binds
 * the views and sets up four lists: this week's items, next week's items, a four-column image grid
 * and the comment list. Every onResume runs isLogin, which refreshes token, userId and realname
 * from stored preferences, and then asks weeklogPresenter to load the log. That request comes back
 * through getMsg(WeeklyLogIdBean). The send button follows the same login step, then calls
 * daylogPresenter.saveComment, and the reply comes back through getMsg(SaveCommentBean). Both
 * presenters are built with this activity, and the IView getters below supply the values this view
 * exposes to them.
 */
package com.jalnoria.propertyproject.ui.dailyjob.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.jalnoria.propertyproject.adapter.inspection.ExpectionImageAdapter;
import com.jalnoria.propertyproject.adapter.weekly.FinishWeeklyAdapter;
import com.jalnoria.propertyproject.adapter.weekly.PlantWeeklyDetailAdapter;
import com.jalnoria.propertyproject.adapter.weekly.WeeklyMessageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveCommentBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.WeeklyLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.CommentsBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.GetThisWeekPlanBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.NextWeekListBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.ThisWeekListBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.DaylogPresenter;
import com.jalnoria.propertyproject.presenter.WeeklogPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 周报详情
 */
public class OnceWeekLogDetailActivity extends BaseActivity implements IView.IWeekLogView, IView.ISaveCommentView {
    /**
     * Input for a new comment; content() reads it trimmed, and it is cleared after each
     * comment-save response.
     */
    @BindView(R.id.activity_weekly_detail_comment)
    EditText commentEt;

    @BindView(R.id.activity_weekly_detail_rv1)
    RecyclerView finishRv;
    /**
     * Fed with the log's this-week list.
     */
    private FinishWeeklyAdapter finishWeeklyAdapter;

    @BindView(R.id.activity_weekly_detail_rv2)
    RecyclerView plantRv;
    /**
     * Fed with the log's next-week list.
     */
    private PlantWeeklyDetailAdapter plantWeeklyDetailAdapter;

    @BindView(R.id.activity_weekly_detail_advice_tv)
    TextView adviceTv;
    @BindView(R.id.activity_weekly_detail_help_tv)
    TextView helpTv;

    @BindView(R.id.activity_weekly_detail_name)
    TextView nameTv;
    @BindView(R.id.activity_weekly_detail_company)
    TextView companyTv;
    @BindView(R.id.activity_weekly_detail_depart)
    TextView departTv;
    @BindView(R.id.activity_weekly_detail_time)
    TextView timeTv;

    @BindView(R.id.layout_up_image_rl)
    RelativeLayout imagRL;
    @BindView(R.id.layout_up_image_rv)
    RecyclerView mRecyclerView;
    /**
     * Holds the image URLs split out of imageUrl, one grid cell per URL.
     */
    private ExpectionImageAdapter expectionImageAdapter;

    @BindView(R.id.activity_weekly_detail_leave_message_rv)
    RecyclerView messageRv;
    /**
     * Shows author name, content and update time built from each returned comment.
     */
    WeeklyMessageAdapter weeklyMessageAdapter;

    /**
     * Both presenters are created at field initialisation with this activity as their view, so
     * they exist before onCreate runs.
     */
    private WeeklogPresenter weeklogPresenter = new WeeklogPresenter(this);
    private DaylogPresenter daylogPresenter = new DaylogPresenter(this);

    /**
     * token, userId and realname are rewritten by every successful isLogin call; imageUrl holds
     * the unsplit image string from the last loaded log.
     */
    String userId, token,realname,imageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view.
        setContentView(R.layout.activity_weekly_detail);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        setActivityTitle("周报详情");
        finishRv.setLayoutManager(new LinearLayoutManager(this));
        finishRv.setHasFixedSize(true);
        finishWeeklyAdapter = new FinishWeeklyAdapter();
        // Nested scrolling is turned off so this list does not run its own nested scroll against
        // the surrounding layout.
        finishRv.setNestedScrollingEnabled(false);
        finishRv.setAdapter(finishWeeklyAdapter);

        plantRv.setLayoutManager(new LinearLayoutManager(this));
        plantRv.setHasFixedSize(true);
        plantWeeklyDetailAdapter = new PlantWeeklyDetailAdapter();
        plantRv.setNestedScrollingEnabled(false);
        plantRv.setAdapter(plantWeeklyDetailAdapter);

        // Images are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);
        expectionImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The viewer receives the whole unsplit imageUrl string plus the tapped index, not
                // just the tapped URL.
                bundle.putString("picture",imageUrl);
                bundle.putInt("position",position);
                startIntentActivityAnim(ViewPagerActivity.class, view, bundle);
            }
        });

        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setHasFixedSize(true);
        messageRv.setNestedScrollingEnabled(false);
        weeklyMessageAdapter = new WeeklyMessageAdapter();
        messageRv.setAdapter(weeklyMessageAdapter);
    }

    private void initLisener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The log is reloaded on every return to the foreground. isLogin runs first so header()
        // and userId() return current values.
        if (isLogin()) {
            weeklogPresenter.weeklyLogId();
        }
    }

    @OnClick({R.id.activity_weekly_detail_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_weekly_detail_send:
                if (isLogin()) {
                    // This checks the trimmed text, the same version that content() sends.
                    if (TextUtils.isEmpty(content())) {
                        BToast.showText(this, "请填写留言内容");
                    } else {
                        // The reply arrives in getMsg(SaveCommentBean), which replaces the comment
                        // list.
                        daylogPresenter.saveComment();
                    }
                }
                break;
        }
    }

    /**
     * Treats the "login" preference value "0" (also the default when unset) as logged out and
     * shows a toast. Any other value is parsed as LoginBean.ResultBean JSON and copied into the
     * session fields.
     */
    private boolean isLogin() {
        String s = (String) SPUtils.get(this, "login", "0");
        if (s.equals("0")) {
            BToast.showText(this, "请先登录");
            return false;
        } else {
            LoginBean.ResultBean user = new Gson().fromJson(s, LoginBean.ResultBean.class);
            token = user.getToken();
            userId = user.getUserInfo().getId();
            realname = user.getUserInfo().getRealname();
            return true;
        }
    }

    @Override
    public void getMsg(DayLogBean bean) {

    }

    @Override
    public void getMsg(SaveDayLogBean bean) {

    }

    @Override
    public void getMsg(WeeklyLogIdBean bean) {
        // The header fields come from the first next-week entry, so an empty next-week list leaves
        // them unchanged.
        if (bean != null) {
            finishWeeklyAdapter.setNewData(bean.getResult().getThisWeekList());
            plantWeeklyDetailAdapter.setNewData(bean.getResult().getNextWeekList());
            if (bean.getResult().getNextWeekList()!=null && bean.getResult().getNextWeekList().size()>0){
                nameTv.setText(bean.getResult().getNextWeekList().get(0).getCreateName());
                companyTv.setText(bean.getResult().getNextWeekList().get(0).getCompanyName());
                departTv.setText(bean.getResult().getNextWeekList().get(0).getDepartName());
                timeTv.setText(bean.getResult().getNextWeekList().get(0).getCreateTime());
            }
            // Comments are flattened into CommentsBean rows. With no comments the adapter keeps
            // whatever it showed before.
            if (bean.getResult().getComments()!=null && bean.getResult().getComments().size()>0) {
                List<CommentsBean> list = new ArrayList<>();
                for (int i = 0; i < bean.getResult().getComments().size(); i++) {
                    CommentsBean newbean = new CommentsBean();
                    newbean.setContent(bean.getResult().getComments().get(i).getContent());
                    newbean.setRealName(bean.getResult().getComments().get(i).getSysUser().getRealname());
                    newbean.setUpdateTime(bean.getResult().getComments().get(i).getUpdateTime());
                    list.add(newbean);
                }
                weeklyMessageAdapter.setNewData(list);
            }
            adviceTv.setText(bean.getResult().getRemarks());
            helpTv.setText(bean.getResult().getWorkElse());
            imageUrl = bean.getResult().getImageUrl();
            // A null image string, or one of five characters or fewer, hides the image section;
            // "a.jpg" (5 characters) is hidden. Longer strings are split on ';', so
            // "a/x.jpg;b/y.jpg" gives two cells; Java's split drops trailing empty parts, so a
            // trailing ';' adds none.
            if (imageUrl!=null){
                if (imageUrl.length()>5){
                    imagRL.setVisibility(View.VISIBLE);
                    if (imageUrl.contains(";")){
                        String[] arr = imageUrl.split(";");
                        expectionImageAdapter.setNewData(Arrays.asList(arr));
                    }else {
                        List<String> newList = new ArrayList<>();
                        newList.add(imageUrl);
                        expectionImageAdapter.setNewData(newList);
                    }
                }else{
                    imagRL.setVisibility(View.GONE);
                }
            }else{
                imagRL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getMsg(SaveCommentBean bean) {
        // The reply carries the full comment list, which replaces the displayed one; an empty or
        // null list leaves the display as it was.
        if (bean.getResult() != null && bean.getResult().size() > 0) {
            List<CommentsBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getResult().size(); i++) {
                CommentsBean newbean = new CommentsBean();
                newbean.setContent(bean.getResult().get(i).getContent());
                newbean.setRealName(bean.getResult().get(i).getSysUser().getRealname());
                newbean.setUpdateTime(bean.getResult().get(i).getUpdateTime());
                list.add(newbean);
            }
            weeklyMessageAdapter.setNewData(list);
        }
        // The input is cleared whether or not the reply contained comments.
        commentEt.getText().clear();
    }

    @Override
    public void getMsg(GetThisWeekPlanBean bean) {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String id() {
        // Reads the "id" extra the caller put in the launching intent; topicId() returns the same
        // value.
        return getIntent().getExtras().getString("id");
    }

    @Override
    public ArrayList<ThisWeekListBean> thisWeekList() {
        return null;
    }

    @Override
    public ArrayList<NextWeekListBean> nextWeekList() {
        return null;
    }

    @Override
    public String workSummary() {
        return null;
    }

    @Override
    public String workElse() {
        return null;
    }

    @Override
    public String remarks() {
        return null;
    }

    @Override
    public String imageUrl() {
        return null;
    }

    @Override
    public int type(){
        return 0;
    }

    @Override
    public String header() {
        // The session token saved by the last isLogin call.
        return token;
    }

    @Override
    public String content() {
        return commentEt.getText().toString().trim();
    }

    @Override
    public String topicId() {
        return getIntent().getExtras().getString("id");
    }

    @Override
    public String topicType() {
        // Fixed topic type sent with every comment from this screen.
        return "JG002";
    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this, msg);
    }

    @Override
    public void showProgress() {
        showLoding();
    }

    @Override
    public void hideProgress() {
        hideLoding();
    }
}
