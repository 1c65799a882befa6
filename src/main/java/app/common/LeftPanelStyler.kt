/*
 * Styles and sizes a square panel made of a button, a circular progress bar, a RelativeLayout and
 * a spacer. Colours are applied only when an activity is supplied. The panel is sized to 75% of
 * the screen's shorter side, and the spacer's right margin is set to 20% of that size. The
 * layout's alpha and enabled state are reset last.
 */
package app.common

import android.content.res.Resources
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.getColorCompat
import com.selrotro.selrotro.extensions.resetAlphaAndEnabled
import com.selrotro.selrotro.widgets.circleProgress.CircleProgressBar

class LeftPanelStyler {
    companion object {
        /**
         * If activity is null the colour steps are skipped, but sizing still runs because it reads
         * system display metrics rather than the activity.
         */
        fun applyLeftPanelStyle(activity: FragmentActivity?, btnLeftPart: Button, cpbLeftPart: CircleProgressBar, rlLeftPart: RelativeLayout, spacer: Space) {
            activity?.let {
                cpbLeftPart.progressColor = it.getColorCompat(R.color.darkish_grey)
                btnLeftPart.setTextColor(it.getColorCompat(R.color.white))
            }

            // Resources.getSystem() gives the whole device display's metrics, independent of the
            // activity and its window.
            val displayMetrics = Resources.getSystem().displayMetrics

            // Gives the progress bar's background the same darkish grey that was used for its
            // progress colour above.
            activity?.let {
                btnLeftPart.setTextColor(it.getColorCompat(R.color.white))
                cpbLeftPart.setBackgroundColor(it.getColorCompat(R.color.darkish_grey))
            }

            // Uses the shorter screen side so the square fits in both orientations. Example: 1080
            // by 2340 pixels gives min 1080 times 0.75, so width is 810.0.
            val width = displayMetrics.widthPixels.let { w ->
                val h = displayMetrics.heightPixels
                if (w > h) {
                    h
                } else {
                    w
                }
            } * 0.75

            // The cast throws ClassCastException unless the layout's parent is a ConstraintLayout;
            // the same holds for the spacer below.
            val params = rlLeftPart.layoutParams as ConstraintLayout.LayoutParams

            // Width and height get the same value, so the panel is always square.
            params.width = width.toInt()
            params.height = width.toInt()

            // Assigning layoutParams back makes the view request a new layout with the changed
            // size.
            rlLeftPart.layoutParams = params

            val space = spacer.layoutParams as ConstraintLayout.LayoutParams

            // setMargins takes left, top, right, bottom, so only the right margin is set. With
            // width 810.0 the margin is 162 pixels.
            space.setMargins(0, 0, (width * 0.2f).toInt(), 0)

            spacer.layoutParams = space

            rlLeftPart.resetAlphaAndEnabled()

        }
    }
}
