/*
 * A compound view that holds a whole number in an editable field between minus and plus buttons,
 * with a title showing a metric or imperial unit. A tap steps the value by one through
 * changeValue. A long press starts a repeating runnable on a main-looper handler, and the touch
 * listener stops it when the finger lifts. The text watcher updates the button dimming and tells
 * an optional listener whether the field has content. The lower bound is 1 in meters and 3 in
 * feet, and the upper bound is maxValue. roundMaxValue converts maxValue to feet only when
 * setIsUsingMeters(false) came first.
 */
package com.selrotro.selrotro.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomNumberPickerBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.applyAlpha
import com.selrotro.selrotro.extensions.metersToFeet
import com.selrotro.selrotro.extensions.resetAlphaAndEnabled
import kotlin.math.roundToInt

class CustomNumberPicker : ConstraintLayout, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
    TextWatcher {

    constructor(context: Context) : super(context) {
        this.initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initViews()
    }

    lateinit var binding: CustomNumberPickerBinding

    /**
     * Each run steps by one and posts a fresh instance after REP_DELAY while a held flag is set,
     * checking plus before minus. When neither flag is set, nothing is posted, so the chain ends
     * by itself.
     */
    inner class RepeatRunnable : Runnable {
        override fun run() {
            when {
                plusHeld -> {
                    changeValue(1)
                    handler.postDelayed(RepeatRunnable(), REP_DELAY)
                }

                minusHeld -> {
                    changeValue(-1)
                    handler.postDelayed(RepeatRunnable(), REP_DELAY)
                }
            }
        }
    }

    interface InputStateListener {
        fun onInputStateChanged(enable: Boolean)
    }

    /**
     * Always reports false, so layout previews go through the same path as runtime.
     */
    override fun isInEditMode(): Boolean {
        return false
    }

    private var plusHeld = false
    private var minusHeld = false
    private var listener: InputStateListener? = null
    private var maxValue = 999
    private val handler = Handler(Looper.getMainLooper())
    private var isUsingMeters = true
    val REP_DELAY = 100L

    /**
     * An empty field is seeded with the unit's lower bound instead of adding num. Otherwise the
     * sum is written only if it is in range. For example, in imperial at 3 with num -1, the sum is
     * 2, which is outside 3..maxValue, so the text stays 3. setText also fires afterTextChanged.
     */
    private fun changeValue(num: Int) {

        val newValue =
            when {
                binding.subtitle.text?.isEmpty() == true && !this.isImperial() -> 1
                binding.subtitle.text?.isEmpty() == true -> 3 // 1ft == 0.3048M
                else -> binding.subtitle.text.toString().toInt() + num
            }

        if ((newValue in 1..maxValue && !this.isImperial()) || newValue in 3..maxValue) {
            binding.subtitle.setText(
                newValue.toString()
            )
        }

        // Minus is dimmed at the lower bound. In metric, "2" enables it and "1" dims it. In
        // imperial, "3" dims it and "4" enables it.
        if (binding.subtitle.text.toString().toInt() > 1 &&
            (binding.subtitle.text.toString().toInt() > 3 || !this.isImperial())
        ) {
            binding.customNumberPickerMinusBtn.resetAlphaAndEnabled()
        } else {
            binding.customNumberPickerMinusBtn.applyAlpha(0.5f)
        }

        // Plus is dimmed once the shown value reaches maxValue or more.
        if (binding.subtitle.text.toString().toInt() >= maxValue) {
            binding.customNumberPickerPlusBtn.applyAlpha(0.5f)
        } else {
            binding.customNumberPickerPlusBtn.resetAlphaAndEnabled()
        }
    }

    private fun isImperial(): Boolean = !isUsingMeters

    /**
     * Only the title changes here. The number and maxValue keep their current values.
     */
    private fun updateUnitLabel() {
        val label =
            if (this.isUsingMeters) R.string.unit_cuttingHeight_metric else R.string.unit_cuttingHeight_imperial
        binding.title.text = context.getString(label)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        val inflater = LayoutInflater.from(context)

        binding = CustomNumberPickerBinding.inflate(inflater, this, true)

        binding.customNumberPickerMinusBtn.setOnClickListener(this)
        binding.customNumberPickerMinusBtn.setOnLongClickListener(this)
        binding.customNumberPickerMinusBtn.setOnTouchListener(this)
        binding.customNumberPickerPlusBtn.setOnClickListener(this)
        binding.customNumberPickerPlusBtn.setOnLongClickListener(this)
        binding.customNumberPickerPlusBtn.setOnTouchListener(this)
        binding.subtitle.addTextChangedListener(this)
    }

    fun roundMaxValue() {
        if (!this.isUsingMeters) {
            // The converted result replaces maxValue, so the meter maximum is not kept.
            this.maxValue = metersToFeet(this.maxValue.toDouble()).roundToInt()
        }
    }

    /**
     * Runs after every edit, including the setText calls in changeValue and setPickerNumber. It
     * applies the same bound rules to the typed text.
     */
    override fun afterTextChanged(s: Editable?) {

        if (s.toString().isNotEmpty()) {

            listener?.onInputStateChanged(true)

            if (s.toString().toInt() > 1 &&
                (s.toString().toInt() > 3 || !this.isImperial())
            ) {
                binding.customNumberPickerMinusBtn.resetAlphaAndEnabled()
            } else {
                binding.customNumberPickerMinusBtn.applyAlpha(0.5f)
            }

            if (s.toString().toInt() >= maxValue) {
                binding.customNumberPickerPlusBtn.applyAlpha(0.5f)
            } else {
                binding.customNumberPickerPlusBtn.resetAlphaAndEnabled()
            }
        } else {

            // An empty field reports input as unavailable and dims minus. Plus stays active
            // because pressing it seeds the lower bound.
            listener?.onInputStateChanged(false)

            binding.customNumberPickerMinusBtn.applyAlpha(0.5f)
            binding.customNumberPickerPlusBtn.resetAlphaAndEnabled()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    fun getPickerNumber(): String {
        return binding.subtitle.text.toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.customNumberPickerMinusBtn -> changeValue(-1)
            R.id.customNumberPickerPlusBtn -> changeValue(1)
        }
    }

    /**
     * Sets the held flag and posts the runnable at once, so the first repeat step happens
     * immediately. Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.customNumberPickerMinusBtn -> {
                minusHeld = true
                handler.post(RepeatRunnable())
            }

            R.id.customNumberPickerPlusBtn -> {
                plusHeld = true
                handler.post(RepeatRunnable())
            }
        }
        return false
    }

    /**
     * On lift or cancel, only the touched button's flag is cleared. Then every pending callback on
     * the handler is removed, which ends the repeat chain. Returning false lets click and
     * long-click detection continue.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP ||
            event.action == MotionEvent.ACTION_CANCEL
        ) {
            if (plusHeld || minusHeld) {
                when (v.id) {
                    R.id.customNumberPickerMinusBtn -> minusHeld = false
                    R.id.customNumberPickerPlusBtn -> plusHeld = false
                }
                handler.removeCallbacksAndMessages(null)
            }
        }
        return false
    }

    fun setIsUsingMeters(state: Boolean) {
        this.isUsingMeters = state

        updateUnitLabel()
    }

    fun setListener(listener: InputStateListener) {
        this.listener = listener
    }

    /**
     * In imperial, values below 3 are shown as 3. The dimming below checks num rather than the
     * shown text, so "2" shows 3 and dims minus. These checks only dim buttons. Re-enabling has
     * already happened in afterTextChanged when setText ran.
     */
    fun setPickerNumber(num: String) {

        if (num.toInt() < 3 && this.isImperial()) {
            binding.subtitle.setText("3")
        } else {
            binding.subtitle.setText(num)
        }

        if (num.toInt() <= 1 || (num.toInt() <= 3 && this.isImperial())) {
            binding.customNumberPickerMinusBtn.applyAlpha(0.5f)
        }

        if (num.toInt() >= maxValue) {
            binding.customNumberPickerPlusBtn.applyAlpha(0.5f)
        }
    }
}
