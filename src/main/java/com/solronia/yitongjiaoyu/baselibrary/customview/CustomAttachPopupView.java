/*
 * onCreate builds the rows from the strings and checked position given earlier by the chained
 * setters, so those setters must run before the popup is created. Each row is a padded TextView,
 * and the checked row is bold and coloured. A tap reports the row's index and text to the
 * listener, then dismisses the popup.
 */
package com.solronia.yitongjiaoyu.baselibrary.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A list popup attached below a view: one row per string, the checked row marked; tapping a row
 * reports its position and text and closes the popup.
 */
public class CustomAttachPopupView extends BasePopupView {

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    private String[] data = new String[0];
    /**
     * -1 matches no index, so by default no row is marked.
     */
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public CustomAttachPopupView(Context context) {
        super(context);
    }

    public CustomAttachPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        return this;
    }

    public CustomAttachPopupView setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    public CustomAttachPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels for the screen's density; at density 2 this gives 24 px on every side of
        // a row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < data.length; i++) {
            // A final copy of i, so each row's lambda reports its own index.
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setPadding(padding, padding, padding, padding);
            boolean checked = i == checkedPosition;
            row.setTextColor(checked ? Color.parseColor("#1E88E5") : Color.BLACK);
            row.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                // The popup closes whether or not a listener is set.
                dismiss();
            });
            list.addView(row);
        }
        addView(list);
    }
}
