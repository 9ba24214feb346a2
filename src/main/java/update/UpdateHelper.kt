/*
 * A fluent helper: build it, chain the setters, then call update(). That fires one asynchronous
 * OkHttp GET, and on the callback thread it parses the JSON and shows a toast when the server's
 * version code is above the installed one.
 */
package update

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** The app-update check: asks [updateUrl] for the latest version and tells the user of a newer one. */
class UpdateHelper private constructor(private val context: Context) {
    private var iconRes = 0
    private var themeColor = 0
    private var widthRatio = 1f
    private var updateUrl = ""

    fun iconRes(res: Int) = apply { iconRes = res }
    fun themeColor(color: Int) = apply { themeColor = color }
    fun widthRatio(ratio: Float) = apply { widthRatio = ratio }
    fun updateUrl(url: String) = apply { updateUrl = url }

    /** Reads the answer's `versionCode` (in `data` or at the top) and compares it with the installed one. */
    fun update() {
        // Setters must run before this, because updateUrl is read when the request is built.
        OkHttpClient().newCall(Request.Builder().url(updateUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                // A body or parse failure, or an answer that is not an object, ends quietly
                // through the null from getOrNull.
                val json = runCatching { JsonParser.parseString(response.body()!!.string()).asJsonObject }.getOrNull() ?: return
                // Accepts both shapes, {"data":{"versionCode":5}} and {"versionCode":5}; with an
                // installed code of 4, either one shows the toast.
                val data = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: json
                val latest = data.get("versionCode")?.asInt ?: return
                if (latest > AppUtils.getAppVersionCode()) ToastUtils.showLong("发现新版本，请更新")
            }
        })
    }

    companion object {
        fun build(context: Context) = UpdateHelper(context)
    }
}
