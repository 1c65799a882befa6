package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text label; GradientLabelView draws its text with a gradient on top of it.
 */
open class LabelView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
