// Stand-in for com.haibin.calendarview.CalendarView (CalendarView library), written for this project from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month grid drawn in one view: a week-day header and the weeks of the shown month, with the
 * neighbouring months' days in grey. Tapping a day selects it; a horizontal fling shows the next or
 * previous month; showYearSelectLayout swaps in a year page of twelve months to pick from.
 * Months are 1-based everywhere. Callbacks: onMonthChange for the first month shown and for every
 * later month change, onDateSelected for the first selection (today) and every later one (isClick
 * true for taps on a day), onYearChange when the shown year (or the year page's year) changes. The
 * first callbacks are posted to the main looper when the view is created, so listeners set right
 * after inflation receive them.
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * The week labels and every colour below are fixed in this stub. The library lets layouts set
     * the week-bar, day and selection colours.
     */
    private static final String[] WEEK_LABELS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int DEFAULT_SCHEME_COLOR = 0xFF13ACF0;
    private static final int SELECTED_COLOR = 0xFF1983D1;

    private OnDateSelectedListener dateListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;

    private int weekStart = java.util.Calendar.SUNDAY;
    private boolean notCurrMonthClickable;
    private int shownYear, shownMonth;
    private Calendar selected;
    private final List<Calendar> cells = new ArrayList<>();
    private int rows;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private boolean yearMode;
    private int yearPageYear;
    private boolean ready;
    private int notifiedYear, notifiedMonth;
    private int toldYear; // last year given to onYearChange (or by onMonthChange)

    private final float dp;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // The attributes reach only View. This stub reads none of the library's XML options, such
        // as week start, colours or custom month and week views, so values set for them in a
        // layout have no effect here. The library's CalendarView configures itself from those
        // attributes.
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            // A qualifying fling switches month, or year page, at once with no paging animation.
            // In the library, months sit in a ViewPager that scrolls with the finger.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) <= Math.abs(vy) || Math.abs(e2.getX() - e1.getX()) < 30 * dp) {
                    return false;
                }
                if (yearMode) {
                    changeYearPage(vx < 0 ? 1 : -1);
                } else if (vx < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = day(shownYear, shownMonth, getCurDay());
        buildCells();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                notifyChanges(false);
            }
        });
    }

    // ---- listeners and options ----

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Weeks start on Monday (the default is Sunday). */
    public void setWeekStarWithMon() {
        weekStart = java.util.Calendar.MONDAY;
        buildCells();
        requestLayout();
        invalidate();
    }

    /** Whether the neighbouring months' days shown in the grid can be tapped (selecting them moves to their month). */
    public void setNotCurrMonthClickable(boolean clickable) {
        notCurrMonthClickable = clickable;
    }

    /** Replaces the marked days. Each mark is drawn in the day's schemeColor, with its scheme text if not empty. */
    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            for (Calendar c : schemeDates) {
                schemes.put(c.toString(), c);
            }
        }
        invalidate();
    }

    public List<Calendar> getSchemeDate() {
        return new ArrayList<>(schemes.values());
    }

    // ---- today and selection ----

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return copy(selected);
    }

    /** The month shown now: {year, month}. */
    public int[] getShownMonth() {
        return new int[]{shownYear, shownMonth};
    }

    /** Shows the month of the date and selects it; the day is clamped to the month's length. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void scrollToCurrent() {
        select(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    public void scrollToNext() {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        select(y, m, defaultDay(y, m), false);
    }

    public void scrollToPre() {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        select(y, m, defaultDay(y, m), false);
    }

    /** Redraws (and refreshes which day is today). */
    public void update() {
        buildCells();
        invalidate();
    }

    /** Opens the year page for {@code year}: tapping a month shows that month, the arrows change the year. */
    public void showYearSelectLayout(int year) {
        // The year page here is a three-by-four grid of month names under a year header with
        // arrows. The library instead shows a pager of years with small month grids.
        yearMode = true;
        yearPageYear = year > 0 ? year : shownYear;
        invalidate();
    }

    public void closeYearSelectLayout() {
        yearMode = false;
        invalidate();
    }

    public boolean isYearSelectLayoutVisible() {
        return yearMode;
    }

    // ---- state ----

    /** Today in the current month, otherwise the first day. */
    private int defaultDay(int year, int month) {
        return year == getCurYear() && month == getCurMonth() ? getCurDay() : 1;
    }

    private static int daysIn(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(year == shownYear && month == shownMonth);
        c.setCurrentDay(year == getCurYear() && month == getCurMonth() && day == getCurDay());
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    private Calendar copy(Calendar c) {
        return day(c.getYear(), c.getMonth(), c.getDay());
    }

    private void select(int year, int month, int dayOfMonth, boolean isClick) {
        month = Math.max(1, Math.min(12, month));
        dayOfMonth = Math.max(1, Math.min(daysIn(year, month), dayOfMonth));
        yearMode = false;
        shownYear = year;
        shownMonth = month;
        selected = day(year, month, dayOfMonth);
        buildCells();
        requestLayout();
        invalidate();
        if (ready) {
            notifyChanges(isClick);
        }
    }

    private void notifyChanges(boolean isClick) {
        if (shownYear != notifiedYear || shownMonth != notifiedMonth) {
            boolean yearChanged = toldYear != 0 && shownYear != toldYear;
            notifiedYear = shownYear;
            notifiedMonth = shownMonth;
            toldYear = shownYear;
            if (yearChanged && yearListener != null) {
                yearListener.onYearChange(shownYear);
            }
            if (monthListener != null) {
                monthListener.onMonthChange(shownYear, shownMonth);
            }
        }
        if (dateListener != null) {
            dateListener.onDateSelected(copy(selected), isClick);
        }
    }

    private void changeYearPage(int delta) {
        yearPageYear += delta;
        toldYear = yearPageYear;
        invalidate();
        if (yearListener != null) {
            yearListener.onYearChange(yearPageYear);
        }
    }

    private void buildCells() {
        java.util.Calendar c = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        rows = (lead + daysIn(shownYear, shownMonth) + 6) / 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        cells.clear();
        for (int i = 0; i < rows * 7; i++) {
            cells.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float headerHeight() {
        return 32 * dp;
    }

    private void onTap(float x, float y) {
        float header = headerHeight();
        if (yearMode) {
            if (y < header) {
                if (x < getWidth() / 3f) {
                    changeYearPage(-1);
                } else if (x > getWidth() * 2 / 3f) {
                    changeYearPage(1);
                } else {
                    closeYearSelectLayout();
                }
                return;
            }
            int col = (int) Math.min(2, x / (getWidth() / 3f));
            int row = (int) Math.min(3, (y - header) / ((getHeight() - header) / 4f));
            int month = row * 3 + col + 1;
            select(yearPageYear, month, defaultDay(yearPageYear, month), false);
            return;
        }
        if (y < header || cells.isEmpty()) {
            return;
        }
        int col = (int) Math.min(6, x / (getWidth() / 7f));
        int row = (int) Math.min(rows - 1, (y - header) / ((getHeight() - header) / rows));
        Calendar c = cells.get(row * 7 + col);
        if (!c.isCurrentMonth() && !notCurrMonthClickable) {
            return;
        }
        performClick();
        select(c.getYear(), c.getMonth(), c.getDay(), true);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- layout and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (7 * 48 * dp) : MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) (headerHeight() + Math.max(rows, 4) * 48 * dp);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void drawText(Canvas canvas, String text, float cx, float cy, float size, int color, boolean bold) {
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        textPaint.setFakeBoldText(bold);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (yearMode) {
            drawYearPage(canvas);
        } else {
            drawMonth(canvas);
        }
    }

    private void drawMonth(Canvas canvas) {
        float header = headerHeight();
        float cw = getWidth() / 7f;
        float rh = (getHeight() - header) / rows;
        for (int j = 0; j < 7; j++) {
            drawText(canvas, WEEK_LABELS[(weekStart - 1 + j) % 7], cw * j + cw / 2, header / 2, sp(13), 0xFF999999, false);
        }
        float radius = Math.min(cw, rh) * 0.4f;
        for (int i = 0; i < cells.size(); i++) {
            Calendar c = cells.get(i);
            float cx = cw * (i % 7) + cw / 2;
            float cy = header + rh * (i / 7) + rh / 2;
            boolean isSelected = c.isSameDay(selected);
            int color = c.isCurrentMonth() ? (c.isCurrentDay() ? SELECTED_COLOR : 0xFF333333) : 0xFFBBBBBB;
            if (isSelected) {
                fillPaint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                color = 0xFFFFFFFF;
            }
            drawText(canvas, String.valueOf(c.getDay()), cx, cy - radius * 0.25f, sp(15), color, c.isCurrentDay());
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null) {
                int markColor = isSelected ? 0xFFFFFFFF
                        : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR;
                String text = scheme.getScheme();
                if (text == null || text.isEmpty()) {
                    fillPaint.setColor(markColor);
                    canvas.drawCircle(cx, cy + radius * 0.55f, 2.5f * dp, fillPaint);
                } else {
                    drawText(canvas, text, cx, cy + radius * 0.55f, sp(10), markColor, false);
                }
            }
        }
    }

    private void drawYearPage(Canvas canvas) {
        float header = headerHeight();
        float w = getWidth();
        drawText(canvas, "‹", w / 6, header / 2, sp(18), 0xFF333333, false);
        drawText(canvas, yearPageYear + "年", w / 2, header / 2, sp(16), 0xFF333333, true);
        drawText(canvas, "›", w * 5 / 6, header / 2, sp(18), 0xFF333333, false);
        float cw = w / 3f;
        float rh = (getHeight() - header) / 4f;
        for (int m = 1; m <= 12; m++) {
            float left = cw * ((m - 1) % 3);
            float top = header + rh * ((m - 1) / 3);
            int color = yearPageYear == getCurYear() && m == getCurMonth() ? SELECTED_COLOR : 0xFF333333;
            if (yearPageYear == shownYear && m == shownMonth) {
                fillPaint.setColor(SELECTED_COLOR);
                canvas.drawRoundRect(new RectF(left + 8 * dp, top + 6 * dp, left + cw - 8 * dp, top + rh - 6 * dp),
                        6 * dp, 6 * dp, fillPaint);
                color = 0xFFFFFFFF;
            }
            drawText(canvas, m + "月", left + cw / 2, top + rh / 2, sp(15), color, false);
        }
    }
}
