package com.solronia.yitongjiaoyu.baselibrary.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A list of choices attached below a view (a subject, a year): the checked one stands out, a
 * tap reports the choice and closes the popup.
 */
public class CustomAttachPopupView extends BasePopupView {

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    private String[] data = new String[0];
    private int checkedPosition = -1;
    private OnSelectListener listener;

    public CustomAttachPopupView(Context context) {
        super(context);
    }

    /** The choices; icons (the second argument) are not shown. */
    public CustomAttachPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        return this;
    }

    public CustomAttachPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public CustomAttachPopupView setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setPadding(40, 30, 40, 30);
            item.setTextColor(i == checkedPosition ? Color.parseColor("#0076FB") : Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(item);
        }
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
