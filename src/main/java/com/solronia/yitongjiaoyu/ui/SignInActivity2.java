package com.solronia.yitongjiaoyu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.databinding.ActivitySignin2Binding;

/**
 * Registration opened from the login screen: "intentType" "1" registers a new account, "0"
 * binds a WeChat ("unionid") or QQ ("unionid1") sign-in to an account. Its form pages
 * (WXBindAndRegFragment, WXBindFragment) send their requests under {@link #TAG}.
 */
public class SignInActivity2 extends BaseActivity {
    public static final String TAG = "com.solronia.yitongjiaoyu.ui.SignInActivity2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignin2Binding binding = ActivitySignin2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binding an outside sign-in offers both "bind" and "register and bind"; a plain
        // registration only the latter.
        boolean bind = "0".equals(getIntent().getStringExtra("intentType"));
        binding.rbBd.setVisibility(bind ? View.VISIBLE : View.GONE);
        binding.rbRegandbd.setChecked(true);
        binding.backIv.setOnClickListener(v -> finish());
        binding.privaryView.setOnClickListener(v -> startActivity(new Intent(this, PrivaryActivity.class)));
    }
}
