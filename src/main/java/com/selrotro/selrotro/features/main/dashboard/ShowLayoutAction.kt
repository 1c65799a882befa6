/*
 * A no-argument action that makes the given ConstraintLayout visible by setting VISIBLE.
 */
package com.selrotro.selrotro.features.main.dashboard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class ShowLayoutAction(private val layout: ConstraintLayout) : () -> Unit {
    override fun invoke() {
        layout.visibility = View.VISIBLE
    }
}
