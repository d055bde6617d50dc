package com.cylalor.sleep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** The card under the sleep chart: asks to record a first night, or to keep recording once there is data. */
public class SleepPromoteCard extends LinearLayout {

    private TextView textView;

    public SleepPromoteCard(Context context) {
        super(context);
        init(context);
    }

    public SleepPromoteCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView);
        setHasData(false);
    }

    public void setHasData(Boolean hasData) {
        textView.setText(hasData ? R.string.sleep_promote_has_data : R.string.sleep_promote_no_data);
    }
}
