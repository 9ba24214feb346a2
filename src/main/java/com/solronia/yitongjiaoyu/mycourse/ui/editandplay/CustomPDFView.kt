/*
 * A PDFView that, on every touch event, asks its parent not to intercept the gesture and then
 * handles the event normally.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.PDFView

class CustomPDFView(context: Context, set: AttributeSet) :
    PDFView(context, set) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        //获取当前坐标
        ev?.let {
            when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val x = ev.x
                        val y = ev.y
                    }
            }
        }

        // This runs for each event, so an enclosing scrolling parent does not take over drags
        // meant for the PDF.
        this.parent.requestDisallowInterceptTouchEvent(true)

        return super.dispatchTouchEvent(ev)
    }
}
