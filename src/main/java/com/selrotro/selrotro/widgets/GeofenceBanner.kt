/*
 * Inflates a banner layout into itself and lets a caller attach a click action to its title label;
 * binding is ready as soon as the constructor returns.
 */
package com.selrotro.selrotro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MotionLayoutBinding

class GeofenceBanner : ConstraintLayout {

    lateinit var binding: MotionLayoutBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = MotionLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setImOnItCallBack(callback: () -> Unit) {
        // Each call replaces the previous click listener.
        binding.titleLabel.setOnClickListener {
            callback()
        }
    }

}
