package com.selrotro.selrotro.features.main.wifi.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.main.wifi.WifiViewModel

/**
 * A step of the Wi-Fi set-up. WifiActivity shows one for each state of the flow's view model, which
 * the steps share with it; each step shows the views of fragment_wifi that it uses.
 */
abstract class WifiStepFragment : Fragment() {

    protected val viewModel: WifiViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wifi, container, false)

    /** The step's view with this id, shown. */
    protected fun <T : View> show(id: Int): T = ViewCompat.requireViewById<T>(requireView(), id).apply { visibility = View.VISIBLE }

    protected fun title(text: String) {
        show<TextView>(R.id.wifi_title).text = text
    }

    protected fun button(id: Int, text: Int, onClick: () -> Unit) {
        show<TextView>(id).apply {
            setText(text)
            setOnClickListener { onClick() }
        }
    }
}
