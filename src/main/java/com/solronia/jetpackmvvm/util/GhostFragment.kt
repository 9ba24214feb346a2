/*
 * Launches pendingIntent when attached and passes the matching result to resultCallback, with null
 * unless the result is RESULT_OK; callers must set all three fields before attaching, and
 * detaching drops the intent and callback.
 */
package com.solronia.jetpackmvvm.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * 无界面的 Fragment：附加时启动 Activity，并把返回结果交给回调
 */
class GhostFragment : Fragment() {
    var requestCode: Int = -1
    var pendingIntent: Intent? = null
    var resultCallback: ((Intent?) -> Unit)? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            resultCallback?.invoke(if (resultCode == android.app.Activity.RESULT_OK) data else null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pendingIntent?.let { intent ->
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the intent here stops a later reattach from launching it again.
        pendingIntent = null
        resultCallback = null
    }
}
