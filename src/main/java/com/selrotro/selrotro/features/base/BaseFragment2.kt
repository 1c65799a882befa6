package com.selrotro.selrotro.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens built on a view binding: the screen inflates its binding, which is kept for
 * the life of its view.
 */
abstract class BaseFragment2<Binding : ViewBinding> : BaseFragment() {

    lateinit var binding: Binding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }
}
