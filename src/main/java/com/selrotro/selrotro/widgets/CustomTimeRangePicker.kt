package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Picks the mowing time range of a day: one range, or a range split in two.
 */
class CustomTimeRangePicker(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    enum class TimeRangeState { SINGLE, SPLIT }

    var state = TimeRangeState.SINGLE
}
