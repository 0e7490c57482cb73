/*
 * Shows one daily log, chosen by the "id" extra of the launching intent, with its images and
 * comments, and lets the logged-in user post a comment. Two DaylogPresenter instances share this
 * activity as their view: the one typed as the day-log view loads the log on every onResume, and
 * the one typed as the comment view saves a comment on send. The presenters read request values
 * from the getters here (token, user id, topic id, content) and return results through the getMsg
 * overloads, which fill the text fields, the comment list and the image grid. isLogin runs before
 * each request because it sets the token, userId and realname those getters return.
 */
package com.jalnoria.propertyproject.ui.dailyjob.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.jalnoria.propertyproject.adapter.weekly.WeeklyMessageAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveCommentBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.CommentsBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.DaylogPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyLogDetailActivity extends BaseActivity implements IView.IDayLogView, IView.ISaveCommentView {
    @BindView(R.id.activity_daily_log_detail_content)
    TextView contentTv;
    @BindView(R.id.activity_daily_log_detail_name)
    TextView nameTv;
    @BindView(R.id.activity_daily_log_detail_company)
    TextView companyTv;
    @BindView(R.id.activity_daily_log_detail_depart)
    TextView departTv;
    @BindView(R.id.activity_daily_log_detail_time)
    TextView timeTv;
    @BindView(R.id.activity_daily_log_detail_leave_message_rv)
    RecyclerView messageRv;
    @BindView(R.id.activity_daily_log_detail_comment)
    EditText commentEt;
    @BindView(R.id.recyclerView_weekly_pic)
    RecyclerView mRecyclerView;
    /**
     * The raw image string of the loaded log, kept unsplit so a tapped thumbnail can hand the
     * whole string and its position to the viewer.
     */
    String imageUrl;
    private ExpectionImageAdapter expectionImageAdapter;
    private WeeklyMessageAdapter weeklyMessageAdapter;
    String token;
    String userId;
    String realname;
    /**
     * The cast picks the constructor overload, which decides which view interface each presenter
     * reports to; hence two presenters for one screen.
     */
    private DaylogPresenter daylogPresenter = new DaylogPresenter((IView.IDayLogView) this);
    private DaylogPresenter daylogPresenter2 = new DaylogPresenter((IView.ISaveCommentView) this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_detail);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }
    private void initViewBind(){
        setActivityTitle("日志详情");
        // Four thumbnails per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        expectionImageAdapter = new ExpectionImageAdapter();
        mRecyclerView.setAdapter(expectionImageAdapter);
        expectionImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The viewer receives the full ';'-joined string plus the tapped index, not just
                // one URL.
                bundle.putString("picture",imageUrl);
                bundle.putInt("position",position);
                startIntentActivityAnim(ViewPagerActivity.class,view,bundle);
            }
        });
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setHasFixedSize(true);
        // Turned off so the comment list does not scroll on its own.
        messageRv.setNestedScrollingEnabled(false);
        weeklyMessageAdapter = new WeeklyMessageAdapter();
        messageRv.setAdapter(weeklyMessageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so the log and its comments reload whenever the
        // screen returns to the front; without a login nothing is fetched and a prompt is shown.
        if (isLogin()) daylogPresenter.getJournalById();
    }

    @OnClick(R.id.activity_daily_log_detail_send)
    public void onClick(View view) {
        if (view.getId() == R.id.activity_daily_log_detail_send) {
            if (isLogin()) {
                // Empty or blank text is rejected here. content() trims it before it is sent.
                if (TextUtils.isEmpty(commentEt.getText().toString().trim())) {
                    BToast.showText(this, "请填写留言内容");
                } else {
                    daylogPresenter2.saveComment();
                }
            }
        }
    }

    private boolean isLogin() {
        // "0" is the default returned when no login is stored, so it means logged out.
        String loginBeanString = (String) SPUtils.get(this, "login", "0");
        if (loginBeanString.equals("0")) {//未登录
            BToast.showText(this, "请先登录");
            return false;
        } else {
            LoginBean.ResultBean resultBean = new Gson().fromJson(loginBeanString, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            realname = resultBean.getUserInfo().getRealname();
            // This fills the name field with the logged-in user's name, not with a name from the
            // fetched log.
            nameTv.setText(realname);
            return true;
        }
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public String header() {
        return token;
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String topicId() {
        return getIntent().getExtras().getString("id");
    }

    @Override
    public String topicType() {
        return "JG001";
    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this,msg);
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
    public void getMsg(SaveCommentBean bean) {
        // On save the response carries the comment list, and a non-empty list replaces the shown
        // one, rebuilt as CommentsBean entries with content, author realname and update time.
        if (bean.getResult()!=null&&bean.getResult().size()>0){
            List<CommentsBean> list = new ArrayList<CommentsBean>();
            for (int i = 0; i < bean.getResult().size(); i++) {
                CommentsBean bean1 = new CommentsBean();
                bean1.setContent(bean.getResult().get(i).getContent());
                bean1.setRealName(bean.getResult().get(i).getSysUser().getRealname());
                bean1.setUpdateTime(bean.getResult().get(i).getUpdateTime());
                list.add(bean1);
            }
            weeklyMessageAdapter.setNewData(list);
        }
        // Runs even when the result is empty, so the sent text never stays in the box.
        commentEt.getText().clear();
    }

    @Override
    public void getMsg(DayLogBean bean) {

    }

    @Override
    public void getMsg(DayLogIdBean bean) {
        if (bean.getResult()!=null){
            contentTv.setText(bean.getResult().getName());
            timeTv.setText(bean.getResult().getInputTime());
            // A null or empty comment list leaves whatever the adapter already shows.
            if (bean.getResult().getComments()!=null&&bean.getResult().getComments().size()>0){
                List<CommentsBean> list = new ArrayList<CommentsBean>();
                for (int i = 0; i < bean.getResult().getComments().size(); i++) {
                    CommentsBean bean1 = new CommentsBean();
                    bean1.setContent(bean.getResult().getComments().get(i).getContent());
                    bean1.setRealName(bean.getResult().getComments().get(i).getSysUser().getRealname());
                    bean1.setUpdateTime(bean.getResult().getComments().get(i).getUpdateTime());
                    list.add(bean1);
                }
                weeklyMessageAdapter.setNewData(list);
            }
            imageUrl = bean.getResult().getImageUrl();
            if (imageUrl!=null){
                // Five characters or fewer count as no image and hide the grid; for example
                // "a.png" (5) is hidden and "ab.png" (6) is shown.
                if (imageUrl.length()>5){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Several URLs are joined by ';', so "a.jpg;b.jpg" gives two thumbnails, and a
                    // string with no ';' becomes a one-item list.
                    if (imageUrl.contains(";")) {
                        String[] strings = imageUrl.split(";");
                        expectionImageAdapter.setNewData(Arrays.asList(strings));
                    }else {
                        List<String> list1 = new ArrayList<>();
                        list1.add(imageUrl);
                        expectionImageAdapter.setNewData(list1);
                    }
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }else {
                mRecyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void getMsg(SaveDayLogBean bean) {

    }

    @Override
    public void getMsg(WeekLogBean bean) {

    }

    @Override
    public int type() {
        return 0;
    }

    /**
     * This screen fills in only the comment text; the date, image and location getters here each
     * return null.
     */
    @Override
    public String date() {
        return null;
    }

    @Override
    public String content() {
        // Read by the comment presenter when send is accepted.
        return commentEt.getText().toString().trim();
    }

    @Override
    public String imageUrl() {
        return null;
    }

    @Override
    public String inPosition() {
        return null;
    }

    @Override
    public String inLongitude() {
        return null;
    }

    @Override
    public String inLatitude() {
        return null;
    }

    @Override
    public String id() {
        // Returns the same extra as topicId, so the loaded log and the commented topic share one
        // id.
        return getIntent().getExtras().getString("id");
    }

    private void initLisener(){
    }
}
