/*
 * Shows the privacy text in a screen with the shared title bar: it inflates activity_web_pay,
 * binds its one TextView, wires the back button, sets the title and then fills the text from a
 * string resource.
 */
package com.jalnoria.propertyproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;

/**
 * The privacy statement, opened from the login screen.
 */
public class WebPayActivity extends BaseActivity {
    @BindView(R.id.activity_web_tv)
    TextView webTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay);
        // Binding must come after setContentView; before that the layout has no views, so webTv
        // would stay null.
        ButterKnife.bind(this);
        registerBack();
        setActivityTitle("隐私声明");
        webTv.setText(R.string.privacy_statement);
    }
}
