/*
 * Serves a given list of fragments to a ViewPager2, one page per element in the list's order; the
 * list is held by reference, not copied.
 */
package com.solronia.yitongjiaoyu.ui.live;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of a ViewPager2: one fragment of the given list per position.
 */
public class Viewpager2Adapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    public Viewpager2Adapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The fragment instance held in the list is returned itself, not a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
