// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 3.x Builder API), written for this project from its callers.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A date/time picker shown over the activity's content (or the given decor view): one NumberPicker
 * per column switched on by setType (year, month, day, hour, minute, second), each limited so the
 * date stays within setRangDate. "确定" hands the picked date to the OnTimeSelectListener and closes;
 * "取消" or a tap on the mask closes. Columns that are off keep the values of setDate.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        // Accepted for the caller's chain; the NumberPicker columns keep their own look.
        private boolean centerLabel = true;
        /**
         * The divider colour is stored but never read, so the columns keep NumberPicker's own
         * dividers; in the library it colours the wheels' divider lines.
         */
        private int dividerColor = 0xFFD5D5D5;
        /**
         * In this stub the content size only sets the text of the unit labels beside each column;
         * the NumberPicker items keep their own size, while in the library it sets the text size
         * of the wheels.
         */
        private int contentSize = 18;
        private Calendar startDate, endDate;
        private int backgroundColor = 0x66000000;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Six flags: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Colour of the mask behind the picker. */
        public Builder setBackgroundId(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Where the picker is added; null means the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] NATURAL_MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] NATURAL_MAX = {9999, 12, 31, 23, 59, 59};

    private final Builder b;
    private final int[] start;
    private final int[] end;
    private final int[] values;
    private final int[] low = new int[6];
    private final int[] high = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];
    private FrameLayout root;
    private TextView submitView;

    TimePickerView(Builder builder) {
        b = builder;
        start = fields(b.startDate != null ? b.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0));
        end = fields(b.endDate != null ? b.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59));
        values = fields(Calendar.getInstance());
        normalize();
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private static boolean samePrefix(int[] a, int[] c, int k) {
        for (int i = 0; i < k; i++) {
            if (a[i] != c[i]) return false;
        }
        return true;
    }

    /** Clamps each column in turn, so that the whole date lies within the range. */
    private void normalize() {
        for (int k = 0; k < 6; k++) {
            int lo = k == 0 ? start[0] : NATURAL_MIN[k];
            int hi = k == 0 ? end[0] : k == 2
                    ? new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                    : NATURAL_MAX[k];
            if (samePrefix(values, start, k)) lo = Math.max(lo, start[k]);
            if (samePrefix(values, end, k)) hi = Math.min(hi, end[k]);
            hi = Math.max(lo, hi);
            values[k] = Math.max(lo, Math.min(hi, values[k]));
            low[k] = lo;
            high[k] = hi;
        }
    }

    /** Preselects this date (clamped to the range). */
    public void setDate(Calendar date) {
        if (date != null) {
            System.arraycopy(fields(date), 0, values, 0, 6);
            normalize();
            refreshPickers();
        }
    }

    /** The date the columns show now. */
    public Date getSelectedDate() {
        return new GregorianCalendar(values[0], values[1] - 1, values[2], values[3], values[4], values[5]).getTime();
    }

    public boolean isShowing() {
        return root != null && root.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = b.decorView;
        if (parent == null) {
            Activity activity = activityOf(b.context);
            if (activity == null) {
                throw new IllegalStateException("TimePickerView needs an Activity context or a decor view");
            }
            parent = activity.findViewById(android.R.id.content);
        }
        if (root == null) {
            root = buildViews();
        }
        refreshPickers();
        // The picker appears at once here; the library slides it in with an animation.
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** What "确定" does: hands the picked date to the listener and closes. */
    public void returnData() {
        for (int k = 0; k < 6; k++) {
            if (pickers[k] != null) {
                values[k] = pickers[k].getValue();
            }
        }
        normalize();
        if (b.listener != null) {
            b.listener.onTimeSelect(getSelectedDate(), submitView);
        }
        dismiss();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, b.context.getResources().getDisplayMetrics());
    }

    private TextView button(String text, View.OnClickListener onClick) {
        TextView t = new TextView(b.context);
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setTextColor(0xFF057DFF);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), 0, dp(16), 0);
        t.setOnClickListener(onClick);
        return t;
    }

    private FrameLayout buildViews() {
        Context c = b.context;
        FrameLayout mask = new FrameLayout(c);
        mask.setBackgroundColor(b.backgroundColor);
        mask.setClickable(true);
        mask.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(button("取消", v -> dismiss()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(new View(c), new LinearLayout.LayoutParams(0, dp(44), 1));
        submitView = button("确定", v -> returnData());
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(c);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, dp(8), 0, dp(8));
        for (int k = 0; k < 6; k++) {
            if (b.type == null || k >= b.type.length || !b.type[k]) {
                continue;
            }
            final int column = k;
            // Each column is a plain NumberPicker, not the library's own WheelView, so the
            // library's wheel styling does not apply to the columns.
            NumberPicker p = new NumberPicker(c);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[column] = newVal;
                normalize();
                refreshPickers();
            });
            pickers[k] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            String label = b.labels != null && k < b.labels.length ? b.labels[k] : null;
            if (label != null && !label.isEmpty()) {
                TextView l = new TextView(c);
                l.setText(label);
                l.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
                l.setTextColor(0xFF2A2A2A);
                l.setPadding(dp(4), 0, dp(12), 0);
                wheels.addView(l);
            }
        }
        panel.addView(wheels);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mask.addView(panel, lp);
        return mask;
    }

    private void refreshPickers() {
        for (int k = 0; k < 6; k++) {
            NumberPicker p = pickers[k];
            if (p != null) {
                if (low[k] > p.getMaxValue()) {
                    p.setMaxValue(high[k]);
                    p.setMinValue(low[k]);
                } else {
                    p.setMinValue(low[k]);
                    p.setMaxValue(high[k]);
                }
                p.setWrapSelectorWheel(false);
                p.setValue(values[k]);
            }
        }
    }
}
