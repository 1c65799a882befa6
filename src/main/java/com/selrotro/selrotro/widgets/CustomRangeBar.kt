package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The range bar of a zone's detail screen.
 */
class CustomRangeBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs)
