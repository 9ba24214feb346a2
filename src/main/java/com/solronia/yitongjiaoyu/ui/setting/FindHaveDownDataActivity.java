/*
 * Shows a page with a fixed title whose button closes it, keeping no state and sending no request.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.os.Bundle;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.databinding.ActivityFindHaveDownDataBinding;

/**
 * The video finder that the login screen offers after a login with "toFindData": it shows its
 * page, and its button closes it.
 */
public class FindHaveDownDataActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is local, since nothing outside onCreate reads its views.
        ActivityFindHaveDownDataBinding binding = ActivityFindHaveDownDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.text.setText("视频找回");
        binding.finish.setOnClickListener(v -> finish());
    }
}
