package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ButtonView : AppCompatButton {
    /** What the button does next, as its screen numbers it (the dashboard's action button). */
    var buttonStage = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet) {}

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Disabled buttons draw at 60% opacity. This is re-evaluated on every drawable-state
        // change.
        alpha = if (isEnabled) 1.toFloat() else 0.6.toFloat()
    }
}
