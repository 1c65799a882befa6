/*
 * Timer tick that moves the menu's progress towards targetProgress, using a running value and a
 * counter shared by reference.
 */
package com.selrotro.selrotro.widgets

import kotlin.jvm.internal.Ref

internal class ArcMenuProgressTicker(
    private val elapsed: Ref.FloatRef,
    private val menu: ArcMenu,
    private val steps: Int,
    private val counter: Ref.IntRef
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Adds an equal share each tick, so a target of 60 over 30 steps adds 2 and reaches 60 on
        // the last tick.
        elapsed.element += menu.targetProgress / steps
        if (menu.isProgressAnimated) {
            menu.binding.progressView.setProgress(elapsed.element)
        } else {
            menu.binding.progressView.setProgress(74f)
        }
        menu.refreshProgress()
        // Because the check is ==, finishProgress runs once, on the tick where the counter hits
        // steps.
        if (++counter.element == steps) menu.finishProgress()
    }
}
