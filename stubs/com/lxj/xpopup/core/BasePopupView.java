/*
 * Stand-in for XPopup's popup base view (com.lxj.xpopup): the popup inflates the subclass's layout
 * into itself and is shown as the content of a plain dialog.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean autoOpenSoftInput;
    private boolean hasShadowBg = true;
    private View atView;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the subclass builds its views in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    /** Where the dialog window sits; the bottom and attached popups override it. */
    protected int getPopupGravity() {
        return atView != null ? Gravity.TOP : Gravity.CENTER;
    }

    /** Takes the builder's settings. */
    public void configure(boolean autoOpenSoftInput, boolean hasShadowBg, View atView) {
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.hasShadowBg = hasShadowBg;
        this.atView = atView;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = getPopupGravity();
                if (atView != null) {
                    // Attached popups open just below the view they belong to.
                    int[] location = new int[2];
                    atView.getLocationOnScreen(location);
                    params.y = location[1] + atView.getHeight();
                }
                params.dimAmount = hasShadowBg ? 0.5f : 0f;
                window.setAttributes(params);
                if (!hasShadowBg) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                if (autoOpenSoftInput) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
        }
        // Opens at once, without the show and dismiss animations that XPopup plays for its popups.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
