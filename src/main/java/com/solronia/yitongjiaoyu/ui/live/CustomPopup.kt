/*
 * Shows a bottom popup with a text box that works in one of two modes. Built with a callback, it
 * prefills title, hint and text and passes the entered text to that callback. Built with an id, it
 * posts the text as a question for that id over HTTP. Blank input is rejected with a toast in both
 * modes, and the popup stays open on any failed post.
 */
package com.solronia.yitongjiaoyu.ui.live

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.lxj.xpopup.core.BottomPopupView

class CustomPopup(context: Context) : BottomPopupView(context) {
    companion object {
        const val TAG = "postLive"
    }

    constructor(context: Context, id: String) : this(context) {
        this.id = id
    }

    constructor(context: Context, title: String, hint: String, content: String, call: ((String) -> Unit)) : this(context) {
        this.title = title
        this.hint = hint
        this.content = content
        this.call = call
    }


    private lateinit var id: String
    private lateinit var title: String
    private lateinit var hint: String
    private lateinit var content: String
    private lateinit var call: (String) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live
    }

    override fun onCreate() {
        super.onCreate()
        // 获取控件
        val btn = findViewById<TextView>(R.id.button)
        val text = findViewById<EditText>(R.id.editTextTextMultiLine)
        val tvTitle = findViewById<TextView>(R.id.textView)
        val cancel = findViewById<TextView>(R.id.cancel)

        // The callback marks the prefilled mode; title, hint and content are set in the same
        // constructor, so they are ready whenever it is.
        if (::call.isInitialized) {
            tvTitle.text = title
            text.hint = hint
            text.setText(content)
            // Puts the cursor after the prefilled text, e.g. content "abc" puts it at 3.
            text.setSelection(content.length)
        }
        cancel.setOnClickListener { dismiss() }
        btn.setOnClickListener {
            val string = text.text.toString()
            // Whitespace-only input such as "   " trims to empty, so nothing is sent.
            if (TextUtils.isEmpty(string.trim())) {
                Toast.makeText(context, "请填写内容!", Toast.LENGTH_SHORT).show()
            } else if (::call.isInitialized) {
                call.invoke(text.text.toString())
                dismiss()
            } else {
                HttpUtils.postLiveQuestion(TAG, SharedpreferencesUtil.getUserName(context), text.text.toString(), id) { s, result ->
                    if (TAG == s && result != null) {
                        if ("1" == result.code) {
                            Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show()
                            dismiss()
                        } else {
                            Toast.makeText(context, "提交问题失败", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "提交问题失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

}
