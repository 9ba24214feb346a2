/*
 * Shows a drop-down panel where the reader picks a font size and a background theme, or opens a
 * calculator page. onCreate restores the stored font size and background, checks the matching
 * radio buttons and paints the panel. Only then does it attach listeners, which report each new
 * choice through the call lambda as a numeric code. The lambda is only assigned by the
 * two-argument constructor and is read only inside those listeners.
 */
package com.solronia.yitongjiaoyu.ui.subject

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.ui.WebViewActivity
import com.lxj.xpopup.impl.PartShadowPopupView

class SubjectMenu : PartShadowPopupView {

    private lateinit var group: RadioGroup
    private lateinit var group1: RadioGroup
    private lateinit var layout: ConstraintLayout
    private lateinit var calculator: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.subject_menu
    }

    override fun onCreate() {
        super.onCreate()
        group = findViewById(R.id.group)
        group1 = findViewById(R.id.group1)
        calculator = findViewById(R.id.textView30)
        layout = findViewById(R.id.layout)
        // The stored value 0 selects the default font, 1 the small font, and any other value the
        // large one; these are not the codes later sent to call.
        when (SharedpreferencesUtil.getFontSize(context)) {
            0 -> {
                group.check(R.id.default_font)
            }
            1 -> {
                group.check(R.id.min_font)
            }
            else -> {
                group.check(R.id.max_font)
            }
        }
        when (SharedpreferencesUtil.getBg(context)) {
            0 -> {
                group1.check(R.id.day)
                setBackColor(0)
            }
            1 -> {
                group1.check(R.id.protect)
                setBackColor(1)
            }
            else -> {
                group1.check(R.id.night)
                setBackColor(2)
            }
        }
        // Attached after the initial check() calls, so restoring the saved state does not fire
        // call; font changes report 3 for large, 2 for small and 1 for default.
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.max_font -> {
                    call.invoke(3)
                }
                R.id.min_font -> {
                    call.invoke(2)
                }
                R.id.default_font -> {
                    call.invoke(1)
                }
            }
        }
        // Background changes report 4, 5 or 6 and recolor the panel at once; this class only
        // reports the choice and never writes the setting.
        group1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.day -> {
                    call.invoke(4)
                    setBackColor(0)
                }
                R.id.protect -> {
                    call.invoke(5)
                    setBackColor(1)
                }
                R.id.night -> {
                    call.invoke(6)
                    setBackColor(2)
                }
            }
        }
        // Opens WebViewActivity with a title and URL extra, then dismisses the popup.
        calculator.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "计算器")
            intent.putExtra("url", "http://www.school-portal.example/api/jisuanqi/")
            context.startActivity(intent)
            dismiss()
        }
    }

    /**
     * 0=默认
     * 1=护眼
     * 2=夜间
     */
    private fun setBackColor(colorType: Int) {
        // Any value other than 1 or 2 falls back to the light day color.
        when (colorType) {
            1 -> {
                layout.setBackgroundColor(Color.parseColor("#B9D9CA"))
            }
            2 -> {
                layout.setBackgroundColor(Color.parseColor("#31333F"))
            }
            else -> {
                layout.setBackgroundColor(Color.parseColor("#F2F2F2"))
            }
        }
    }

    /**
     * Must be assigned before any radio selection changes, since both listeners invoke it.
     */
    private lateinit var call: (position: Int) -> Unit

    /**
     * Leaves call unassigned; only the two-argument constructor sets it.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, call: (position: Int) -> Unit) : this(context) {
        this.call = call
    }
}
