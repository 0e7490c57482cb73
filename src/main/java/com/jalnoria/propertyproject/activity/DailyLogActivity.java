/*
 * Shows a month calendar of daily work logs, the selected day's log text, and a button to add or
 * edit today's log. A month change from the calendar sets mYear and mMonth. After isLogin loads
 * the token and user id from saved preferences, it asks DaylogPresenter for that month; the
 * presenter reads the request back through Header, userId, date and type and returns the month
 * through getMsg(DayLogBean). getMsg marks each returned day on the calendar and keeps the bean,
 * which onDateSelected then searches for the tapped day. The intent extras must carry an int
 * "log"; value 1 enables the title, the add/edit button and today's id.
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
import com.jalnoria.propertyproject.ui.dailyjob.WriteLogActivity;
import com.jalnoria.propertyproject.ui.dailyjob.detail.DailyLogDetailActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.DateFormatUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.TimeUtil;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyLogActivity extends BaseActivity implements
        CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener
        , IView.IDayLogView {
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
     * Year, month and day of the selection: mMonth changes only in onMonthChange, while mYear is
     * also set by date taps, year changes and the year picker; the month is sent unpadded in
     * date() and zero-padded in getMsg.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Day markers rebuilt from each month response and handed to the calendar with setSchemeDate.
     */
    protected List<Calendar> schemes = new ArrayList<>();
    /**
     * token, userId and realname are filled by isLogin from the stored login JSON, and token and
     * userId are what Header() and userId() give the presenter; id is the journal id passed to the
     * detail screen.
     */
    String token, userId, realname,id;
    private TimePickerView pvTime;
    /**
     * Built at field initialisation with this activity as its view, so the presenter can call back
     * into getMsg and the request getters.
     */
    private DaylogPresenter daylogPresenter = new DaylogPresenter(this);
    /**
     * Id of today's journal, set only in log mode 1 when today already has an entry; it is sent
     * with type 2 when editing.
     */
    String toDayId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log);
        ButterKnife.bind(this);
        registerBack();
        initViewBind();
        initLisener();
    }

    private void initViewBind() {
        // getExtras() must be non-null, or this throws; a missing "log" key reads as 0 and leaves
        // the default title and button text.
        if (getIntent().getExtras().getInt("log") == 1) {
            setActivityTitle("日志");
            addBtn.setText("新增日志");
        }
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Weeks start on Monday, and the adjacent months' days shown in the grid stay tappable.
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setNotCurrMonthClickable(true);
        initTimePicker();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the month only once onMonthChange has set both mYear and mMonth; before that
        // both are 0 and date() would give "0-0".
        if (isLogin()) {
            if (mYear != 0 && mMonth != 0)
                daylogPresenter.oneMonthJournal();

        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String message) {
        BToast.showText(this, message);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMsg(DayLogBean dayLogBean) {

        // A null result date shows the placeholder and keeps the previously stored bean.
        if (dayLogBean.getResult().getDate() != null) {
            this.dayLogBean = dayLogBean;
            String month = "";
            String day = "";
            if (mMonth < 10) {
                month = "0" + mMonth;
            } else {
                month = mMonth + "";
            }

            if (mDay < 10) {
                day = "0" + mDay;
            } else {
                day = mDay + "";
            }

            // Builds the selected day in the yyyy-MM-dd form used by journal dates; mMonth 3 and
            // mDay 7 become "03" and "07".
            String monthDay = mYear + "-" + month + "-" + day;
            // The markers are cleared and resent only when the month has entries; an empty list
            // shows the placeholder and leaves the calendar's markers as they were.
            if (dayLogBean.getResult().getJournalList().size() > 0) {
                schemes.clear();
                // Placeholder first, overwritten below only if an entry matches the selected day;
                // with several matches the last one wins because the loop never stops early.
                joblogcontent.setText("暂无数据");
                for (int i = 0; i < dayLogBean.getResult().getJournalList().size(); i++) {
                    if (dayLogBean.getResult().getJournalList().get(i).getDate().equals(monthDay)) {
                        joblogcontent.setText(dayLogBean.getResult().getJournalList().get(i).getContent());
                        // Only the matching entry can switch the button to edit mode, and only
                        // when it has a log, is today's date, and log is 1.
                        if (dayLogBean.getResult().getJournalList().get(i).isIsHave()) {//是否有日志
                            if (getIntent().getExtras().getInt("log") == 1) {
                                //今天的日期
                                String dateString = DateFormatUtils.getNormalTimeString(DateFormatUtils.getYearMonthDayHourMinute(new Date()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                                if (dayLogBean.getResult().getJournalList().get(i).getDate().equals(dateString)) {
                                    addBtn.setText("修改日志");
                                    id = dayLogBean.getResult().getJournalList().get(i).getId();
                                    toDayId = id;
                                }
                            }
                            // Every entry gets a marker whether or not it matches; the date must
                            // be dash-separated numbers, or parseInt throws.
                            String[] split = dayLogBean.getResult().getJournalList().get(i).getDate().split("-");
                            // A day with a log gets an empty marker label and a day without one
                            // gets "无"; both use the same colour.
                            schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, ""));
                            setJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        } else {
                            String[] split = dayLogBean.getResult().getJournalList().get(i).getDate().split("-");
                            schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, "无"));
                            setJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        }
                    } else {//不是则逐个添加显示
                        if (dayLogBean.getResult().getJournalList().get(i).isIsHave()) {//是否有日志
                            String[] split = dayLogBean.getResult().getJournalList().get(i).getDate().split("-");
                            schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, ""));
                            setJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        } else {
                            String[] split = dayLogBean.getResult().getJournalList().get(i).getDate().split("-");
                            schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, "无"));
                            setJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        }
                    }

                }
                // Replaces the calendar's markers with the rebuilt list.
                mCalendarView.setSchemeDate(schemes);
            } else {
                joblogcontent.setText("暂无数据");
            }
        } else {
            joblogcontent.setText("暂无数据");
        }
    }

    DayLogBean dayLogBean;

    @Override
    public void getMsg(SaveDayLogBean saveDayLogBean) {

    }

    @Override
    public void getMsg(DayLogIdBean dayLogIdBean) {

    }

    @Override
    public void getMsg(WeekLogBean weekLogBean) {

    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    private void initTimePicker() {
        //选中时间范围
        final java.util.Calendar startDate = java.util.Calendar.getInstance();
        // java.util.Calendar months are zero-based, so this month argument is one less than the
        // month it names.
        startDate.set(2019, 10, 8);
        final java.util.Calendar endDate = java.util.Calendar.getInstance();
        final int year = endDate.get(java.util.Calendar.YEAR);//年份
        final int month = endDate.get(java.util.Calendar.MONTH);//月份，0表示1月份
        final int day = endDate.get(java.util.Calendar.DAY_OF_MONTH);//日期
        // Setting today's year, month and day makes the selectable range end today.
        endDate.set(year, month, day);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year is picked; the calendar then scrolls to that year, keeping mMonth
                // and the calendar's current day.
                mYear = Integer.valueOf(TimeUtil.getYearWithDate(date));
                tvDateYear.setText(TimeUtil.getYearWithDate(date));
                mCalendarView.scrollToCalendar(mYear, mMonth, mCalendarView.getCurDay());
                mCalendarView.update();


            }
        })

                .setType(new boolean[]{true, false, false, false, false, false})//年月日时分秒控制
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否只显示中间的label
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(18)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.setDate(java.util.Calendar.getInstance());
    }


    /**
     * All five views are wired to this method by the binder and are told apart by id.
     */
    @OnClick({R.id.tv_totoday, R.id.tv_date_month, R.id.tv_date_year_ll, R.id.logcontent_info, R.id.btn_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_totoday:
                mCalendarView.scrollToCurrent();
                // Greys the link once on today; onDateSelected turns it black again whenever a day
                // other than today is selected.
                tvTotoday.setTextColor(getResources().getColor(R.color.gray_a5));
                break;
            case R.id.tv_date_month:
                mCalendarView.showYearSelectLayout(mYear);
                break;
            case R.id.tv_date_year_ll:
                pvTime.show();
                break;
            case R.id.btn_bottom:
                // The button acts only in log mode 1. Its label sets the mode: type 1 to add, or
                // type 2 to edit plus today's id when known; any other label sends an empty
                // bundle.
                if (getIntent().getExtras().getInt("log") == 1) {
                    Bundle dayLogBundle = new Bundle();
                    if (addBtn.getText().toString().equals("新增日志")) {
                        dayLogBundle.putInt("type", 1);
                    } else if (addBtn.getText().toString().equals("修改日志")) {
                        dayLogBundle.putInt("type", 2);
                        if(toDayId!=null&&!toDayId.equals("")){
                            dayLogBundle.putString("id", toDayId);
                        }
                    }
                    startIntentActivity(WriteLogActivity.class, dayLogBundle);
                }

                break;
            case R.id.logcontent_info:
                // Opens the detail screen only while a log is shown, passing the id kept from the
                // last lookup that set it.
                if (!joblogcontent.getText().toString().equals("暂无数据")) {
                    Bundle dayLogBundle = new Bundle();
                    dayLogBundle.putString("id", id);
                    startIntentActivity(DailyLogDetailActivity.class, dayLogBundle);
                }
                break;
        }
    }

    /**
     * 顶部日历监听
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        Log.i("testIsClick", isClick + "");
        String month = "";
        String day = "";
        String monthDay;
        // Zero-pads month and day so monthDay matches journal dates; month 3 becomes "03".
        if (calendar.getMonth() < 10) {
            month = "0" + calendar.getMonth();
        } else {
            month = calendar.getMonth() + "";
        }

        if (calendar.getDay() < 10) {
            day = "0" + calendar.getDay();
        } else {
            day = calendar.getDay() + "";
        }

        monthDay = calendar.getYear() + "-" + month + "-" + day;
        tvDateYear.setText(calendar.getYear() + "年");
        tvDateMonth.setText(calendar.getMonth() + "月");
        tvDateDay.setText(calendar.getDay() + "日");
        // Turns the back-to-today link black when the selection differs from today in year, month
        // or day.
        if (calendar.getYear() != mCalendarView.getCurYear() || calendar.getMonth() != mCalendarView.getCurMonth()
                || calendar.getDay() != mCalendarView.getCurDay())
            tvTotoday.setTextColor(getResources().getColor(R.color.black));
        // Updates year and day but not mMonth, which follows onMonthChange only.
        mYear = calendar.getYear();
        mDay = calendar.getDay();//日历控件日期
        tv_month.setText("▍ " + calendar.getMonth() + "月日志信息：");
        if (dayLogBean != null) {
            if (dayLogBean.getResult().getJournalList() != null) {
                if (dayLogBean.getResult().getJournalList().size() > 0) {
                    joblogcontent.setText("暂无数据");
                    // Clears id before the search, so a day without an entry does not keep the
                    // previous day's id.
                    id = null;
                    for (int i = 0; i < dayLogBean.getResult().getJournalList().size(); i++) {
                        // No break: if two entries share the date, the last one's content and id
                        // are used.
                        if (dayLogBean.getResult().getJournalList().get(i).getDate().equals(monthDay)) {
                            joblogcontent.setText(dayLogBean.getResult().getJournalList().get(i).getContent());
                            id = dayLogBean.getResult().getJournalList().get(i).getId();
                        }

                    }
                } else {
                    joblogcontent.setText("暂无数据");
                }
            } else {
                joblogcontent.setText("暂无数据");
            }
        } else {
            joblogcontent.setText("暂无数据");
        }
    }

    /**
     * 年改变监听
     *
     * @param year
     */
    @Override
    public void onYearChange(int year) {
        mYear = year;

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Each page change queries the month again; isLogin runs first so that Header and userId
        // return fresh values when the presenter reads them.
        mMonth = month;
        mYear = year;

        Log.i("testMoth", year + "-" + month);
        if (isLogin())
            daylogPresenter.oneMonthJournal();
    }

    private boolean isLogin() {
        // The stored value defaults to "0", meaning no login; any other value is parsed as the
        // login result, and text that is not valid JSON makes Gson throw.
        String loginJson = (String) SPUtils.get(this, "login", "0");
        if (!loginJson.equals("0")) {
            Gson gson = new Gson();
            LoginBean.ResultBean loginBean = gson.fromJson(loginJson, LoginBean.ResultBean.class);
            token = loginBean.getToken();//获取token
            userId = loginBean.getUserInfo().getId();//获取id
            realname = loginBean.getUserInfo().getRealname();//获取名字
            return true;
        } else {
            // Every failed check shows this toast, so each month change while logged out shows it
            // again.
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

    @Override
    public String date() {
        // The month is not zero-padded here, unlike in getMsg: mMonth 3 is sent as "3".
        return mYear + "-" + mMonth;
    }

    @Override
    public int type() {
        // Passes the "log" extra to the presenter, with the same getExtras() precondition as
        // initViewBind.
        return getIntent().getExtras().getInt("log");
    }

    @Override
    public String id() {
        // This screen supplies no id, image, location or content for the request, so these getters
        // return null.
        return null;
    }

    @Override
    public String imageUrl() {
        return null;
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

    @Override
    public String content() {
        return null;
    }

    /**
     * 生成带标记的日历日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void setJalnoriaDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setWeekLogEmptyDay(true);
    }

    private void initLisener() {
    }
}
