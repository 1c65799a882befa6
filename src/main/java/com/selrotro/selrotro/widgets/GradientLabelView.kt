/*
 * Label that paints its text with a linear gradient, read from styled attributes as a start color
 * array, an end color array and an angle in degrees. Whenever the size or enabled state changes,
 * updateShader projects the width and height onto the angle to get the gradient line, picks the
 * color array for that state and invalidates. Enabled uses the start colors and disabled uses the
 * end colors. With only start colors set, they are used in both states; with neither set, the
 * paint's shader is left alone.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.selrotro.selrotro.R
import kotlin.math.cos
import kotlin.math.sin

class GradientLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LabelView(context, attrs) {

    private var startColors: IntArray? = null
    private var endColors: IntArray? = null
    private var angle: Double = 0.0

    init {
        readAttributes(context, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(isEnabled, w, h)
    }

    /**
     * The shader is built from the new value before super runs, because isEnabled still holds the
     * old one at this point.
     */
    override fun setEnabled(enabled: Boolean) {
        updateShader(enabled, width, height)
        super.setEnabled(enabled)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * Computes the start and end coordinates of the gradient line based on the size of the
     * view and the angle at which the line is rotated. A negative projection is used, as its
     * absolute value, for the start coordinate instead of the end coordinate.
     *
     * @param w The width of the view at the moment
     * @param h The height of the view at the moment
     */
    private fun computeGradientPoints(w: Int, h: Int): IntArray {
        // Example: angle 180 and w 200 give endX -200, so the line runs from x 200 back to x 0
        // rather than from 0 to a negative x.
        val endX = projectX(w)
        val endY = projectY(h)
        val coordinates = IntArray(4)
        if (endX < 0) {
            coordinates[0] = Math.abs(endX)
        } else {
            coordinates[2] = endX
        }
        if (endY < 0) {
            coordinates[1] = Math.abs(endY)
        } else {
            coordinates[3] = endY
        }
        return coordinates
    }

    private fun projectY(r: Int): Int {
        return (r * sin(Math.toRadians(angle))).toInt()
    }

    private fun projectX(r: Int): Int {
        return (r * cos(Math.toRadians(angle))).toInt()
    }

    /**
     * Index 0 holds the angle, and indexes 1 and 2 hold the start and end color array resource
     * ids. A zero id leaves that array null, and any exception leaves the defaults.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GradientLabelView)
        try {
            val startColorId =
                typedArray.getResourceId(1, 0)
            val endColorId =
                typedArray.getResourceId(2, 0)
            if (startColorId != 0) {
                startColors = resources.getIntArray(startColorId)
            }
            if (endColorId != 0) {
                endColors = resources.getIntArray(endColorId)
            }
            if (typedArray.hasValue(0)) {
                angle =
                    typedArray.getInt(0, 0).toDouble()
            }
        } catch (e: Exception) {
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateShader(enabled: Boolean, width: Int, height: Int) {
        // With the default angle 0 on a 200 by 100 view, the points are 0,0,200,0, which gives a
        // horizontal gradient from left to right.
        val points = computeGradientPoints(width, height)
        val startColors: IntArray? = startColors
        val endColors: IntArray? = endColors
        val startX = points[0].toFloat()
        val startY = points[1].toFloat()
        val endX = points[2].toFloat()
        val endY = points[3].toFloat()
        if (startColors != null && endColors != null) {
            if (enabled) {
                paint.shader = LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    startColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                paint.shader = LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    endColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
        } else if (endColors == null && startColors != null) {
            paint.shader =
                LinearGradient(startX, startY, endX, endY, startColors, null, Shader.TileMode.CLAMP)
        }
        invalidate()
    }

}
