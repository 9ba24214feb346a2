/*
 * Stand-in for the timeselector library's wheel picker view (org.feezu.liuli.timeselector), which
 * no registry serves. The app only finds it in its layouts; it is a plain view.
 */
package org.feezu.liuli.timeselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PickerView extends View {
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
