/*
 * Wraps an action that takes no arguments as a View click handler that ignores the clicked view.
 */
package com.selrotro.selrotro.widgets

import android.view.View

internal class ArcMenuClickAction(private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }

}
