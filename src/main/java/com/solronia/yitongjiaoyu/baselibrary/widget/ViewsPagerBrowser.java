/*
 * Horizontal carousel of caller-supplied views with one dot per view marking the current page,
 * optionally looped and auto-advancing. initOrUpdateViews copies the views, sizes the item range,
 * builds the dots and wires the adapter and page listener. The adapter maps each pager position
 * onto a view by position modulo the view count, and the listeners report that reduced index.
 * Auto-advance is a self-rescheduling Handler message gated by isCanBeAutoScro: a touch pauses it
 * through resetScroll, a second Handler resumes it, and window attach and detach restart or cancel
 * the queued messages.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solronia.yitongjiaoyu.baselibrary.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 可自动轮播并带指示点的视图翻页控件
 */
public class ViewsPagerBrowser extends FrameLayout {

    //滑动间隔时间，默认5秒
    private int TIME_SPACE = 5000;

    private ViewPager mViewPager;

    private Context mContext;

    private LinearLayout mPointContainer;

    /**
     * 初始选中的指示点下标
     */
    private int firstIndex = 0;

    private ArrayList<View> mPoints;

    private BrowsePagerAdapter mAdapter;

    /**
     * Gate for auto-advance; a queued advance message that fires while this is false does nothing
     * and does not requeue, which is how a running chain stops without removing messages.
     */
    private boolean isCanBeAutoScro = false;


    public ViewsPagerBrowser(Context context) {
        super(context);
        init();
    }

    public ViewsPagerBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewsPagerBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void resetScroll() {
        if (isCanBeAutoScro) {
            isCanBeAutoScro = false;
            // Dropping the flag ends the current chain; after TIME_SPACE the reset handler turns
            // it back on and starts a new one. Further touches while paused do nothing here, so
            // with the default interval scrolling resumes about 5.5 seconds after the touch that
            // paused it.
            viewPagerResetHandler.sendMessageDelayed(Message.obtain(), TIME_SPACE);
        }

    }

    private void init() {

        mPoints = new ArrayList<>();
        totlaCount = 50;
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.views_pager_browser_layout, this, true);
        mViewPager = (ViewPager) findViewById(R.id.views_pager_browser_viewpager);
        mPointContainer = (LinearLayout) findViewById(R.id.point_container);

        // Replaces the pager's private mScroller field by reflection with a FixedSpeedScroller
        // built with a LinearOutSlowInInterpolator and setmDuration(1000), so page changes,
        // automatic ones included, run through it; if any step throws, the trace is printed and
        // the pager keeps its own scroller.
        try {
            Field field = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mScroller");
            FixedSpeedScroller scroller = new FixedSpeedScroller(mContext,
                    new LinearOutSlowInInterpolator());
            scroller.setmDuration(1000);
            field.setAccessible(true);
            field.set(mViewPager, scroller);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        mAdapter = new BrowsePagerAdapter();
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetScroll();
                return false;
            }
        });
    }

    /**
     * Moves the highlighted dot to the first one and the pager to the start of its current cycle:
     * at item 61 with 4 views, 61 - 61 % 4 = 60, which shows view 0 with animation.
     */
    public void reset() {
        try {
            changePage(0);
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - mViewPager.getCurrentItem() % views.size(),
                    true);
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    private ArrayList<View> views = new ArrayList<>();

    public void setCanBeAutoScro(boolean isCanBeAuto) {
        if (isCanBeAutoScro != isCanBeAuto) {
            isCanBeAutoScro = isCanBeAuto;
            if (isCanBeAuto) {
                viewPagerHandler.sendMessageDelayed(Message.obtain(), TIME_SPACE);
            }
        }
    }

    public void initOrUpdateViews(final ArrayList<View> views) {
        if (this.views != null) {
            this.views.clear();
        }
        // A null or empty list leaves the adapter with zero items after the notify, and the method
        // returns before the dots and page listener are rebuilt.
        if (null == views || views.size() == 0) {
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        this.views.addAll(views);
        // totlaCount has to equal the adapter's getCount, because the auto-advance handler
        // compares against it to detect the last item; looped with 4 views that is 120.
        if (canBecircle) {
            totlaCount = views.size() * 30;
        } else {
            totlaCount = views.size();
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }

        addPoint();
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mAdapter);
        } else {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
        // The anonymous listener reads the views parameter of this call, not the field, so
        // positions are reduced modulo that list's size; with 4 views, item 61 is reported as 1.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                if (null != onPageScrolledListener) {
                    onPageScrolledListener.onPageScrolled(position % views.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                changePage(position % views.size());
                if (null != onPageSelectedListener) {
                    onPageSelectedListener.onPageSelected(position % views.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (null != onPageScrollStateChangedListener) {
                    onPageScrollStateChangedListener.onPageScrollStateChanged(state);
                }
            }
        });

    }

    public void setCurrentItem(int pos) {
        // Starts in the middle cycle of the looped range so the user can swipe backwards: with 4
        // views, 30 cycles and pos 1 this is item 61, which stays within getCount().
        int cycles = views.size() == 0 ? 0 : mAdapter.getCount() / views.size() / 2;
        // Without looping, getCount equals the view count, so cycles is 4 / 4 / 2 = 0 and pos is
        // used as is.
        mViewPager.setCurrentItem(cycles * views.size() + pos);
    }

    private int totlaCount;

    private boolean canBecircle;

    public void setCanBecircle(boolean canBecircle) {
        this.canBecircle = canBecircle;
    }

    private void changePage(int pos) {
        // The size check skips highlighting when the dots do not cover the current views;
        // otherwise pos, already reduced modulo the view count, indexes an existing dot.
        if (null != mPoints && mPoints.size() >= views.size()) {
            mPoints.get(pos).setBackgroundResource(R.drawable.oval_choose);
            for (int i = 0; i < mPoints.size(); i++) {
                if (i != pos) {
                    mPoints.get(i).setBackgroundResource(R.drawable.oval_un_choose);
                }
            }
        }
    }

    private void addPoint() {
        mPointContainer.removeAllViews();
        mPoints.clear();
        // Sizes and margins are raw pixels, not dp, and every dot shares this one LayoutParams
        // instance.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(35, 7);
        layoutParams.setMargins(10, 0, 10, 0);
        layoutParams.gravity = Gravity.CENTER;
        for (int i = 0; i < views.size(); i++) {
            LinearLayout mView = new LinearLayout(getContext());
            mView.setBackgroundResource(R.drawable.oval_un_choose);
            mView.setLayoutParams(layoutParams);
            mPoints.add(mView);
            mPointContainer.addView(mView);
        }
        // firstIndex has to be below the view count; this runs only after a non-empty list was
        // stored.
        if (firstIndex != -1) {
            mPoints.get(firstIndex).setBackgroundResource(R.drawable.oval_choose);
        }
    }

    /**
     * Reuses the same View objects for every cycle of a looped range, so a view may still be
     * attached at another position when it is needed again.
     */
    class BrowsePagerAdapter extends PagerAdapter {

        private boolean is = false;

        @Override
        public int getCount() {
            if (views == null) {
                return 0;
            }
            if (canBecircle) {
                return views.size() * 30;
            }
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int pos = position % views.size();
            int count = container.getChildCount();
            // When the container already holds one child per view, the requested view is attached
            // somewhere else, so it is detached first; focus is cleared beforehand so it does not
            // stay on a detached child.
            if (count == views.size()) {
                if (views.get(pos) == findFocus()) {
                    clearChildFocus(views.get(pos));
                }
                try {
                    container.removeView(views.get(pos));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                container.addView(views.get(pos), 0);
            } catch (IllegalStateException e) {
                // 视图已有父容器时，先移除再重新添加
                if (views.get(pos) == findFocus()) {
                    clearChildFocus(views.get(pos));
                }
                try {
                    container.removeView(views.get(pos));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                container.addView(views.get(pos), 0);
            }
            return views.get(pos);
        }
    }

    private OnPageScrollStateChangedListener onPageScrollStateChangedListener;

    public interface OnPageScrollStateChangedListener {
        void onPageScrollStateChanged(int arg0);
    }

    private OnPageScrolledListener onPageScrolledListener;

    public interface OnPageScrolledListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    private OnPageSelectedListener onPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Advances one page every TIME_SPACE while the flag is set and requeues itself. At the last
     * item of a looped range it jumps to totlaCount / 3, for example from 119 to 40 with 4 views,
     * which shows view 0 again since 40 % 4 = 0.
     */
    private Handler viewPagerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCanBeAutoScro) {
                if (mViewPager.getCurrentItem() + 1 == totlaCount) {
                    mViewPager.setCurrentItem(totlaCount / 3, true);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                mAdapter.notifyDataSetChanged();
                viewPagerHandler.sendMessageDelayed(Message.obtain(), TIME_SPACE);
            }
        }
    };

    /**
     * Runs TIME_SPACE after a touch paused scrolling: it sets the flag and starts a fresh advance
     * chain after a shorter 500 ms delay.
     */
    private Handler viewPagerResetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isCanBeAutoScro = true;
            viewPagerHandler.sendMessageDelayed(Message.obtain(), 500);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any queued advance before queuing a new one, so reattaching never runs two chains
        // at once.
        if (isCanBeAutoScro) {
            viewPagerHandler.removeCallbacksAndMessages(null);
            viewPagerHandler.sendMessageDelayed(Message.obtain(), TIME_SPACE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Message.obtain() has what 0, so this detects a pending resume from resetScroll. The
        // removal below drops that resume, so the flag is restored here to let onAttachedToWindow
        // restart auto-advance.
        if (viewPagerResetHandler.hasMessages(0)) {
            isCanBeAutoScro = true;
        }
        viewPagerResetHandler.removeCallbacksAndMessages(null);
        viewPagerHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}
