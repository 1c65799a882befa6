package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import app.common.DebugLogger
import app.resources2.AttrIds
import com.selrotro.selrotro.extensions.loadDrawableResource

/**
 * This class implements a state image view, which can implement several images defined by a list
 */
class StateImageView(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    /**
     * Starts with one entry, so maxState is 0 and only state 0 is in range until setResources is
     * called.
     */
    private var resources = arrayListOf(0)
    private var defaultState = 0

    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
                attrs, AttrIds.StateImageView, 0, 0)

        try {
            // Read the default state from the XML attributes
            defaultState = styledAttributes.getInteger(0, 0)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the attribute
            // throws.
            styledAttributes.recycle()
        }
        // Log the default state, after retrieving it
        logDefaultState()
    }

    /**
     * Log the default state value from the XML
     */
    private fun logDefaultState() {
        DebugLogger.logDebug("StateImageView", "Set default state to $defaultState")
    }

    /**
     * Keeps the caller's list itself, so later changes to it change what setState draws.
     */
    fun setResources(newResources: ArrayList<Int>) {
        resources = newResources
    }

    fun setState(newState: Int) {
        val maxState = resources.size - 1

        // This check only logs; the bounds check below still decides what is drawn.
        if (maxState < 1) {
            DebugLogger.warn("StateImageView", "Set state called with no resources")
        }

        // Check if the new value is within the bounds
        if(newState < 0 || newState > maxState) {
            //This value is not defined, check that it has a default drawn
            if(defaultState < 0 || defaultState > maxState) {
                DebugLogger.warn("StateImageView", "The default value does not have a state defined")
                return
            }
            DebugLogger.warn("StateImageView", "New state does not have resource defined, switching to default")
            setImageDrawable(context.loadDrawableResource(resources[defaultState]))
            return
        }

        DebugLogger.info("StateImageView", "Can set the state")
        setImageDrawable(context.loadDrawableResource(resources[newState]))
    }
}
