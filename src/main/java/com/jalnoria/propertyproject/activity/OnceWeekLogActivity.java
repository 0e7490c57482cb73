/*
 * Shows a month calendar with the log entries for that month. Weekly mode is when the "log" extra
 * is 2. The login JSON is read from SharedPreferences into token, userId and realname, and the
 * IDayLogView getters hand these out together with the year-month from date(). Each month change,
 * and each resume once a month is known, triggers daylogPresenter.oneMonthWeek(). Its WeekLogBean
 * reply comes back through getMsg and is cached in weekLogBean. Selecting a day builds a
 * zero-padded yyyy-MM-dd key and shows the cached entry whose date equals it, remembering that
 * entry's id. The bottom button opens the weekly writing screen, in create or edit mode depending
 * on its current text.
 */
package com.jalnoria.propertyproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.DayLogIdBean;
import com.jalnoria.propertyproject.bean.day_week_log.day.bean.SaveDayLogBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.WeekLogBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.DaylogPresenter;
import com.jalnoria.propertyproject.ui.dailyjob.WriteWeeklyActivity;
import com.jalnoria.propertyproject.ui.dailyjob.detail.OnceWeekLogDetailActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.DateFormatUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.TimeUtil;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OnceWeekLogActivity extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, IView.IDayLogView {

    protected List<Calendar> schemes = new ArrayList<>();

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R.id.tv_totoday)
    TextView tvTotoday;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.joblogcontent)
    TextView joblogcontent;
    @BindView(R.id.btn_bottom)
    Button addBtn;

    /**
     * Year-only picker built by initTimePicker; its callback moves the calendar to the chosen
     * year.
     */
    private TimePickerView pvTime;

    /**
     * Created with this activity as its view, so the presenter can call the getters and getMsg
     * callbacks below.
     */
    private DaylogPresenter daylogPresenter = new DaylogPresenter(this);

    /**
     * Filled by isLogin() from the stored login JSON; userId() and Header() return userId and
     * token.
     */
    String token, userId, realname;
    /**
     * mYear and mMonth stay 0 until a calendar callback sets them. mMonth is set only in
     * onMonthChange, and mDay only in onDateSelected.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    String workDateFrom, workDateTo;
    private String mType;
    /**
     * id is the entry whose content is shown, and it is passed to the detail screen. toDayId is
     * set only when today's entry exists in weekly mode, and it is passed when editing.
     */
    String id,toDayId;
    /**
     * Last response whose result date was non-null; onDateSelected looks entries up in it.
     */
    WeekLogBean weekLogBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log);
        // Binding must come before initViewBind, which already uses mCalendarView and addBtn.
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        // Assumes the starting intent carries extras. The button text set here is later compared
        // in onClick to choose create or edit.
        if (getIntent().getExtras().getInt("log") == 2) {
            setActivityTitle("周报");
            addBtn.setText("新增周报");
        }

        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Weeks start on Monday, and days shown from neighbouring months can be clicked.
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setNotCurrMonthClickable(true);
        initTimePicker();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin()) {
            // Skips the request until onMonthChange has supplied a month, so returning from the
            // writing screen reloads the current month.
            if (mYear != 0 && mMonth != 0) {
                daylogPresenter.oneMonthWeek();
            }
        }
    }
    private boolean isLogin(){
        // The stored value defaults to "0", meaning not logged in. Otherwise it is the JSON of
        // LoginBean.ResultBean. Each logged-out call shows the login toast.
        String s = (String) SPUtils.get(OnceWeekLogActivity.this, "login", "0");
        if (!s.equals("0")){
            LoginBean.ResultBean resultBean = new Gson().fromJson(s, LoginBean.ResultBean.class);
            token = resultBean.getToken();
            userId = resultBean.getUserInfo().getId();
            realname = resultBean.getUserInfo().getRealname();
            return true;
        }else {
            BToast.showText(OnceWeekLogActivity.this, "请先登录");
            return false;
        }
    }
    /**
     * 初始化时间选择器
     */

    private void initTimePicker() {
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.set(2019, 10, 8);
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        // The end of the range is today, so the picker never offers future years.
        endDate.set(endDate.get(java.util.Calendar.YEAR), endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DAY_OF_MONTH));

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year changes; the month stays mMonth and the day is the calendar's
                // current day.
                mYear = Integer.valueOf(TimeUtil.getYearWithDate(date));
                tvDateYear.setText(TimeUtil.getYearWithDate(date));
                mCalendarView.scrollToCalendar(mYear, mMonth, mCalendarView.getCurDay());
                mCalendarView.update();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)

                .setBackgroundId(0xFFFFFF)

                .setDecorView(null)
                .build();
        //默认选中当前时间
        pvTime.setDate(java.util.Calendar.getInstance());
    }

    @OnClick({R.id.tv_date_month, R.id.tv_date_year_ll, R.id.tv_totoday, R.id.btn_bottom,R.id.logcontent_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom://新增周报
                if (getIntent().getExtras().getInt("log")==2){//周报
                    Bundle bundle =new Bundle();
                    // Create mode sends type 1. After getMsg has found today's entry the text
                    // reads edit, so type 2 is sent, plus toDayId when non-empty.
                    if (addBtn.getText().toString().equals("新增周报")){
                        bundle.putInt("type",1);
                    }else if (addBtn.getText().toString().equals("修改周报")){
                        bundle.putInt("type",2);
                        if (toDayId!=null&&!toDayId.equals("")){
                            bundle.putString("id",toDayId);
                        }
                    }
                    startIntentActivity(WriteWeeklyActivity.class,bundle);
                }
                break;
            case R.id.logcontent_info://跳转到周报详情
                // The placeholder text means no entry matched. Otherwise the id of the last
                // matched entry is opened.
                if (!joblogcontent.getText().toString().equals("暂无数据")){
                    Bundle bundle =new Bundle();
                    bundle.putString("id",id);
                    startIntentActivity(OnceWeekLogDetailActivity.class,bundle);
                }
                break;
            case R.id.tv_date_month:
                mCalendarView.showYearSelectLayout(mYear);
                break;
            case R.id.tv_date_year_ll:
                pvTime.show();//时间选择器
                break;
            case R.id.tv_totoday:
                // The "today" link greys out after jumping; onDateSelected turns it black again
                // for any other day.
                mCalendarView.scrollToCurrent();

                tvTotoday.setTextColor(getResources().getColor(R.color.gray_a5));
                break;
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        Log.i("testIsClick", isClick + "");

        String currentDay;
        // Pads month and day to two digits to match the stored entry dates. For example, month 3
        // and day 7 give "-03-07" after the year.
        if (calendar.getMonth() < 10) {
            if (calendar.getDay() < 10) {
                currentDay = calendar.getYear() + "-0" + calendar.getMonth() + "-0" + calendar.getDay();
            } else {
                currentDay = calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
            }
        } else {
            if (calendar.getDay() < 10) {
                currentDay = calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay();
            } else {
                currentDay = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        }
        tvDateYear.setText(calendar.getYear() + "年");
        tvDateMonth.setText(calendar.getMonth() + "月");
        tvDateDay.setText(calendar.getDay() + "日");

        // Day, month and year are compared, so only today itself counts as today.
        if (calendar.getDay() != mCalendarView.getCurDay() || calendar.getMonth() != mCalendarView.getCurMonth() || calendar.getYear() != mCalendarView.getCurYear()) {
            tvTotoday.setTextColor(getResources().getColor(R.color.black));
        }

        // The month is not stored here; date() and getMsg keep using the month from onMonthChange.
        mYear = calendar.getYear();
        mDay = calendar.getDay();

        tv_month.setText("▍ "+calendar.getMonth()+"月日志信息：");

        // weekLogBean stays null until the first response with a date arrives. When entries exist
        // but none matches, the placeholder is shown and id keeps its earlier value.
        if (weekLogBean != null) {
            if (weekLogBean.getResult().getWeekList()!=null){

            if (weekLogBean.getResult().getWeekList().size() > 0) {
                joblogcontent.setText("暂无数据");
                for (int i = 0; i < weekLogBean.getResult().getWeekList().size(); i++) {
                    if (weekLogBean.getResult().getWeekList().get(i).getDate().equals(currentDay)) {
                        joblogcontent.setText(weekLogBean.getResult().getWeekList().get(i).getContent());
                        id = weekLogBean.getResult().getWeekList().get(i).getId();
                    }
                }
            } else {
                joblogcontent.setText("暂无数据");
            }
            }else {
                joblogcontent.setText("暂无数据");
            }
        } else {
            joblogcontent.setText("暂无数据");
        }
    }

    /**
     * 年视图改变
     *
     * @param year
     */
    @Override
    public void onYearChange(int year) {
        // Only records the year; no request is made until the month changes.
        mYear = year;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // date() sends this month unpadded, e.g. March as "-3", while entry lookups use the padded
        // form.
        mMonth = month;
        mYear = year;
        Log.i("testMoth", year + "-" + month);
        if (isLogin()) {
            daylogPresenter.oneMonthWeek();
        }
    }

    /**
     * The day-log callbacks and getters below are no-ops or return null on this screen.
     */
    @Override
    public void getMsg(DayLogBean dayLogBean) {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public String id() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String msg) {
        BToast.showText(this, msg);
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String Header() {
        return token;
    }

    @Override
    public int type() {
        // Sends the mode extra, where 2 is weekly, as the request type.
        return getIntent().getExtras().getInt("log");
    }

    @Override
    public String date() {
        return mYear + "-" + mMonth;
    }

    @Override
    public String content() {
        return null;
    }

    @Override
    public String imageUrl() {
        return null;
    }

    @Override
    public void getMsg(DayLogIdBean dayLogIdBean) {

    }

    @Override
    public void getMsg(WeekLogBean weekLogBean) {
        // A reply with a null result date leaves the earlier cached list in place and only shows
        // the placeholder.
        if (weekLogBean.getResult().getDate() != null) {
            this.weekLogBean = weekLogBean;

            String currentDay;

            // The key combines the last selected day with the month from the last month change.
            if (mMonth < 10) {
                if (mDay < 10) {
                    currentDay = mYear + "-0" + mMonth + "-0" + mDay;
                } else {
                    currentDay = mYear + "-0" + mMonth + "-" + mDay;
                }
            } else {
                if (mDay < 10) {
                    currentDay = mYear + "-" + mMonth + "-0" + mDay;
                } else {
                    currentDay = mYear + "-" + mMonth + "-" + mDay;
                }
            }


            if (weekLogBean.getResult().getWeekList().size() > 0) {

                    // The placeholder is set first and only replaced when an entry's date equals
                    // the key.
                    joblogcontent.setText("暂无数据");
                    for (int i = 0; i < weekLogBean.getResult().getWeekList().size(); i++) {
                        if (weekLogBean.getResult().getWeekList().get(i).getDate().equals(currentDay)) {
                            joblogcontent.setText(weekLogBean.getResult().getWeekList().get(i).getContent());
                            // Switches to edit mode only when the matched entry is flagged as
                            // present, the screen is weekly, and its date equals today. Here id
                            // changes only in that case.
                            if (weekLogBean.getResult().getWeekList().get(i).isIsHave()){
                                if (getIntent().getExtras().getInt("log")==2){
                                    // The current time is formatted and then reparsed to a
                                    // date-only yyyy-MM-dd string, so it compares with entry
                                    // dates.
                                    String currentDay1= DateFormatUtils.getYearMonthDayHourMinute(new Date());
                                   String currentDay2= DateFormatUtils.getNormalTimeString(currentDay1, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                                    if (weekLogBean.getResult().getWeekList().get(i).getDate().equals(currentDay2)){
                                        addBtn.setText("修改周报");
                                        id = weekLogBean.getResult().getWeekList().get(i).getId();
                                        toDayId=id;
                                    }
                                }
                            }
                        }
                    }

            }else {
                joblogcontent.setText("暂无数据");
            }
        } else {
            joblogcontent.setText("暂无数据");
        }
    }

    @Override
    public void getMsg(SaveDayLogBean saveDayLogBean) {

    }

    @Override
    public String inLatitude() {
        return null;
    }

    @Override
    public String inLongitude() {
        return null;
    }

    @Override
    public String inPosition() {
        return null;
    }

    private void initLisener() {

    }
}
