/*
 * Animator listener that hides one menu sub-item when its animation ends. INVISIBLE keeps the
 * item's layout space.
 */
package com.selrotro.selrotro.widgets

import android.animation.Animator
import android.view.View

class ArcMenuSubItemHider(private val index: Int, private val menu: ArcMenu) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // An index past the current sub-items is skipped, so nothing is thrown.
        if (index < menu.subItems.size) {
            val v = menu.subItems[index]
            v.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
