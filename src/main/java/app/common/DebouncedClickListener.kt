package app.common

import android.view.View

/**
 * Wraps a click handler so that clicks arriving within intervalMillis of the last accepted click
 * are dropped. Only accepted clicks restart the interval.
 */
open class DebouncedClickListener (
    private val click: (view: View) -> Unit,
    private val intervalMillis: Int
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    private fun timeSinceLastClick() = System.currentTimeMillis() - lastClickTime

    override fun onClick(v: View) {
        if (timeSinceLastClick() > intervalMillis) {
            lastClickTime = System.currentTimeMillis()
            click(v)
        }
    }
}
