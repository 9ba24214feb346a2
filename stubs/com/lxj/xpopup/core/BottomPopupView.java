/*
 * Stand-in for XPopup's bottom popup (com.lxj.xpopup): the app's content in a dialog at the
 * bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        // Nothing here lets the user drag this popup down to close it, unlike XPopup's bottom
        // popup.
        return Gravity.BOTTOM;
    }
}
