/*
 * Stand-in for the timeselector library's wheel picker view (org.feezu.liuli.timeselector), which
 * no registry serves. It shows the chosen item of its list; a tap moves to the next item and
 * tells the select listener.
 */
package org.feezu.liuli.timeselector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private onSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
        // A tap steps to the next item, wrapping at the end, where the library's wheel is dragged
        // by touch and draws the neighbouring items as well.
        setOnClickListener(v -> {
            if (!data.isEmpty()) {
                setSelected((selected + 1) % data.size());
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
            }
        });
    }

    public void setData(List<String> items) {
        data.clear();
        data.addAll(items);
        selected = 0;
        invalidate();
    }

    public void setSelected(int index) {
        selected = index;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!data.isEmpty()) {
            canvas.drawText(data.get(selected), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
