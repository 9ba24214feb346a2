/*
 * Draws one anti-aliased circle, centred and as wide as the view's shorter side, in the colour
 * read from colorPrimary once at construction.
 */
package com.solronia.jetpackmvvm.study.app.weight.preference

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solronia.yitongjiaoyu.R

/** A filled circle in the app's primary colour (the icon of item_todo_dialog). */
class MyColorCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.colorPrimary) }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side: a 40×24 view gives centre (20, 12) and radius 12.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
