/*
 * Mirrors NewBaseActivity for fragments, on top of BaseFragment. Window-level changes need the
 * host activity, so they are skipped while the fragment is detached. The padding change needs only
 * the binding and is always made. The permission helpers go through the PermissionsManager
 * singleton.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsManager
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsResultAction
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils

/** Base of the view-binding fragments: the BaseFragment helpers plus status bar, loading and message helpers. */
open class NewBaseFragment : BaseFragment() {

    /** Moves the binding's views below the status bar, which shows the given colour. */
    fun setTransparent(binding: ViewBinding, color: Int = Color.WHITE) {
        val root = binding.root
        // The status bar height is read from the root view's context, which exists even when the
        // fragment has no activity.
        root.setPadding(root.paddingLeft, root.paddingTop + CommonUtils.getStatusBarHeight(root.context),
            root.paddingRight, root.paddingBottom)
        // activity is null before attach and after detach; then only the padding changes.
        activity?.let {
            CommonUtils.setColor(it, color)
            CommonUtils.setStatusBarFontIconDark(ColorUtils.calculateLuminance(color) > 0.5, it)
        }
    }

    fun showLoading() = showProDialog()

    fun dismissLoading() = dismissProDialog()

    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passing 0 as the flags hides the keyboard however it was shown; the view only supplies the
     * window token.
     */
    fun hideSoftInput(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isHasPermission(permission: String): Boolean =
        PermissionsManager.getInstance().hasPermission(context, permission)

    /**
     * Both callbacks are empty, so the caller learns the outcome only by checking isHasPermission
     * later. A null activity makes this a no-op.
     */
    fun getPermission(activity: Activity?, permissions: Array<String>) {
        if (activity == null) return
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions,
            object : PermissionsResultAction() {
                override fun onGranted() {}
                override fun onDenied(permission: String) {}
            })
    }
}
