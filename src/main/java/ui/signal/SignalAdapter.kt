/*
 * Binds a list of SignalItems into a RecyclerView using two row layouts, chosen by each item's
 * viewType: 0 gives a labeled icon row, and any other value gives a header row with four signal
 * bars and a percentage title. Bar rows read the item value as a percentage and fill the bars in
 * 25-point steps. The step in progress is drawn as a gradient that fades to half-opacity white. A
 * shared dimmed flag, set by enableDimming and disableDimming and read on every bind, fades each
 * non-connectivity row to half alpha and draws bar rows empty. Bar drawing is posted to the row
 * view so that it runs once layout has given the bars a width.
 */
package ui.signal

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.LabeledImageBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.applyAlpha
import com.selrotro.selrotro.extensions.pxToDp
import com.selrotro.selrotro.extensions.resetAlphaAndEnabled
import injection.SignalItem
import injection.SignalKind.SignalKindType

class SignalAdapter(
    val context: Context,
    val details: List<SignalItem>
) : RecyclerView.Adapter<SignalAdapter.SignalHolder>() {

    companion object

    /**
     * Only read inside bind, so a change shows on rows as they are next bound.
     */
    private var dimmed = false

    fun enableDimming() {
        dimmed = true
    }

    fun disableDimming() {
        dimmed = false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignalHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, which is the item's own viewType field.
        return if (viewType == 0) {
            val binding = LabeledImageBinding
                .inflate(
                    inflater,
                    parent,
                    false
                )
            SignalItemHolder(binding)
        } else {
            val binding = ItemHeaderBinding.inflate(inflater)
            SignalBarHolder(binding)
        }
    }

    inner class SignalItemHolder(private val binding: LabeledImageBinding) :
        SignalHolder(binding.root) {
        override fun bind(position: Int) {

            // binding.dummy is hidden on the first row and shown on every other row.
            binding.dummy.visibility = if (position == 0) View.GONE else View.VISIBLE
            val item = details[position]

            // Connectivity items keep full alpha even when dimming is on. The reset is needed
            // because a recycled holder still carries the half alpha applied for an earlier item.
            if (dimmed && (item.type != SignalKindType.CONNECTIVITY.type)) itemView.applyAlpha(0.5f)
            else itemView.resetAlphaAndEnabled()

            if (item.viewType == 0) {
                binding.apply {
                    labelGroupLabelOne.text = item.name
                    labelGroupLabelTwo.text = item.value
                    labelGroupImage.setImageResource(item.icon)
                }
            }
        }
    }

    inner class SignalBarHolder(private val binding: ItemHeaderBinding) :
        SignalHolder(binding.root) {

        private fun createGradientDrawable(
            width: Float,
            progress: Int,
            colorRes: Int
        ): PaintDrawable {
            // Fraction of the current 25% step, used as the middle gradient stop
            val offset = (progress % 25 * 100 / 25).toDouble()
            // Integer arithmetic makes the stop a multiple of 0.04. Example: progress 37 gives 37
            // % 25 = 12, then 12 * 100 / 25 = 48, so the stop is 0.48. Exact multiples of 25 give
            // 0.
            val horizontalOffset = (offset / 100).toFloat()

            // Both colors are read as resource strings and passed to Color.parseColor, so each
            // resource must resolve to a string that parseColor accepts.
            val mainColor = context.resources.getString(colorRes)
            val whiteColor = context.resources.getString(R.color.white_half_opacity)

            var gradientColors = intArrayOf(
                Color.parseColor(mainColor),
                Color.parseColor(mainColor),
                Color.parseColor(whiteColor)
            )

            // Below the halfway stop, the main color fades toward white from the left edge (37
            // gives main at 0 and white from 0.48). At 50 or more, the bar stays solid main up to
            // the stop and then fades (40 gives 0.6, so it is solid for 60% of the width).
            if (horizontalOffset * 100 < 50f) {
                gradientColors = intArrayOf(
                    Color.parseColor(mainColor),
                    Color.parseColor(whiteColor),
                    Color.parseColor(whiteColor)
                )
            }
            // The factory is asked for a new shader whenever the drawable is resized. Each shader
            // reuses the colors and the stop captured above.
            val shaderFactory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(
                    drawableWidth: Int,
                    drawableHeight: Int
                ): Shader {
                    // The gradient spans the given bar width, not the drawable's own size
                    return LinearGradient(
                        0f,
                        0f,
                        width,
                        0f,
                        gradientColors,
                        floatArrayOf(0f, horizontalOffset, 1f),
                        Shader.TileMode.CLAMP
                    )
                }
            }
            val paintDrawable = PaintDrawable()
            paintDrawable.shape = RectShape()
            paintDrawable.setCornerRadius(4.pxToDp().toFloat())
            paintDrawable.shaderFactory = shaderFactory

            return paintDrawable
        }

        private fun createTintedDrawable(colorRes: Int): Drawable {
            val wrappedDrawable =
                DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.signal_bar)!!)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorRes))
            return wrappedDrawable
        }

        private fun updateBars(width: Float, progress: Int) {
            binding.iconRow.apply {
                // All four bars start as half-opacity white. A bar that the when below leaves
                // alone therefore shows as empty, rather than keeping a background from a recycled
                // row.
                firstView.background = createTintedDrawable(R.color.white_half_opacity)
                secondView.background = createTintedDrawable(R.color.white_half_opacity)
                thirdView.background = createTintedDrawable(R.color.white_half_opacity)
                fourthView.background = createTintedDrawable(R.color.white_half_opacity)

                // Bars before the current step are solid in their own shade, and the current bar
                // gets the gradient. Example: progress 60 gives solid first and second bars and a
                // third-bar gradient with stop 0.4. A value above 100 matches no branch and leaves
                // all four bars empty; bind clamps to 100 before calling.
                when {
                    progress < 25 -> {
                        firstView.background =
                            createGradientDrawable(width, progress, R.color.orangeprogress25)
                    }
                    progress < 50 -> {
                        firstView.background = createTintedDrawable(R.color.orangeprogress25)
                        secondView.background =
                            createGradientDrawable(width, progress, R.color.orangeprogress50)
                    }
                    progress < 75 -> {
                        firstView.background = createTintedDrawable(R.color.orangeprogress25)
                        secondView.background = createTintedDrawable(R.color.orangeprogress50)
                        thirdView.background =
                            createGradientDrawable(width, progress, R.color.orangeprogress75)
                    }
                    progress < 100 -> {
                        firstView.background = createTintedDrawable(R.color.orangeprogress25)
                        secondView.background = createTintedDrawable(R.color.orangeprogress50)
                        thirdView.background = createTintedDrawable(R.color.orangeprogress75)
                        fourthView.background =
                            createGradientDrawable(width, progress, R.color.orangeprogress100)
                    }
                    // Exactly 100 is the only case with no gradient: all four bars are solid.
                    progress == 100 -> {
                        firstView.background = createTintedDrawable(R.color.orangeprogress25)
                        secondView.background = createTintedDrawable(R.color.orangeprogress50)
                        thirdView.background = createTintedDrawable(R.color.orangeprogress75)
                        fourthView.background = createTintedDrawable(R.color.orangeprogress100)
                    }
                }
            }
        }

        override fun bind(position: Int) {
            val item = details[position]

            if (dimmed && (item.type != SignalKindType.CONNECTIVITY.type)) itemView.applyAlpha(0.5f)
            else itemView.resetAlphaAndEnabled()

            binding.apply {
                label.text = item.name
                icon.setImageResource(item.icon)
                // Dimmed rows draw empty bars and show the raw value, with no percent sign.
                if (dimmed) {
                    // Posting waits until layout has run, so firstView has a real width. Before
                    // layout the width can be 0, which would collapse the gradient.
                    itemView.post {
                        updateBars(iconRow.firstView.width.toFloat(), 0)
                    }
                    title.text = item.value
                } else {
                    // The clamp is written back into the shared item, so a value of 250 is stored
                    // and shown as 100. A non-numeric value counts as 0 here and is left
                    // unchanged.
                    if ((item.value.toIntOrNull() ?: 0) >= 100) item.value = "100"
                    itemView.post {
                        try {
                            // toInt is evaluated before updateBars runs. A non-integer value such
                            // as text or a decimal therefore throws before any bar is drawn, and
                            // the title never gets its percent sign.
                            updateBars(iconRow.firstView.width.toFloat(), item.value.toInt())
                            title.text = "${item.value}%"
                        } catch (nfe: NumberFormatException) {
                            // The fallback draws empty bars in a further post and shows the raw
                            // value as the title.
                            itemView.post {
                                updateBars(iconRow.firstView.width.toFloat(), 0)
                            }
                            title.text = item.value
                        }
                    }
                }
            }
        }
    }

    /**
     * Both holders read their item from details by position, so bind expects the adapter's current
     * list index.
     */
    abstract inner class SignalHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    override fun getItemCount(): Int = details.size

    /**
     * Each item chooses its own layout; this value is what onCreateViewHolder receives as
     * viewType.
     */
    override fun getItemViewType(position: Int): Int = details[position].viewType

    override fun onBindViewHolder(
        holder: SignalHolder,
        position: Int
    ) {
        holder.bind(position)
    }
}
