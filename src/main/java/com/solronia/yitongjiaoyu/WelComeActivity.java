/*
 * Inflates its layout through view binding and gives the pager an adapter that makes a
 * WelComeFragment for a position on demand; the fragments are held by the activity's support
 * fragment manager.
 */
package com.solronia.yitongjiaoyu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.databinding.ActivityWelcomeBinding;
import com.solronia.yitongjiaoyu.fragment.WelComeFragment;

/**
 * Welcome pages shown once after the first start: three WelComeFragment pages; the last one's
 * button goes on to the subject choice or the main screen.
 */
public class WelComeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the
        // neighbouring pages stay at most started.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return WelComeFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // Fixes the positions getItem is asked for at 0, 1 and 2; changing it changes
                // which positions newInstance receives.
                return 3;
            }
        });
    }
}
