/*
 * Builds a non-cancelable dialog whose content is a spinner and, when enabled, a Chronometer. The
 * Builder collects the options, and build passes them to the private constructor. show restarts
 * the count from zero each time, and dismiss stops it.
 */
package app.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * A modal spinner shown while a request runs; with the timer on, it also counts the seconds since
 * it was shown.
 */
class LoadingDialog private constructor(
    activity: Activity,
    private val showTimer: Boolean,
    size: Int,
    foregroundColor: Int,
    backgroundColor: Int
) : Dialog(activity) {

    /**
     * Created even when showTimer is false so that show and dismiss can refer to it
     * unconditionally; because it is declared above init, it already exists when init adds it.
     */
    private val timer = Chronometer(activity).apply { setTextColor(foregroundColor) }

    init {
        setCancelable(false)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = ColorDrawable(backgroundColor)
            addView(ProgressBar(activity), ViewGroup.LayoutParams(size, size))
            if (showTimer) addView(timer)
        }
        setContentView(content)
    }

    override fun show() {
        if (showTimer) {
            timer.base = SystemClock.elapsedRealtime()
            timer.start()
        }
        super.show()
    }

    override fun dismiss() {
        timer.stop()
        super.dismiss()
    }

    class Builder(private val activity: Activity) {
        private var showTimer = false
        /**
         * size is in pixels, as ViewGroup.LayoutParams takes it; the colours default to 0, an ARGB
         * value with zero alpha, so text and background stay transparent until set.
         */
        private var size = 100
        private var foregroundColor = 0
        private var backgroundColor = 0

        fun setShowTimer(showTimer: Boolean) = apply { this.showTimer = showTimer }
        fun setSize(size: Int) = apply { this.size = size }
        fun setForegroundColor(color: Int) = apply { this.foregroundColor = color }
        fun setBackgroundColor(color: Int) = apply { this.backgroundColor = color }
        fun build() = LoadingDialog(activity, showTimer, size, foregroundColor, backgroundColor)
    }
}
