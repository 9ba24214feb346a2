/*
 * Inflates its binding as the whole content and wires two buttons that only finish. It sets no
 * result, so a caller waiting for one gets RESULT_CANCELED.
 */
package com.solronia.yitongjiaoyu.ui;

import android.os.Bundle;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.databinding.ActivityTestPasswordBinding;

/**
 * The hidden test screen that a long press on the home title opens: a password field with cancel
 * and submit. Nothing in the app says what the password unlocks, so both buttons close the screen.
 */
public class TestPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding stays local because no view is read after onCreate.
        ActivityTestPasswordBinding binding = ActivityTestPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cacel.setOnClickListener(v -> finish());
        binding.sub.setOnClickListener(v -> finish());
    }
}
