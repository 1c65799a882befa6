/*
 * Card view that fades to 0.2 alpha while disabled and returns to full opacity when enabled,
 * unless a layout attribute turns this off.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.selrotro.selrotro.R

open class AppCardView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {
    private var dimWhenDisabled = true

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppCardView)
        // Only "true", in any case, keeps dimming on. Any other text turns it off, and a missing
        // value keeps the default.
        val string = ta.getString(0)
        if (string != null) {
            dimWhenDisabled = string.toBoolean()
        }
        ta.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (dimWhenDisabled) {
            alpha = if (isEnabled) 1.toFloat() else 0.2.toFloat()
        }
    }
}
