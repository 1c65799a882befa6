package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The joystick of the remote-control screen.
 */
class JoystickView(context: Context, attrs: AttributeSet?) : View(context, attrs)
