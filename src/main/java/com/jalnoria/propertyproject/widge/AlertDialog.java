package com.jalnoria.propertyproject.widge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalnoria.propertyproject.R;

/**
 * The app's confirm dialog: an optional title and message over one or two buttons ("取消" /
 * "确定" style) with their own text colours. Use: {@code new AlertDialog(ctx).builder()}, then
 * the chained setters, then {@link #show()}. A button click runs its listener and closes the
 * dialog. The dialog closes only through its buttons, so a caller always learns the choice.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleTv;
    private TextView msgTv;
    private TextView negBtn;
    private TextView posBtn;
    private View btnLine;
    private boolean showTitle;
    private boolean showMsg;
    private boolean showPosBtn;
    private boolean showNegBtn;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /** Creates the dialog and its views; call before the setters. */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        titleTv = view.findViewById(R.id.alert_dialog_title);
        msgTv = view.findViewById(R.id.alert_dialog_msg);
        negBtn = view.findViewById(R.id.alert_dialog_neg);
        posBtn = view.findViewById(R.id.alert_dialog_pos);
        btnLine = view.findViewById(R.id.alert_dialog_line);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, R.color.colorWhite));
            background.setCornerRadius(8 * density);
            window.setBackgroundDrawable(background);
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /** Hides the title, message and both buttons, so only what is set afterwards shows. */
    public AlertDialog setGone() {
        if (titleTv != null) {
            titleTv.setVisibility(View.GONE);
            msgTv.setVisibility(View.GONE);
            negBtn.setVisibility(View.GONE);
            posBtn.setVisibility(View.GONE);
            btnLine.setVisibility(View.GONE);
        }
        showTitle = false;
        showMsg = false;
        showPosBtn = false;
        showNegBtn = false;
        return this;
    }

    /** The bold first line; an empty title shows none. */
    public AlertDialog setTitle(String title) {
        showTitle = !TextUtils.isEmpty(title);
        titleTv.setText(title);
        return this;
    }

    /** The text under the title; an empty message shows none. */
    public AlertDialog setMsg(String msg) {
        showMsg = !TextUtils.isEmpty(msg);
        msgTv.setText(msg);
        return this;
    }

    /**
     * The right-hand (or only) button: text ("确定" if empty), text colour as a colour resource,
     * and what a click does before the dialog closes (null: just close).
     */
    public AlertDialog setPositiveButton(String text, int colorRes, final View.OnClickListener listener) {
        showPosBtn = true;
        setButton(posBtn, TextUtils.isEmpty(text) ? "确定" : text, colorRes, listener);
        return this;
    }

    /** The left-hand button, as setPositiveButton ("取消" if the text is empty). */
    public AlertDialog setNegativeButton(String text, int colorRes, final View.OnClickListener listener) {
        showNegBtn = true;
        setButton(negBtn, TextUtils.isEmpty(text) ? "取消" : text, colorRes, listener);
        return this;
    }

    private void setButton(TextView button, String text, int colorRes, final View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /** Lays out what was set and shows the dialog; with no button set, a "确定" closes it. */
    public void show() {
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        msgTv.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        if (!showPosBtn && !showNegBtn) {
            setPositiveButton("确定", R.color.theme_color, null);
        }
        posBtn.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        negBtn.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        btnLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
