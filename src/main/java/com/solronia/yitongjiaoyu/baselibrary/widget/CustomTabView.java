/*
 * Keeps tabs in two parallel lists, the settings and their text views, so an index means the same
 * tab in both. addTab appends a view that takes an equal share of the row width and starts
 * unchecked. A click or setCurrentItem redraws every tab and then tells the listener. No tab is
 * checked until one of those happens.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon above a text; the checked tab shows its pressed icon and checked
 * colour, and the listener is told which tab was checked.
 */
public class CustomTabView extends LinearLayout {

    public interface OnTabCheckListener {
        void onTabSelected(View v, int position);
    }

    /**
     * Settings for one tab, filled by chained setters. An unset colour stays 0, which is
     * transparent text, and an unset icon stays 0, which means no drawable.
     */
    public static class Tab {
        String text;
        int color;
        int checkedColor;
        int normalIcon;
        int pressedIcon;

        public Tab setText(String text) {
            this.text = text;
            return this;
        }

        public Tab setColor(int color) {
            this.color = color;
            return this;
        }

        public Tab setCheckedColor(int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        public Tab setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
            return this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();
    private OnTabCheckListener listener;

    public CustomTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Tab tab) {
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        // The index is taken before adding, so it equals the tab's place in both lists; the click
        // handler captures it.
        final int position = tabs.size();
        view.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        views.add(view);
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        show(position, false);
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, with no callback.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // Example: with three tabs, setCurrentItem(1) draws tabs 0 and 2 normal and tab 1 checked.
        for (int i = 0; i < tabs.size(); i++) {
            show(i, i == position);
        }
        // The listener is called even when the tab was already checked.
        if (listener != null) {
            listener.onTabSelected(views.get(position), position);
        }
    }

    private void show(int i, boolean checked) {
        Tab tab = tabs.get(i);
        TextView view = views.get(i);
        view.setTextColor(checked ? tab.checkedColor : tab.color);
        int icon = checked ? tab.pressedIcon : tab.normalIcon;
        view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
