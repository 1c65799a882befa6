package com.selrotro.selrotro.widgets.steps

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Shows the steps of a flow in a row.
 */
class StepView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
