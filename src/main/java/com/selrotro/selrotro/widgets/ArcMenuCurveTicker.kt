/*
 * Timer tick that moves the menu's progress along a square-root curve, then ends the curve and the
 * progress once the shared counter reaches steps.
 */
package com.selrotro.selrotro.widgets

import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

internal class ArcMenuCurveTicker(
    private val counter: Ref.IntRef,
    private val menu: ArcMenu,
    private val steps: Int
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Equals sqrt(counter) / 0.34, so a counter of 4 shows about 5.88.
        menu.binding.progressView.setProgress((counter.element / (0.34 * sqrt(counter.element.toDouble()))).toFloat())
        if (++counter.element >= steps) {
            menu.onCurveFinished()
            menu.finishProgress()
        }
    }
}
