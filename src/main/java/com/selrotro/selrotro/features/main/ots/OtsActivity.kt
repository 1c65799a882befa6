/*
 * Turns OtsViewModel's LiveData into the wizard screen. The integer UI state picks the step text
 * and which controls show. Separate streams drive the back button, the question dialogs, the
 * robot's messages and the hand-over to WifiActivity. Every button and the system back key only
 * report to the view model, which decides the next state. Apart from the one open dialog, the
 * activity keeps no state of its own.
 */
package com.selrotro.selrotro.features.main.ots

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.injection.ViewModelFactory
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import com.selrotro.selrotro.features.main.ots.model.OtsDialogType
import com.selrotro.selrotro.features.main.ots.utils.StepNames
import com.selrotro.selrotro.features.main.ots.utils.ZoneType
import com.selrotro.selrotro.features.main.wifi.WifiActivity

/**
 * The first-time set-up wizard: the step of OtsViewModel's UI state, its Next, Back, Skip and
 * Stop, the lawn type's two choices, and the dialogs the view model asks with. Opened by the
 * main screen while the robot's set-up is not complete.
 */
class OtsActivity : BaseActivity() {

    /**
     * Must be set before the first use of viewModel. The viewModels delegate builds the view model
     * lazily from this factory on first access, which here is the first observe in onCreate.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: OtsViewModel by viewModels { viewModelFactory }

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ots)
        val step = findViewById<TextView>(R.id.ots_step)
        val lawnTypes = listOf(findViewById<View>(R.id.ots_lawn_main), findViewById(R.id.ots_lawn_main_plus))
        val stop = findViewById<View>(R.id.ots_stop)
        val back = findViewById<View>(R.id.ots_back)
        val skip = findViewById<View>(R.id.ots_skip)

        findViewById<View>(R.id.ots_next).setOnClickListener { viewModel.onNextClicked2() }
        back.setOnClickListener { viewModel.onBackClicked() }
        skip.setOnClickListener { viewModel.onSkipClicked2() }
        stop.setOnClickListener { viewModel.onStopPressed() }
        lawnTypes[0].setOnClickListener { viewModel.onLawnTypeSelected(ZoneType.Main) }
        lawnTypes[1].setOnClickListener { viewModel.onLawnTypeSelected(ZoneType.MainPlus) }
        // Enabled from the start, so the system back key never closes the activity directly; it
        // goes to the same onBackClicked as the on-screen back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBackClicked()
        })

        viewModel.otsUiState.observe(this) { state ->
            if (state == -1) {
                finish()
                return@observe
            }
            step.text = StepNames.instance.describeStep(state)
            // Example: state 2 shows both lawn choices and hides stop and skip; state 100 shows
            // only stop; state 3 shows only skip of the three.
            lawnTypes.forEach { it.visibility = if (state == 2) View.VISIBLE else View.GONE }
            stop.visibility = if (state == 100) View.VISIBLE else View.GONE
            skip.visibility = if (state in listOf(0, 1, 3, 600)) View.VISIBLE else View.GONE
        }
        viewModel.backEnabled.observe(this) { back.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.otsModel.observe(this) { showDialog(it) }
        viewModel.otsMessage.observe(this) { showMessage(it) }
        viewModel.ready.observe(this) {
            if (it) startActivity(Intent(this, WifiActivity::class.java))
        }
    }

    /**
     * The robot's message: its positive answer continues the step, or for a stopped wire test
     * asks whether to quit it; the negative continues.
     */
    private fun showMessage(message: OtsDialogType?) {
        // The title, subtitle and positive button text must be set on every message shown, since a
        // null there throws on the non-null assertion. A negative button is added only when the
        // message has one.
        if (message == null) return
        AlertDialog.Builder(this)
            .setTitle(message.titleRes!!)
            .setMessage(message.subtitleRes!!)
            .setPositiveButton(message.positiveBtnTextRes!!) { _, _ ->
                if (message == OtsDialogType.WireTestStopped) viewModel.onOtsMessageReceived(message)
                else viewModel.onStatusPaused(message)
            }
            .apply { message.negativeBtnTextRes?.let { setNegativeButton(it) { _, _ -> viewModel.onStatusPaused(message) } } }
            .show()
    }

    /** The view model's dialog: its positive answer goes back to it, the negative just closes. */
    private fun showDialog(model: OtsDialogModel?) {
        // Only one dialog is kept open. The previous one is closed before a new one is built, and
        // a null model just closes it and clears the field.
        dialog?.dismiss()
        dialog = model?.let {
            // The text is picked by the model's ordinal from R.array.ots_dialogs, so the array
            // must follow the enum's order. For example, QuitWireTest, ordinal 2, takes the
            // array's third string.
            AlertDialog.Builder(this)
                .setMessage(resources.getStringArray(R.array.ots_dialogs)[it.ordinal])
                .setPositiveButton(R.string.ok_button) { _, _ ->
                    if (it == OtsDialogModel.DisconnectTestWire || it == OtsDialogModel.DisconnectLearnDistance)
                        // The two disconnect dialogs confirm through their own call; every other
                        // model goes to onOtsDialogPositiveClick.
                        viewModel.onDisconnectDialogConfirmed(it)
                    else viewModel.onOtsDialogPositiveClick(it)
                }
                .setNegativeButton(R.string.ots_cancel) { _, _ -> viewModel.showSelectedItem(null) }
                .show()
        }
    }
}
