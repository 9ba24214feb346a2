/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder shows the app's
 * popup views and an image viewer as plain dialogs.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    /** The theme colour of the library's own widgets; the stand-in draws none. */
    public static void setPrimaryColor(int color) {
    }

    public static class Builder {
        private final Context context;
        private boolean autoOpenSoftInput;
        private boolean hasShadowBg = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.configure(autoOpenSoftInput, hasShadowBg, atView);
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            // srcView is ignored here; XPopup uses it to animate the viewer out of that image and
            // back into it.
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, url, imageLoader);
            popupView.configure(false, hasShadowBg, null);
            return popupView;
        }
    }
}
