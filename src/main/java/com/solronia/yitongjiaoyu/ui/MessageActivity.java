/*
 * Shows a screen whose whole content is one TextView with a fixed title. It reads no intent data
 * and loads nothing.
 */
package com.solronia.yitongjiaoyu.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;

/**
 * The home page's message entry. Nothing in the app gives it messages to show: a titled page.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare TextView is used as the content view, with no layout resource.
        TextView title = new TextView(this);
        title.setText("消息");
        setContentView(title);
    }
}
