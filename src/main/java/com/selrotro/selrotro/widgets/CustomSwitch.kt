package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The on/off switch of the settings rows.
 */
class CustomSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)
