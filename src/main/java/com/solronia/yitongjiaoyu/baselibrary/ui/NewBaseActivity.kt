/*
 * Adds small screen helpers to BaseActivity for view-binding screens. The status bar helpers call
 * CommonUtils, and the loading helpers map to BaseActivity's progress dialog. The other helpers
 * start system intents or show short toasts.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils

/**
 * Base of the view-binding screens: the BaseActivity helpers plus status bar, loading, message,
 * phone and QQ helpers.
 */
open class NewBaseActivity : BaseActivity() {

    /** Content under a transparent status bar. */
    fun setTransparentBar() {
        CommonUtils.transparencyBar(this)
    }

    /** Moves the binding's views below the status bar, which shows the given colour. */
    fun setTransparent(binding: ViewBinding, color: Int = Color.WHITE) {
        binding.setTransparent(color)
    }

    /**
     * JvmName gives the extension a separate JVM name. On the JVM its signature (ViewBinding, int)
     * would otherwise clash with the member setTransparent above.
     */
    @JvmName("setTransparentOn")
    fun ViewBinding.setTransparent(color: Int = Color.WHITE) {
        // The padding grows by the status bar height on every call, so calling this twice pushes
        // the content down twice.
        root.setPadding(root.paddingLeft, root.paddingTop + CommonUtils.getStatusBarHeight(this@NewBaseActivity),
            root.paddingRight, root.paddingBottom)
        CommonUtils.setColor(this@NewBaseActivity, color)
        // A luminance above 0.5 counts as a light bar: white (1.0) gets dark icons and black (0.0)
        // light ones.
        CommonUtils.setStatusBarFontIconDark(ColorUtils.calculateLuminance(color) > 0.5, this@NewBaseActivity)
    }

    /** The window shrinks above the soft keyboard. */
    fun softInputAdjust() {
        // Set on the window itself, so it applies to every view of this screen from then on.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun showLoading() = showProDialog()

    fun dismissLoading() = dismissProDialog()

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun callPhone(phone: String) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Opens a QQ chat with the number, or says that QQ is not installed. */
    fun openQQ(qq: String) {
        // startActivity throws when no app handles this URI scheme; the catch turns that into a
        // toast.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq")))
        } catch (e: Exception) {
            showMessage("未安装QQ")
        }
    }
}
