/*
 * Shows a bottom-sheet number wheel that lets the user pick a value from a stepped range, or an
 * entry from a list of strings. onViewCreated reads min, max, interval, currentValue and an
 * optional FieldClass or countries list from the fragment arguments. It then maps the range onto
 * picker indices 0 to (max - min) / interval. Tapping the value label calls onDoneClicked, which
 * turns the chosen index back into a value and hands it to the listener set through setListener.
 */
package com.selrotro.selrotro.widgets

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import app.model.DropdownValue
import app.ui.binding.NumberPickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrotro.selrotro.data.model.dataclasses.FieldClass
import java.lang.reflect.Field

/**
 * The lint suppression covers the reflective read of NumberPicker's private mInputText field in
 * onViewCreated.
 */
@SuppressLint("SoonBlockedPrivateApi")
class WheelPickerDialogFragment : BottomSheetDialogFragment()
{
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: NumberPickerBinding
    private var listener: OnValueSelectedListener? = null

    /** Helper function to format the picker values
     */
    private fun formatPickerValue(min: Int, interval: Int, value: Int): String
    {
        // Turns a picker index into the shown value. For example, with min 10 and interval 5,
        // index 3 shows "25".
        return (min + interval * value).toString()
    }

    /**
     * Callback when the Done button is clicked
     */
    private fun onDoneClicked(fieldClass: FieldClass?, fragment: WheelPickerDialogFragment, min: Int, interval: Int, v: View)
    {
        // With a FieldClass, the picker works as a numeric range, so only the computed value is
        // passed along with that field.
        if (fieldClass != null)
        {
            listener?.onValueSelected(
                DropdownValue(
                    fieldClass,
                    min + (fragment.binding.picker.value * interval)
                )
            )
        } else
        {
            // Without a FieldClass, the label is taken from displayedValues at the current index.
            // displayedValues is set only from a non-empty countries argument.
            listener?.onValueSelected(
                DropdownValue(
                    fragment.binding.picker.displayedValues[fragment.binding.picker.value],
                    min + (fragment.binding.picker.value * interval)
                )
            )
        }
    }

    fun setListener(listener: OnValueSelectedListener?)
    {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflate the layout for this fragment
        binding = NumberPickerBinding.inflate(inflater)
        return binding.root
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // getInt falls back to its default when a key is missing, so these !! only throw when the
        // fragment has no arguments bundle at all.
        val min: Int = arguments?.getInt("min", 0)!!
        val max: Int = arguments?.getInt("max", 100)!!
        val interval: Int = arguments?.getInt("interval", 1)!!
        val selected: Int = arguments?.getInt("currentValue", 0)!!

        // From API 33 on, the typed getSerializable overload is used. Older versions use the
        // deprecated untyped call plus a cast, which is why the deprecation warning is suppressed.
        val fieldClass: FieldClass? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            arguments?.getSerializable(
                "fieldClass", FieldClass::class.java
            )
        } else
        {
            (arguments?.getSerializable("fieldClass")) as FieldClass?
        }


        val countries: ArrayList<String>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            arguments?.getSerializable(
                "countries", ArrayList<String>().javaClass
            )
        } else
        {
            (arguments?.getSerializable("countries")) as ArrayList<String>?
        }

        val clazz: Class<*> = NumberPicker::class.java
        // Reaches the picker's internal EditText and clears its input filters.
        val f: Field = clazz.getDeclaredField("mInputText")
        f.isAccessible = true
        val inputText = f.get(binding.picker) as EditText
        inputText.filters = emptyArray<InputFilter>()

        binding.picker.minValue = 0
        // Picker indices step by interval. With min 10, max 50 and interval 5, maxValue is 8.
        binding.picker.maxValue = ((max - min) / interval)

        if (fieldClass != null)
        {
            binding.picker.setFormatter{
                formatPickerValue(min, interval, it)
            }
        } else if (countries != null && countries.isNotEmpty())
        {
            binding.picker.displayedValues = countries.toTypedArray()
        }

        // This is set after the bounds so it falls inside them. Integer division rounds down, so
        // currentValue 27 with min 10 and interval 5 gives index 3, shown as 25.
        binding.picker.value = ((selected - min)) / interval

        binding.valueLabel.setOnClickListener {
            onDoneClicked(fieldClass, this, min, interval, it)
        }
    }

    interface OnValueSelectedListener
    {
        fun onValueSelected(value: DropdownValue?)
    }
}
