/*
 * Scroll view whose scrolling can be switched off with setScrollable.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private var scrollable = true


    fun setScrollable(enabled: Boolean) {
        this.scrollable = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When locked, returning false stops this view from taking touches away from its children,
        // and in onTouchEvent it leaves the event unconsumed.
        return if (scrollable) {
            super.onInterceptTouchEvent(ev)
        } else false

    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            super.onTouchEvent(ev)
        } else false

    }
}
