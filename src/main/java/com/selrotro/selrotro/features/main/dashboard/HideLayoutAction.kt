/*
 * A no-argument action that hides the given ConstraintLayout, removing it from layout with GONE.
 */
package com.selrotro.selrotro.features.main.dashboard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class HideLayoutAction(private val layout: ConstraintLayout) : () -> Unit {
    override fun invoke() {
        layout.visibility = View.GONE
    }
}
