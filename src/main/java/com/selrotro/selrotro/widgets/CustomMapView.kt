package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the map of the geofence and map screens.
 */
class CustomMapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
