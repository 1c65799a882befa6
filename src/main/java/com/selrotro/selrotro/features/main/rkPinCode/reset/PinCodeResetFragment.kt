/*
 * Checks the typed PIN with the ResetPinCodeContract presenter held in view and sends it as a
 * number. The result is shown on one message line through the AnimationHandler callbacks.
 */
package com.selrotro.selrotro.features.main.rkPinCode.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import resetpin.AnimationHandler
import resetpin.ResetPinCodeContract

/** The robot's new PIN code, sent to the robot; the robot's answer says whether it was changed. */
class PinCodeResetFragment : BaseFragment(), AnimationHandler {

    /** The reset's presenter, as PinCodeResetMembersInjector hands it. */
    lateinit var view: ResetPinCodeContract

    /**
     * True only between onViewCreated and onDestroyView. Callbacks arriving outside that span are
     * dropped, because requireView would throw.
     */
    private var viewAlive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_reset, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAlive = true
        this.view.attach(this)
        view.findViewById<View>(R.id.pin_reset_confirm).setOnClickListener {
            val pin = view.findViewById<EditText>(R.id.pin_reset_code).text.toString()
            if (this.view.validatePin(pin)) {
                showLoadingDialog(true)
                // toInt throws on text that is not a whole number, so validatePin must reject such
                // text. The loading indicator shown just above stays until the presenter calls
                // showLoadingDialog(false).
                this.view.onPinCodeChanged(pin.toInt())
            } else {
                showText(R.string.pin_reset_invalid)
            }
        }
    }

    override fun onDestroyView() {
        viewAlive = false
        super.onDestroyView()
    }

    override fun showLoadingDialog(show: Boolean) = showLoading(show)

    override fun showResetSuccess() = showText(R.string.pin_reset_success)

    override fun showResetFailure() = showText(R.string.pin_reset_failure)

    private fun showText(text: Int) {
        if (!viewAlive) return
        requireView().findViewById<TextView>(R.id.pin_reset_message).setText(text)
    }
}
