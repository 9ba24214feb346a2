/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: a ViewPager2 that
 * shows one page of the adapter per item and reports taps on a page.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** The stand-in does not turn pages by itself, so there is nothing to pause or resume. */
    public void setLifecycleRegistry(Lifecycle lifecycle) {
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) {
            adapter.setOnPageClickListener(listener);
        }
    }

    /** Puts the adapter in the pager; the pages may come later through refreshData. */
    public void create() {
        adapter.setOnPageClickListener(onPageClickListener);
        // Pages run once from the first item to the last, with no endless looping or autoplay,
        // where the real BannerViewPager loops by default.
        viewPager.setAdapter(adapter);
    }

    public void create(List<T> data) {
        adapter.setData(data);
        create();
    }

    public void refreshData(List<T> data) {
        adapter.setData(data);
    }
}
