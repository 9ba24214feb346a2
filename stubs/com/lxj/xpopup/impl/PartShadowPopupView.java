/*
 * Stand-in for XPopup's partial-shadow popup (com.lxj.xpopup): the app's content in a dialog at
 * the top of the screen, or below the view that it is attached to.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        // With a shadow, the whole screen dims; XPopup shades only the area below the attached
        // view.
        return Gravity.TOP;
    }
}
