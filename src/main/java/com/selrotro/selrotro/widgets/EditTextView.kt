/*
 * Edit text that adds a custom error drawable state while an error is set, so state-list
 * backgrounds can style the field while it shows an error.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.selrotro.selrotro.R

/**
 * Text field component used to create custom views.
 * Extends EditText.
 */
class EditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    private var hasError = false
    private val errorStateSet = intArrayOf(R.attr.state_error)

    init {
        initAttributes(attrs)
    }

    fun initAttributes(attributeSet: AttributeSet) {
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to append the error
        // state.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            View.mergeDrawableStates(state, errorStateSet)
        }
        return state
    }

    override fun setError(error: CharSequence?) {
        hasError = error != null
        super.setError(error)
        // Makes onCreateDrawableState run again with the new hasError value.
        refreshDrawableState()
    }

    override fun setError(error: CharSequence?, icon: Drawable?) {
        hasError = error != null
        super.setError(null, null)
        refreshDrawableState()
    }

}
