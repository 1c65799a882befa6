/*
 * setProgress clamps each value and redraws, and onDraw turns the stored percentage into a sweep
 * angle, so callers pass only a number.
 */
package com.selrotro.selrotro.widgets.circleProgress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise with the progress, 0 to 100.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.rgb(0x55, 0x8B, 0x2F)
    }
    private val bounds = RectF()

    var progress = 0f
        private set

    /** The ring's colour. */
    var progressColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    fun setProgress(value: Float) {
        // Out-of-range values are held at the ends: 150 stores 100 and -5 stores 0.
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        // Inset by half the 8-pixel stroke, 4, so the stroke's outer edge stays inside the view.
        bounds.set(inset, inset, width - inset, height - inset)
        // -90 degrees is the top and each percent is 3.6 degrees, so 25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, paint)
    }
}
